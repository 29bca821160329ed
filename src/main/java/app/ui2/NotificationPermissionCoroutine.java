/*
 * Runs a coroutine body once, without suspending, to decide whether to request POST_NOTIFICATIONS.
 * It returns immediately below Android 13 (API 33). Otherwise it requests the permission only if
 * three things hold: the es_admin preference from the view model's token manager is true, O9.d_2.d
 * gives a nonzero result for the permission, and the sm_admin_pidio_notif flag in branodor_prefs
 * has not been set. When all hold, it sets that flag and passes the permission name to
 * permissionLauncher.a.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.branodor.app.MainActivity;

import app.main.AppViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final MainActivity activity;
    public final d.i_2 permissionLauncher;

    public NotificationPermissionCoroutine(
            Context context, MainActivity activity,
            d.i_2 permissionLauncher,
            Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.activity = activity;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new NotificationPermissionCoroutine(context, activity, permissionLauncher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationPermissionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        // Mode 0 is Context.MODE_PRIVATE; the file stores the flag that records whether the
        // request was already made.
        SharedPreferences sharedPreferences = context.getSharedPreferences("branodor_prefs", 0);
        // Notification posting became a runtime permission at API 33, so on older versions no
        // request is made.
        if (Build.VERSION.SDK_INT >= 33) {
            int i = MainActivity.DEFAULT_STATE;
            AppViewModel viewModel = (AppViewModel) activity.viewModelLazy.getValue();
            // Only admins are asked once for the notification permission
            if (viewModel.tokenManager.getPreferences().getBoolean("es_admin", false) &&
                    O9.d_2.d(context, "android.permission.POST_NOTIFICATIONS") != 0 &&
                    !sharedPreferences.getBoolean("sm_admin_pidio_notif", false)) {
                // The flag is saved before the launcher runs, so a denied or dismissed request is
                // never repeated; apply writes the change to disk asynchronously.
                sharedPreferences.edit().putBoolean("sm_admin_pidio_notif", true).apply();
                permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
            }
        }
        return Unit.INSTANCE;
    }
}
