package app.music.ui;

public final class ProgressPercentFunction extends Y7.i_2 implements g8.o_2 {
   public long position;
   public long duration;

   @Override
   public final Object invoke(Object position, Object duration, Object continuation) {
      long positionValue = ((Number) position).longValue();
      long durationValue = ((Number) duration).longValue();
      W7.c_2 completion = (W7.c_2) continuation;
      // Each call builds a new instance, so separate invocations never share position and
      // duration.
      ProgressPercentFunction function = new ProgressPercentFunction(3, completion);
      function.position = positionValue;
      function.duration = durationValue;
      return function.invokeSuspend(S7.r.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      X7.a_2 suspended = X7.a_2.COROUTINE_SUSPENDED;
      a.a_2.O(result);
      long position = this.position;
      // Float division keeps the fraction: 45000 of 180000 gives 0.25 * 1000 = 250. A zero or
      // negative duration yields 0 instead of dividing by zero.
      long duration = this.duration;
      // Progress scaled to the 0..1000 range of the progress bar
      int progress = duration > 0L ? (int) ((float) position / duration * 1000) : 0;
      return new Integer(progress);
   }

   public ProgressPercentFunction(int arity, W7.c_2 continuation) {
      super(arity, continuation);
   }
}
