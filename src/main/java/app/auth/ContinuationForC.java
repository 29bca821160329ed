/*
 * Keeps the resume state of a suspended AuthRepository.registerFree call: invokeSuspend stores the
 * result, sets the top bit of label, and re-enters registerFree with a null first argument and
 * itself.
 */
package app.auth;

public final class ContinuationForC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForC(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.registerFree(null, this);
   }
}
