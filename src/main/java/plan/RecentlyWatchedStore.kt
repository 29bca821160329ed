package plan

import android.content.Context

/**
 * The app's singleton that SwitchingProvider id 66 builds from the application
 * context and SwitchingProvider2 hands to PlanViewModel second (its promoFlags): the one-time
 * promos already shown.
 */
class RecentlyWatchedStore(val context: Context) {
    private val prefs get() = context.getSharedPreferences("branodor_promos", Context.MODE_PRIVATE)

    /** The TV home's rewards promo (DialogEventHandler kind 4) was shown. */
    var granjaPromoVista: Boolean
        get() = prefs.getBoolean("granja_promo_vista", false)
        set(value) = prefs.edit().putBoolean("granja_promo_vista", value).apply()
}
