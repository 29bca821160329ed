/*
 * Fills an activity's injected fields from the application component the first time callback a
 * runs, with the activity type chosen by variant. The activity comes from the constructor; the
 * owner argument of a is never read. Each branch sets the activity's injected flag before reading
 * any provider, so later calls skip the work. Variant 0 treats the activity as a PlayerActivity
 * and sets one field; every other variant treats it as a MainActivity and sets four.
 */
package app.player.ui;

import app.config.AppConfig;
import app.heartbeat.FreeConfigRepository;
import app.network.NetworkMonitor;
import app.ui2.ActivityComponentImpl;
import app.ui2.AdminSuggestionNotifier;
import app.ui2.ApplicationComponentImpl;
import app.ui2.MainActivityHiltEntryPoint;
import com.branodor.app.MainActivity;
import com.branodor.features.player.ui.mobile.PlayerActivity;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's fields once, when its context becomes available.
public final class ActivityInjector implements e.b_2 {
    /**
     * Selects the branch in a: 0 for PlayerActivity, any other value for MainActivity; an activity
     * of the wrong type fails with ClassCastException.
     */
    public final int variant;
    public final androidx.activity.ComponentActivity activity;

    public ActivityInjector(androidx.activity.ComponentActivity componentActivity, int variant) {
        this.variant = variant;
        this.activity = componentActivity;
    }

    @Override
    public final void a(androidx.activity.ComponentActivity owner) {
        switch (this.variant) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                // The flag is flipped first, so a repeated call returns without touching the
                // providers again.
                if (!playerActivity.injected) {
                    playerActivity.injected = true;
                    // The component returned by generatedComponent() must also be an
                    // ActivityComponentImpl, whose appComponent holds the providers.
                    PlayerActivityEntryPoint entryPoint = (PlayerActivityEntryPoint) playerActivity.generatedComponent();
                    ((PlayerActivity) UnsafeCasts.unsafeCast(playerActivity)).premiumGate = (FreeConfigRepository) ((ActivityComponentImpl) entryPoint).appComponent.freeConfigRepositoryProvider.get();
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    MainActivityHiltEntryPoint entryPoint2 = (MainActivityHiltEntryPoint) mainActivity.generatedComponent();
                    MainActivity mainActivityUnsafeCast = (MainActivity) UnsafeCasts.unsafeCast(mainActivity);
                    ApplicationComponentImpl applicationComponentImpl = ((ActivityComponentImpl) entryPoint2).appComponent;
                    // Each provider's get() result is stored as is; field names differ from the
                    // provided types, so match by type when changing these lines.
                    mainActivityUnsafeCast.sessionStore = (NetworkMonitor) applicationComponentImpl.networkMonitorProvider.get();
                    mainActivityUnsafeCast.settingsStore = (AppConfig) applicationComponentImpl.appConfigProvider.get();
                    mainActivityUnsafeCast.premiumGate = (FreeConfigRepository) applicationComponentImpl.freeConfigRepositoryProvider.get();
                    mainActivityUnsafeCast.adminNotifier = (AdminSuggestionNotifier) applicationComponentImpl.adminSuggestionNotifierProvider.get();
                }
                break;
        }
    }
}
