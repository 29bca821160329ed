/*
 * Binds the controller and both state holders once, so a composable can remember a single (String)
 * -> Unit callback that forwards each section key to irASeccion.
 */
package app.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

// Referencia a irASeccion de MainMobileScreen.
class NavigateToSectionFunction(
    private val navController: NavHostController,
    private val sectionSlot: MutableState<Any?>,
    private val sectionState: MutableState<Any?>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        irASeccion(navController, sectionSlot, sectionState, p1)
    }
}
