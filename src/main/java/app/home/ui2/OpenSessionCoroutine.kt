/*
 * Opens the given drawer; invoke suspends, so it must be called from a coroutine.
 */
package app.home.ui2

import androidx.compose.material3.DrawerState

class OpenSessionCoroutine(
    private val drawerState: DrawerState
){
    suspend operator fun invoke(){
        drawerState.open()
    }
}
