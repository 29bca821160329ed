/*
 * Suspend lambda of two arguments that turns a playback position and duration into a 0..1000
 * progress value. invoke unboxes both Numbers, copies them into a fresh instance bound to the
 * given continuation and runs invokeSuspend immediately, which never suspends.
 */
package app.music.ui;

public final class ProgressPercentFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public long position;
   public long duration;

   @Override
   public final Object invoke(Object position, Object duration, Object continuation) {
      long positionValue = ((Number) position).longValue();
      long durationValue = ((Number) duration).longValue();
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      ProgressPercentFunction function = new ProgressPercentFunction(3, completion);
      function.position = positionValue;
      function.duration = durationValue;
      return function.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      long position = this.position;
      long duration = this.duration;
      // Progress scaled to the 0..1000 range of the progress bar
      int progress = duration > 0L ? (int) ((float) position / duration * 1000) : 0;
      return new Integer(progress);
   }

   public ProgressPercentFunction(int arity, kotlin.coroutines.Continuation continuation) {
      super(arity, continuation);
   }
}
