/*
 * Closes the wrapped drawer when invoked; the suspend call needs a coroutine.
 */
package app.home.ui2

import androidx.compose.material3.DrawerState

class RefreshLoadCoroutine(
    private val drawerState: DrawerState
){
    suspend operator fun invoke(){
        drawerState.close()
    }
}
