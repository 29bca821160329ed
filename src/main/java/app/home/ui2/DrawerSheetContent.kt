/*
 * Renders the navigation drawer's sheet as a ProfileScreen and ties each menu action to closing
 * the drawer. Compose calls the object through the three-argument invoke, which forwards to the
 * sheet lambda, which runs the ColumnScope.invoke body. Every action launches drawerState.close()
 * in the captured scope; all but the first then call their own callback. Title, subtitle and
 * selectedIndex pass straight through.
 */
package app.home.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose2.ProfileScreen
import app.premium.PremiumLocals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clase externa para el contenido del Drawer.
 */
class DrawerSheetContent(
    private val title: String,
    private val subtitle: String,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val onHomeClick: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onFavoritesClick: () -> Unit,
    private val selectedIndex: Int,
    private val onProfileClick: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    // The drawer sheet calls this class as its content lambda (HomeSurfaceLambda): the sheet body below, run
    // with the sheet's composer.
    private val sheet: @Composable ColumnScope.() -> Unit = { invoke() }

    /**
     * Passes the scope, composer and change flags on unchanged, so the sheet body composes inside
     * the caller's composition.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (sheet as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    @JvmName("sheet")
    operator fun ColumnScope.invoke() {
        // Inverts cuentaFree from the premium composition local, so a free account gives false.
        val paidAccount = !PremiumLocals.localPremiumLocks.current.cuentaFree
        ProfileScreen(
            title,
            subtitle,
            paidAccount,
            {
                // close() suspends, so it has to be launched. This first action only closes the
                // drawer and calls nothing else.
                scope.launch {
                    drawerState.close()
                }
            },
            {
                scope.launch { drawerState.close() }
                // Runs as soon as launch returns, so navigation starts while the drawer is still
                // animating closed.
                onHomeClick()
            },
            {
                scope.launch { drawerState.close() }
                onSearchClick()
            },
            {
                scope.launch { drawerState.close() }
                onFavoritesClick()
            },
            selectedIndex,
            {
                scope.launch { drawerState.close() }
                onProfileClick()
            },
            null
        )
    }
}
