/*
 * Lays out the home screen's body inside a scaffold: a nav host that starts at "home_main", a
 * status overlay while profileAvatar is true, and an update dialog while an update is offered.
 * Each remembered value sits in its own replace group, so callbacks and the graph builder live
 * across recompositions and are rebuilt only when one of their checked inputs changes. The
 * dialog's install and dismiss callbacks are bound to the view model, and the overlay's reset
 * action holds the two profile states.
 */
package app.main

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import app.compose.StatusResetAction
import androidx.navigation.NavHostController
import app.player2.PlayerViewModel
import app.ui.compat.UpdateInfo
import app.ui.helpers.UpdateDialog
import app.ui2.InstallOfferAction
import app.util.DialogHelper
import app.util.ResultKt
import radio.viewmodel.RadioViewModel
import app.tasks.MenuEntry

internal class HomeScaffoldContent(
    private val navController: NavHostController,
    private val viewModel: AppViewModel,
    private val sessionExpired: MutableState<Int>,
    private val screenTitle: String,
    private val screenSubtitle: String,
    private val screenConfig: RadioViewModel,
    private val screenMode: Int,
    private val screenId: String,
    private val playerViewModel: PlayerViewModel,
    private val context: Context,
    private val profileName: androidx.compose.runtime.MutableState<String>,
    private val profileAvatar: androidx.compose.runtime.MutableState<Boolean>,
    private val updateAvailable: State<UpdateInfo?>,
    private val updateVersion: State<Int?>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(c: PaddingValues, d: Composer, e: Int) {
        // Máscara de cambios de Compose: se omite el contenido si nada cambió
        var changed = e
        // When the incoming mask has neither bit of 6 set, the composer is asked whether the
        // padding changed and records 4 if it did or 2 if not; for example e = 0 with unchanged
        // padding gives 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (d.changed(c)) 4 else 2)
        }
        // The composer skips only when the mask bits under 0x13 equal 18 and it is already
        // skipping; returning here starts none of the groups below, so nothing is redrawn.
        if ((changed and 0x13) == 18 && d.skipping) {
            d.skipToGroupEnd()
            return
        }

        // The padding is applied, then consumed, so content inside the nav host that pads by
        // window insets does not add the same insets a second time.
        val modifier = Modifier.padding(c).consumeWindowInsets(c)

        // Valores recordados entre recomposiciones (equivalente a remember)
        d.startReplaceGroup(1849434622)
        // f and g are created once, with no key checked, and then reused on every recomposition;
        // both go to showNavHost.
        var f = d.rememberedValue()
        if (f === Composer.Empty) {
            f = MenuEntry(19)
            d.updateRememberedValue(f)
        }
        d.endReplaceGroup()
        d.startReplaceGroup(1849434622)
        var g = d.rememberedValue()
        if (g === Composer.Empty) {
            g = MenuEntry(20)
            d.updateRememberedValue(g)
        }
        d.endReplaceGroup()

        d.startReplaceGroup(-1224400529)
        // Plain or is used instead of || so that every changed and changedInstance call runs and
        // the composer records each input in its slot; a short-circuit would leave later inputs
        // unrecorded.
        val graphChanged = d.changedInstance(navController) or d.changedInstance(viewModel) or
            d.changed(sessionExpired) or d.changed(screenTitle) or d.changed(screenSubtitle) or
            d.changedInstance(screenConfig) or d.changed(screenMode) or d.changed(screenId) or
            d.changedInstance(playerViewModel) or d.changedInstance(context)
        var j = d.rememberedValue()
        if (graphChanged || j === Composer.Empty) {
            j = HomeMainGraph(navController, screenConfig, screenId, screenTitle, playerViewModel, viewModel, screenSubtitle, screenMode, sessionExpired, profileName, profileAvatar, context)
            d.updateRememberedValue(j)
        }
        d.endReplaceGroup()

        // The nav host uses j to build its destinations and always starts at "home_main".
        DialogHelper.showNavHost(navController, "home_main", modifier, null, f as MenuEntry, g as MenuEntry, null, null, j as HomeMainGraph, d, 1769520, 920)

        d.startReplaceGroup(-1449002177)
        // The reset action is remembered once with the two MutableState objects themselves, so it
        // works on their current values whenever it is called.
        if (profileAvatar.value) {
            val value = profileName.value
            val statusModifier = Modifier.padding(c)
            d.startReplaceGroup(-1633490746)
            var action = d.rememberedValue()
            if (action === Composer.Empty) {
                action = StatusResetAction(profileAvatar, profileName)
                d.updateRememberedValue(action)
            }
            d.endReplaceGroup()
            ResultKt.showStatus(screenId, screenTitle, action as StatusResetAction, value, statusModifier, null, d, 384)
        }
        d.endReplaceGroup()

        // Reading updateAvailable here makes this body recompose when the offered update changes;
        // a null value hides the dialog.
        val k = updateAvailable.value
        if (k != null) {
            val version = updateVersion.value
            d.startReplaceGroup(-1746271574)
            // onInstall is rebuilt whenever the view model, the context or the offered UpdateInfo
            // changes, so it always installs the update currently shown.
            val installChanged = d.changedInstance(viewModel) or d.changedInstance(context) or d.changed(k)
            var onInstall = d.rememberedValue()
            if (installChanged || onInstall === Composer.Empty) {
                onInstall = InstallOfferAction(viewModel, context, k)
                d.updateRememberedValue(onInstall)
            }
            d.endReplaceGroup()
            d.startReplaceGroup(5004770)
            val dismissChanged = d.changedInstance(viewModel)
            var onDismiss = d.rememberedValue()
            if (dismissChanged || onDismiss === Composer.Empty) {
                // onDismiss depends only on the view model, so it is reused across different
                // offered updates.
                onDismiss = RegisterUiState(viewModel, 0)
                d.updateRememberedValue(onDismiss)
            }
            d.endReplaceGroup()
            UpdateDialog(k, version, onInstall as InstallOfferAction, onDismiss as RegisterUiState, d, 0)
        }
    }
}
