package app.auth;

/**
 * Resumption state for AuthRepository.refresh. L$0 is kept across the suspension and is not set in
 * this class.
 */
public final class ContinuationForB extends Y7.c_2 {
   public Object L$0;
   public Object result;
   public int label;
   public final AuthRepository repository;

   public ContinuationForB(AuthRepository repository, Y7.c_2 continuation) {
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
