package app.premium

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The account's premium locks for the composables below the phone's content (AppNavigation provides them from
 * the free-access state, as ConnectivityScreen does). Written from its readers: the home's top bar and drawer read cuentaFree (R8 names:
 * T5.d_2.a holding T5.a_2; DrawerSheetContent called it tierShape). Nothing provided means a free account with
 * everything locked.
 */
object PremiumLocals {
    @JvmField
    val localPremiumLocks = staticCompositionLocalOf {
        PremiumLocks(
            cuentaFree = true, series = true, peliculasFree = emptySet(), temporadasPremium = emptySet(),
            temporadasCorte = emptyMap(), tvModo = null, radioLibre = false,
        )
    }
}
