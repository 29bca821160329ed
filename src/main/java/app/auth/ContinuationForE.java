/*
 * Keeps the resume state of a suspended AuthRepository.loadUsuario call: invokeSuspend records the
 * delivered result, sets the top bit of label, and calls loadUsuario again with this continuation.
 */
package app.auth;

public final class ContinuationForE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForE(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.loadUsuario(this);
   }
}
