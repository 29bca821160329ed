package app.player.ui;

import app.compose.NotificationPermissionScreen;
import app.music.ui.IndexedFlow;
import app.player2.PlayerHeaderKt;
import app.ui.compat.MainScreenContent;
import com.branodor.features.player.ui.mobile.PlayerActivity;

/**
 * Variant 0 draws the header with a close action; any other variant reads PiP support from the
 * view model state and shows the main content inside RequestNotificationPermission.
 */
public final class PlayerPipContent implements g8.n_2 {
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
        g0.d_2 empty = g0.k.a;
        switch (this.variant) {
            case 0:
                g0.l composer = (g0.l) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((runtime.state.I_2) composer).E()) {
                    String title = this.activity.getLaunchArgs().getConfig().title;
                    runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
                    composerImpl.b0(5004770);
                    PlayerActivity playerActivity = this.activity;
                    boolean changed = composerImpl.h(playerActivity);
                    Object backAction = composerImpl.P();
                    // The back action is rebuilt only when the activity changes or the slot is
                    // still empty, so recompositions reuse one instance.
                    if (changed || backAction == empty) {
                        backAction = new PlayerBackAction(playerActivity, 0);
                        composerImpl.m0(backAction);
                    }
                    g8.a_2 onBack = (g8.a_2) backAction;
                    composerImpl.p(false);
                    PlayerHeaderKt.PlayerHeader(title, onBack, this.activity.getLaunchArgs().getConfig().getSubtitle(), this.autoplay, composer, 0);
                } else {
                    ((runtime.state.I_2) composer).V();
                }
                return S7.r.a;
            default:
                g0.l composer2 = (g0.l) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((runtime.state.I_2) composer2).E()) {
                    runtime.state.I_2 composerImpl2 = (runtime.state.I_2) composer2;
                    composerImpl2.b0(1849434622);
                    Object remembered = composerImpl2.P();
                    // The flow is created only on the first composition and never rebuilt, so it
                    // stays bound to the view model seen then.
                    if (remembered == empty) {
                        PlayerActivity playerActivity2 = this.activity;
                        int companion = PlayerActivity.Companion;
                        PlayerViewModel playerViewModel = playerActivity2.getViewModel();
                        remembered = A9.m_2.i(new IndexedFlow(playerViewModel.stateView, 4));
                        composerImpl2.m0(remembered);
                    }
                    A9.h_2 flow = (A9.h_2) remembered;
                    composerImpl2.p(false);
                    g0.a0 supportsPip = androidx.leanback.transition.k.m(flow, Boolean.FALSE, ((androidx.lifecycle.w_2) composerImpl2.j(n2.d_2.a_3)).getLifecycle(), androidx.lifecycle.o_2.STARTED, W7.i_2.p, composer2, 48);
                    Boolean value = (Boolean) supportsPip.getValue();
                    value.booleanValue();
                    composerImpl2.b0(-1633490746);
                    // The effect is rebuilt when supportsPip or the activity changes; the current
                    // value is passed alongside it.
                    boolean changed2 = composerImpl2.f(supportsPip) | composerImpl2.h(this.activity);
                    Object effect = composerImpl2.P();
                    if (changed2 || effect == empty) {
                        effect = new PlayerStateEffect(this.activity, supportsPip, null);
                        composerImpl2.m0(effect);
                    }
                    g8.n_2 effectBlock = (g8.n_2) effect;
                    composerImpl2.p(false);
                    g0.r.f(composer2, effectBlock, value);
                    // MainScreenContent receives the same supportsPip state and autoplay flag as
                    // this screen.
                    NotificationPermissionScreen.RequestNotificationPermission(q0.e_2.e(-2143042019, new MainScreenContent(this.activity, this.autoplay, supportsPip, 4), composer2), composer2, 6);
                } else {
                    ((runtime.state.I_2) composer2).V();
                }
                return S7.r.a;
        }
    }
}
