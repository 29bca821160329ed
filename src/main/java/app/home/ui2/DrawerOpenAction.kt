package app.home.ui2

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 2 of the R8 lambda group player.C2_2, the only one the code builds (the home top bar's menu button): opens
 * the drawer in the screen's scope.
 */
class DrawerOpenAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.open() }
    }
}
