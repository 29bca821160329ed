/*
 * Keeps the resume state for loadFromCache of one HomeViewModel: each resume stores the result,
 * sets label's sign bit and calls loadFromCache again with itself.
 */
package app.home.ui2;

public final class HomeResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final HomeViewModel owner;

   public HomeResumeContinuation(HomeViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit, so any step number held in the lower bits of label is kept.
      this.label |= Integer.MIN_VALUE;
      return HomeViewModel.loadFromCache(this.owner, this);
   }
}
