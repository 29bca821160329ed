/*
 * Keeps the resume state of a suspended AuthRepository.selectPerfil call: invokeSuspend stores the
 * result, sets the top bit of label and re-enters selectPerfil with two null arguments and itself.
 * L$0 holds a Success.
 */
package app.auth;

import app.player.state.Success;

public final class ContinuationForD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Success L$0;
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForD(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.selectPerfil(null, null, this);
   }
}
