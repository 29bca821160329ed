package app.diagnostics;

/**
 * Coroutine body that adds one log line to the owner: "red vuelve" when restored is true, "red
 * caída" otherwise.
 */
public final class NetworkRestoredContinuation extends Y7.i_2 implements g8.n_2 {

    public final PlaybackEventLogger owner;
    public final boolean restored;

    public NetworkRestoredContinuation(PlaybackEventLogger playbackEventLogger, boolean z, W7.c_2 continuation) {
        super(2, continuation);
        this.owner = playbackEventLogger;
        this.restored = z;
    }

    @Override
    public final W7.c_2 create(Object obj, W7.c_2 continuation) {
        // Each start needs its own instance, so owner and restored are copied into a fresh one.
        return new NetworkRestoredContinuation(this.owner, this.restored, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NetworkRestoredContinuation networkRestoredContinuation = (NetworkRestoredContinuation) create((x9.y_2) obj, (W7.c_2) obj2);
        S7.r unit = S7.r.a;
        // invokeSuspend never suspends here, so its result is ignored and unit is returned
        // directly.
        networkRestoredContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(obj);
        this.owner.addLogMessage(this.restored ? "red vuelve" : "red caída");
        return S7.r.a;
    }
}
