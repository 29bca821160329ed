/*
 * Keeps the resume state of a suspended AuthRepository.refresh call: invokeSuspend saves the
 * incoming result, sets the top bit of label and calls refresh again with this object. L$0 is only
 * held here, not read.
 */
package app.auth;

public final class ContinuationForB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForB(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.refresh(this);
   }
}
