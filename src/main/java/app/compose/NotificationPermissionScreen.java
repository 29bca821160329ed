package app.compose;

import app.content.ComposeLambda;
import app.playback.StateSetterLambda;
import app.recompose.RecomposeCallback;
import app.tv.ui.ClickCallbackAdapter;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.c0_2;

import d.i_2;

import player.E3_2;
import player.f2_2;

import runtime.state.I_2;
import runtime.state.a0;
import runtime.state.k;
import runtime.state.l;
import runtime.state.r;
import runtime.state.s0_2;
import runtime.state.v_2;

public abstract class NotificationPermissionScreen {
  public static final v_2 defaultLocal;

  static {
    ClickCallbackAdapter adapter = new ClickCallbackAdapter(17);
    defaultLocal = new v_2(adapter);
  }

  /**
   * Shows content. On API 33 and above, also shows a sheet while an action is pending and no
   * prompt has happened yet.
   */
  public static final void RequestNotificationPermission(q0.d_2 content, l composer, int changed) {
    I_2 composerImpl = (I_2) composer;
    composerImpl.d0(2000452315);
    // Bit pattern 2 in the low two bits with a skippable composer means nothing changed, so the
    // body is skipped.
    if ((changed & 3) == 2 && composerImpl.E()) {
      composerImpl.V();
    } else {
      Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
      composerImpl.b0(-1710668159);
      if (Build.VERSION.SDK_INT < 33) {
        // Below API 33 no runtime notification permission is needed.
        content.invoke(composerImpl, Integer.valueOf(6));
        // Closes the group opened above before the early return, keeping starts and ends balanced.
        composerImpl.p(false);
        s0_2 scope = composerImpl.t();
        if (scope != null) {
          // The restart callback is registered on this early path too, so the scope can still
          // recompose.
          scope.d = new RecomposeCallback(content, changed, 2);
          return;
        }
        return;
      }
      Object pendingValue = u.a_2.k(composerImpl, false, 1849434622);
      g0.d_2 empty = k.a;
      // Slots are filled only on first composition, when they hold the empty marker, and later
      // passes reuse the stored object.
      if (pendingValue == empty) {
        pendingValue = r.y(null);
        composerImpl.m0(pendingValue);
      }
      a0 pendingAction = (a0) pendingValue;
      composerImpl.p(false);
      Object[] inputs = new Object[0];
      composerImpl.b0(1849434622);
      Object initValue = composerImpl.P();
      if (initValue == empty) {
        initValue = new ClickCallbackAdapter(18);
        composerImpl.m0(initValue);
      }
      g8.a_2 init = (g8.a_2) initValue;
      composerImpl.p(false);
      a0 prompted = (a0) t0.k.e(inputs, init, composerImpl);
      c0_2 contract = new c0_2(3);
      composerImpl.b0(5004770);
      Object resultValue = composerImpl.P();
      if (resultValue == empty) {
        resultValue = new StateSetterLambda(pendingAction, 5);
        composerImpl.m0(resultValue);
      }
      g8.k onResult = (g8.k) resultValue;
      composerImpl.p(false);
      i_2 launcher = androidx.leanback.transition.g_2.x(contract, onResult, composerImpl);
      composerImpl.b0(1849434622);
      Object holderValue = composerImpl.P();
      if (holderValue == empty) {
        holderValue = new ActionHolder(new ComposeLambda(context, prompted, pendingAction, 9));
        composerImpl.m0(holderValue);
      }
      ActionHolder holder = (ActionHolder) holderValue;
      composerImpl.p(false);
      // Makes the holder available to content through defaultLocal.
      r.a(NotificationPermissionScreen.defaultLocal.a(holder), q0.e_2.e(2075221915, new ContentLambda(content, 0), composerImpl), composerImpl, 56);
      // The sheet appears only while a callback is pending and prompted is false.
      if ((g8.a_2) pendingAction.getValue() != null && !(Boolean) prompted.getValue()) {
        E3_2 sheetState = f2_2.f(6, 2, composerImpl);
        composerImpl.b0(-1633490746);
        boolean promptedChanged = composerImpl.f(prompted);
        Object actionValue = composerImpl.P();
        // The dismiss action is rebuilt whenever prompted changes, so it never keeps an earlier
        // state object.
        if (promptedChanged || actionValue == empty) {
          actionValue = new StateUpdateAction(pendingAction, prompted, 0);
          composerImpl.m0(actionValue);
        }
        g8.a_2 onDismiss = (g8.a_2) actionValue;
        composerImpl.p(false);
        f2_2.a(onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
            q0.e_2.e(308601099, new ComposeScreenLambda(0, prompted, pendingAction, launcher), composerImpl), composerImpl, 0);
      }
    }
    // Registered on both the skipped and the composed path.
    s0_2 scope = composerImpl.t();
    if (scope != null) {
      scope.d = new RecomposeCallback(content, changed, 3);
    }
  }
}
