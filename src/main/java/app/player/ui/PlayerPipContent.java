/*
 * Composable content for PlayerActivity chosen by variant, each invoked with a Composer and a
 * changed-bits int. Variant 0 draws the player header from the launch config's title and subtitle,
 * the autoplay flag and a remembered close action. Any other variant builds a Boolean state from a
 * flow derived from the view model's state, using the owner's lifecycle with STARTED and false as
 * the starting value, runs a PlayerStateEffect keyed on it, and places MainScreenContent inside
 * RequestNotificationPermission.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import app.compose.NotificationPermissionScreen;
import app.music.ui.IndexedFlow;
import app.player2.PlayerHeaderKt;
import app.ui.compat.MainScreenContent;
import com.branodor.features.player.ui.mobile.PlayerActivity;

public final class PlayerPipContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final PlayerActivity activity;
    public final boolean autoplay;

    public PlayerPipContent(PlayerActivity playerActivity, boolean z, int variant) {
        this.variant = variant;
        this.activity = playerActivity;
        this.autoplay = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = Composer.Companion.getEmpty();
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless the low two bits of the changed mask equal 2 and the
                // composer reports skipping; in that case skipToGroupEnd reuses the earlier
                // output.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String title = this.activity.getLaunchArgs().getConfig().title;
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(5004770);
                    PlayerActivity playerActivity = this.activity;
                    boolean changed = composerImpl.changedInstance(playerActivity);
                    Object backAction = composerImpl.rememberedValue();
                    // The close action is rebuilt only when the activity instance changes or
                    // nothing is stored yet, so recomposition keeps handing PlayerHeader the same
                    // callback object.
                    if (changed || backAction == empty) {
                        backAction = new PlayerBackAction(playerActivity, 0);
                        composerImpl.updateRememberedValue(backAction);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backAction;
                    composerImpl.endReplaceGroup();
                    PlayerHeaderKt.PlayerHeader(title, onBack, this.activity.getLaunchArgs().getConfig().getSubtitle(), this.autoplay, composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(1849434622);
                    Object remembered = composerImpl2.rememberedValue();
                    // No key guards this slot, so the derived flow is made once and stays tied to
                    // the view model present at that first composition.
                    if (remembered == empty) {
                        PlayerActivity playerActivity2 = this.activity;
                        PlayerActivity.Companion companion = PlayerActivity.Companion;
                        PlayerViewModel playerViewModel = playerActivity2.getViewModel();
                        remembered = A9.m_2.i(new IndexedFlow(playerViewModel.getState(), 4));
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    kotlinx.coroutines.flow.Flow flow = (kotlinx.coroutines.flow.Flow) remembered;
                    composerImpl2.endReplaceGroup();
                    // supportsPip reads false until the flow delivers a value, and the same state
                    // object feeds both the effect and MainScreenContent below.
                    androidx.compose.runtime.State supportsPip = androidx.leanback.transition.k.m(flow, Boolean.FALSE, ((androidx.lifecycle.LifecycleOwner) composerImpl2.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle(), androidx.lifecycle.Lifecycle.State.STARTED, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer2, 48);
                    Boolean value = (Boolean) supportsPip.getValue();
                    // Unboxing here throws if the state ever holds null.
                    value.booleanValue();
                    composerImpl2.startReplaceGroup(-1633490746);
                    // The effect object is rebuilt when supportsPip or the activity instance
                    // changes, and is handed to g0.r.f together with the current value.
                    boolean changed2 = composerImpl2.changed(supportsPip) | composerImpl2.changedInstance(this.activity);
                    Object effect = composerImpl2.rememberedValue();
                    if (changed2 || effect == empty) {
                        effect = new PlayerStateEffect(this.activity, supportsPip, null);
                        composerImpl2.updateRememberedValue(effect);
                    }
                    kotlin.jvm.functions.Function2 effectBlock = (kotlin.jvm.functions.Function2) effect;
                    composerImpl2.endReplaceGroup();
                    g0.r.f(composer2, effectBlock, value);
                    NotificationPermissionScreen.RequestNotificationPermission(q0.e_2.e(-2143042019, new MainScreenContent(this.activity, this.autoplay, supportsPip, 4), composer2), composer2, 6);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
