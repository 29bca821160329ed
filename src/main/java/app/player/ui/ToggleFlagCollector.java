package app.player.ui;

public final class ToggleFlagCollector extends Y7.i_2 implements g8.n_2 {
    public boolean flag;

    public ToggleFlagCollector(int arity, W7.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return ((ToggleFlagCollector) create(bool, (W7.c_2) obj2)).invokeSuspend(S7.r.a);
    }

    @Override
    public final W7.c_2 create(Object obj, W7.c_2 continuation) {
        ToggleFlagCollector toggleFlagCollector = new ToggleFlagCollector(2, continuation);
        // Each create yields a fresh instance holding its own flag, so separate invocations never
        // share it.
        toggleFlagCollector.flag = (Boolean) obj;
        return toggleFlagCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(obj);
        // Returns the received flag unchanged.
        return Boolean.valueOf(this.flag);
    }
}
