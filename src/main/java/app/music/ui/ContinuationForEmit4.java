/*
 * Keeps the resume state of a suspended emit call on an A9.s_2 collector: invokeSuspend records
 * the result, sets label's top bit and re-enters emit with a null value.
 */
package app.music.ui;

public final class ContinuationForEmit4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final A9.s_2 collector;

   public ContinuationForEmit4(A9.s_2 collector, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
