/*
 * Function0 whose index picks one AppViewModel action. Index 0 sets the update manager's
 * latest-version state and pending info to null. Indices 1, 2 and every other value each build a
 * new coroutine object over the view model and pass it to x9.A_2.w, together with V_2.i of that
 * view model.
 */
package app.main;

import androidx.lifecycle.V_2;

import app.ui.compat.UpdateManager;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final AppViewModel viewModel;

    public LaunchAction(AppViewModel appViewModel, int index) {
        this.index = index;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                UpdateManager updateManager = this.viewModel.getUpdateManager();
                updateManager.getLatestVersionState().setValue(null);
                updateManager.setPendingInfo(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppViewModel appViewModel = this.viewModel;
                x9.A_2.w(V_2.i(appViewModel), null, null, new ClearProfileCoroutine(appViewModel, null), 3);
                return kotlin.Unit.INSTANCE;
            case 2:
                AppViewModel appViewModel2 = this.viewModel;
                x9.A_2.w(V_2.i(appViewModel2), null, null, new LogoutCoroutine(appViewModel2, null), 3);
                return kotlin.Unit.INSTANCE;
            // Any index other than 0, 1 or 2 lands here, so 5 behaves like 3 and passes a
            // SyncUpdateCoroutine.
            default:
                AppViewModel appViewModel3 = this.viewModel;
                x9.A_2.w(V_2.i(appViewModel3), null, null, new SyncUpdateCoroutine(appViewModel3, null), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
