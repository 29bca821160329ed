/*
 * Keeps the resume state of a suspended AuthRepository.login call: invokeSuspend stores the
 * delivered result, sets the top bit of label, and re-enters login passing itself with a null
 * first argument.
 */
package app.auth;

public final class ContinuationForA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForA(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.login(null, this);
   }
}
