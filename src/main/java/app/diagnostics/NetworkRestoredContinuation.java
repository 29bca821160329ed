/*
 * Coroutine body that writes a single log line on the owning PlaybackEventLogger: the first
 * message when restored is true, the second when false. It has no suspension point, so one run
 * always finishes the work.
 */
package app.diagnostics;

public final class NetworkRestoredContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final PlaybackEventLogger owner;
    public final boolean restored;

    public NetworkRestoredContinuation(PlaybackEventLogger playbackEventLogger, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = playbackEventLogger;
        this.restored = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, carrying the same owner
        // and flag.
        return new NetworkRestoredContinuation(this.owner, this.restored, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a new instance and returns Unit, ignoring the invokeSuspend
        // result.
        NetworkRestoredContinuation networkRestoredContinuation = (NetworkRestoredContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        networkRestoredContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is logged in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.addLogMessage(this.restored ? "red vuelve" : "red caída");
        return kotlin.Unit.INSTANCE;
    }
}
