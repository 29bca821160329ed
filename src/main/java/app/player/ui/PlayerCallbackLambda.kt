/*
 * One callable type serves the player screen in two roles, chosen by kind. Kind 0 handles a back
 * press, and any other kind closes the player with a clave. Both handlers act directly on the
 * activity's state and window.
 */
package app.player.ui

import android.os.Build
import androidx.activity.OnBackPressedCallback

import com.branodor.features.player.ui.mobile.PlayerActivity
import events.playerExitClave
import transition.ActivityTransitions

class PlayerCallbackLambda(
    private val activity: PlayerActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            // A mismatched argument type for the kind makes the cast throw ClassCastException.
            0 -> handleBack(activity, p as OnBackPressedCallback)
            else -> closeWithClave(activity, p as String)
        }
    }

    companion object {
        // Back press: hides the panel, leaves landscape, or passes the press on
        private fun handleBack(
            activity: PlayerActivity,
            callback: OnBackPressedCallback
        ) {
            val landscape =
                activity.resources.configuration.orientation == 2
            if (!activity.panelVisible.value) {
                if (landscape && activity.returnToPortraitOnBack) {
                    // Asks for portrait. The press is consumed here, so the callback stays
                    // enabled.
                    activity.requestedOrientation = 1
                } else {
                    // The callback is disabled before re-dispatching so that this press reaches
                    // the next handler or the default back action.
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            } else {
                activity.panelVisible.value = false
                activity.onPanelHidden()
            }
        }

        // Publishes the chosen clave and closes the player without a transition
        private fun closeWithClave(activity: PlayerActivity, clave: String) {
            playerExitClave.value = clave
            // On API 34 and later the close transition is overridden before finishing. Older
            // versions clear the animation after finishing.
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitions.overrideCloseTransition(activity)
                activity.finish()
            } else {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
