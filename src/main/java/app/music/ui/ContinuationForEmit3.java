/*
 * Keeps the resume state of a suspended MappingCollector.emit call: invokeSuspend records the
 * result, sets the top bit of label and calls emit again with a null value and this continuation.
 */
package app.music.ui;

import app.home.MappingCollector;

public final class ContinuationForEmit3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final MappingCollector collector;

   public ContinuationForEmit3(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
