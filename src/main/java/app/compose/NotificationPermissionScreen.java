/*
 * Composable gate that asks for the notification permission before running actions on API 33 and
 * above. Below API 33 it just renders the content. Otherwise it remembers four things across
 * recompositions: a pending-action state, a saveable prompted flag, a permission launcher, and an
 * ActionHolder. The holder is provided to the content through defaultLocal. While a pending action
 * exists and the user has not yet been prompted, it also renders f2_2.a. Dismissing that clears
 * the pending action, marks the user as prompted, and runs the action.
 */
package app.compose;

import app.content.ComposeLambda;
import app.playback.StateSetterLambda;
import app.recompose.RecomposeCallback;
import app.tv.ui.ClickCallbackAdapter;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.activity.result.contract.ActivityResultContracts;

import d.i_2;

import player.E3_2;
import player.f2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import g0.r;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class NotificationPermissionScreen {
  /**
   * The value used when no provider is present is a ClickCallbackAdapter built with 17.
   */
  public static final ProvidableCompositionLocal defaultLocal;

  static {
    ClickCallbackAdapter adapter = new ClickCallbackAdapter(17);
    defaultLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(adapter);
  }

  public static final void RequestNotificationPermission(androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed) {
    Composer composerImpl = (Composer) composer;
    composerImpl.startRestartGroup(2000452315);
    // The group is skipped only when the low two bits of changed equal 2 and the composer reports
    // skipping. For example, changed 6 gives 6 & 3 = 2.
    if ((changed & 3) == 2 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
      composerImpl.startReplaceGroup(-1710668159);
      if (Build.VERSION.SDK_INT < 33) {
        // Below API 33 no runtime notification permission is needed.
        content.invoke(composerImpl, Integer.valueOf(6));
        // Both groups opened above must be closed before returning early, or the composer's group
        // stack goes out of balance.
        composerImpl.endReplaceGroup();
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
          scope.updateScope(new RecomposeCallback(content, changed, 2));
          return;
        }
        return;
      }
      Object pendingValue = u.a_2.k(composerImpl, false, 1849434622);
      Object empty = Composer.Companion.getEmpty();
      // Comparing with the empty sentinel makes the value get created once and stored. Later
      // recompositions then reuse the same state object.
      if (pendingValue == empty) {
        pendingValue = r.y(null);
        composerImpl.updateRememberedValue(pendingValue);
      }
      MutableState pendingAction = (MutableState) pendingValue;
      composerImpl.endReplaceGroup();
      // With no inputs, the saveable flag is never reset by a change of keys. It is only restored
      // from saved state.
      Object[] inputs = new Object[0];
      composerImpl.startReplaceGroup(1849434622);
      Object initValue = composerImpl.rememberedValue();
      if (initValue == empty) {
        initValue = new ClickCallbackAdapter(18);
        composerImpl.updateRememberedValue(initValue);
      }
      kotlin.jvm.functions.Function0 init = (kotlin.jvm.functions.Function0) initValue;
      composerImpl.endReplaceGroup();
      MutableState prompted = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, init, composerImpl, 0);
      ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
      composerImpl.startReplaceGroup(5004770);
      Object resultValue = composerImpl.rememberedValue();
      if (resultValue == empty) {
        resultValue = new StateSetterLambda(pendingAction, 5);
        composerImpl.updateRememberedValue(resultValue);
      }
      kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) resultValue;
      composerImpl.endReplaceGroup();
      // onResult is remembered, so the launcher always gets the same callback, and that callback
      // closes over pendingAction.
      i_2 launcher = androidx.leanback.transition.g_2.x(contract, onResult, composerImpl);
      composerImpl.startReplaceGroup(1849434622);
      Object holderValue = composerImpl.rememberedValue();
      if (holderValue == empty) {
        // The holder is remembered with no keys, so it keeps the Context from the first
        // composition, along with the same prompted and pendingAction states.
        holderValue = new ActionHolder(new ComposeLambda(context, prompted, pendingAction, 9));
        composerImpl.updateRememberedValue(holderValue);
      }
      ActionHolder holder = (ActionHolder) holderValue;
      composerImpl.endReplaceGroup();
      r.a(NotificationPermissionScreen.defaultLocal.provides(holder), q0.e_2.e(2075221915, new ContentLambda(content, 0), composerImpl), composerImpl, 56);
      // The extra UI is built only while a non-null Function0 is pending and prompted is false.
      // Once prompted is true it never appears again for this saved state.
      if ((kotlin.jvm.functions.Function0) pendingAction.getValue() != null && !(Boolean) prompted.getValue()) {
        E3_2 sheetState = f2_2.f(6, 2, composerImpl);
        composerImpl.startReplaceGroup(-1633490746);
        // The dismiss action is rebuilt when the prompted state object changes, so it never writes
        // to a stale state.
        boolean promptedChanged = composerImpl.changed(prompted);
        Object actionValue = composerImpl.rememberedValue();
        if (promptedChanged || actionValue == empty) {
          // Kind 0 takes the pending callback, clears it, sets prompted to true, then invokes the
          // callback.
          actionValue = new StateUpdateAction(pendingAction, prompted, 0);
          composerImpl.updateRememberedValue(actionValue);
        }
        kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) actionValue;
        composerImpl.endReplaceGroup();
        f2_2.a(onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
            q0.e_2.e(308601099, new ComposeScreenLambda(0, prompted, pendingAction, launcher), composerImpl), composerImpl, 0);
      }
    }
    // The restart callback recomposes with the same content and changed flags.
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new RecomposeCallback(content, changed, 3));
    }
  }
}
