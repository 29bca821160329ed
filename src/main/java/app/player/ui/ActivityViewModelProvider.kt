/*
 * Returns one of three view-model lookups from the player activity, chosen by kind: 0 gives the
 * factory, 1 the store, anything else the creation extras.
 */
package app.player.ui

import com.branodor.features.player.ui.mobile.PlayerActivity

class ActivityViewModelProvider(
    private val activity: PlayerActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.getDefaultViewModelProviderFactory()
            1 -> activity.getViewModelStore()
            else -> activity.getDefaultViewModelCreationExtras()
        }
}
