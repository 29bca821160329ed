/*
 * One-shot coroutine block that marks PlayerActivity as supporting picture-in-picture when the
 * supportsPip state reads true. create builds a fresh instance with the given continuation, and
 * invoke runs it at once and always returns Unit. It never suspends.
 */
package app.player.ui;

import com.branodor.features.player.ui.mobile.PlayerActivity;

public final class PlayerStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerActivity activity;
    public final androidx.compose.runtime.State supportsPip;

    public PlayerStateEffect(PlayerActivity playerActivity, androidx.compose.runtime.State supportsPipState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.supportsPip = supportsPipState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlayerStateEffect(this.activity, this.supportsPip, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerStateEffect playerStateEffect = (PlayerStateEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        playerStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The field is only ever set to true here, never cleared, so a later false leaves
        // pipSupported as it was.
        if (((Boolean) this.supportsPip.getValue()).booleanValue()) {
            this.activity.pipSupported = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
