package app.auth;

/**
 * Resumption state for AuthRepository.login. Resuming stores the result and re-enters login with
 * this object.
 */
public final class ContinuationForA extends Y7.c_2 {
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForA(AuthRepository repository, Y7.c_2 continuation) {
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
