/*
 * Turns values from HomeFragment flows into UI, with each instance fixed to one kind that casts
 * the emitted value to the type it expects. An emission of another type makes that cast throw. The
 * fragment's loadingDialog, confirmDialog, errorDialog and progressDialog fields serve as guards,
 * so repeated emissions do not stack duplicate dialogs. The cancel and dismiss listeners attached
 * here receive the fragment and an index, and the null branches clear their fields directly.
 */
package app.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.tv.ui.MenuDefaults
import app.ui.compat.UpdateInfo
import app.ui.createButton
import app.ui.createButtonRow
import app.ui.createDialog
import app.ui.createTitleView
import kotlinx.coroutines.flow.FlowCollector
import plan.RecompensasState
import plan.getRewardsLabel

/**
 * Flow collector for HomeFragment; [kind] selects the handler:
 *   - 0 -> update-available dialog ([UpdateInfo]?, null closes it)
 *   - 1 -> automatic-updates activation dialog (Boolean)
 *   - 2 -> Toast with the emitted String
 *   - 3 -> `showPremiumDialog()` (the emitted String is ignored)
 *   - 4 -> rewards points on the profile pill and the rewards promo dialog
 *   - any other -> download progress dialog (Int?, null closes it)
 */
internal class DialogEventHandler(
    private val fragment: HomeFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as UpdateInfo?
                if (info != null) {
                    // Skips the prompt while an update dialog is already open or while
                    // updateProgress is non-null, so repeated emissions of the same info do not
                    // reopen it during a download.
                    if (fragment.loadingDialog == null && fragment.sessionViewModel.updateProgress.value == null) {
                        val ctx = fragment.requireContext()
                        val density = fragment.resources.displayMetrics.density
                        // Converts dp to pixels with the screen density and truncates, e.g. 380 dp
                        // at density 2.0 gives 760 px and 10 dp at 1.5 gives 15 px.
                        fun pp(dp: Int) = (dp * density).toInt()
                        // The pair's first element is the dialog and the second is the layout that
                        // all content below is added to.
                        val py = createDialog(ctx)
                        val dialog = py.first as Dialog
                        val contentLayout = py.second as LinearLayout
                        val notesText = buildString {
                            append("Versión ${info.versionName}")
                            val notes = info.notas
                            // Blank notes are dropped, so the message is then just the version
                            // line.
                            if (!notes.isBlank()) append("\n\n$notes")
                        }
                        val messageView = TextView(ctx).apply {
                            text = notesText
                            setTextColor(0xFFB9B9C6.toInt())
                            textSize = 13f
                            this.gravity = Gravity.CENTER
                            maxWidth = pp(380)
                        }
                        val btns = arrayOf(
                            createButton(ctx, "Ahora no", DialogDismissAction(dialog, 2)),
                            createButton(ctx, "Actualizar", InstallUpdateAction(fragment, info, dialog)),
                        )
                        // Focus starts on "Ahora no", so pressing select right away declines
                        // rather than installs.
                        val focusBtn = btns[0]
                        // Each row after the title uses a copy of these base params that only adds
                        // a top margin: 10 dp above the message and 20 dp above the buttons.
                        val params = LinearLayout.LayoutParams(-2, -2)
                        contentLayout.addView(createTitleView(ctx, "Nueva versión disponible"), params)
                        val params1 = LinearLayout.LayoutParams(params)
                        params1.topMargin = pp(10)
                        contentLayout.addView(messageView, params1)
                        val buttonRow = createButtonRow(ctx, *btns)
                        val params2 = LinearLayout.LayoutParams(params)
                        params2.topMargin = pp(20)
                        contentLayout.addView(buttonRow, params2)
                        // Cancel and dismiss listeners get indices 0 and 1 here, while kind 1 uses
                        // 1 and 2, so the index tells the listener which dialog fired.
                        dialog.setOnCancelListener(CancelListenerAction(fragment, 0))
                        dialog.setOnDismissListener(DismissListenerAction(fragment, 1))
                        // Stored before show, so the guard above and kind 4's check already see
                        // this dialog.
                        fragment.loadingDialog = dialog
                        dialog.show()
                        focusBtn.requestFocus()
                    }
                } else {
                    // dismiss also fires the dismiss listener set above; clearing the field lets
                    // the next non-null info open a new dialog.
                    fragment.loadingDialog?.dismiss()
                    fragment.loadingDialog = null
                }
            }
            1 -> {
                // Only true opens the dialog; false does nothing and leaves an open dialog in
                // place.
                val allowed = value as Boolean
                if (allowed && fragment.confirmDialog == null) {
                    // Uses context rather than requireContext, so an emission while the fragment
                    // is detached is ignored instead of throwing.
                    val ctx = fragment.context
                    if (ctx != null) {
                        val density = fragment.resources.displayMetrics.density
                        fun pp(dp: Int) = (dp * density).toInt()
                        val py = createDialog(ctx)
                        val dialog = py.first as Dialog
                        val contentLayout = py.second as LinearLayout
                        val messageView = TextView(ctx).apply {
                            text = "Confirma una sola vez y BranoDor se actualizará sola en adelante.\n\n" +
                                "Saldrá una ventana de Android: acéptala para terminar."
                            setTextColor(0xFFB9B9C6.toInt())
                            textSize = 14f
                            this.gravity = Gravity.CENTER
                            maxWidth = pp(420)
                        }
                        val btns = arrayOf(
                            createButton(ctx, "Ahora no", DialogDismissAction(dialog, 3)),
                            createButton(ctx, "Activar", RepairInstallerAction(dialog, fragment, 2)),
                        )
                        // Unlike the update dialog, focus starts on the confirming button
                        // "Activar".
                        val focusBtn = btns[1]
                        val params = LinearLayout.LayoutParams(-2, -2)
                        contentLayout.addView(createTitleView(ctx, "Activar actualizaciones automáticas"), params)
                        val params1 = LinearLayout.LayoutParams(params)
                        params1.topMargin = pp(10)
                        contentLayout.addView(messageView, params1)
                        val buttonRow = createButtonRow(ctx, *btns)
                        val params2 = LinearLayout.LayoutParams(params)
                        params2.topMargin = pp(20)
                        contentLayout.addView(buttonRow, params2)
                        dialog.setOnCancelListener(CancelListenerAction(fragment, 1))
                        dialog.setOnDismissListener(DismissListenerAction(fragment, 2))
                        fragment.confirmDialog = dialog
                        dialog.show()
                        focusBtn.requestFocus()
                    }
                }
            }
            2 -> {
                val text = value as String
                // requireContext throws if the fragment is not attached when the message arrives.
                Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                fragment.showPremiumDialog()
            }
            4 -> {
                val estado = value as RecompensasState
                // The points label is refreshed on every emission, whether or not the promo
                // appears.
                fragment.profilePill.setPuntos(getRewardsLabel(estado))

                // The promo only appears when no other dialog is open, the expected
                // sidebar item is selected and no child fragment is stacked.
                if (fragment.catalogViewModel.shouldShowRewardsPromo()
                    && fragment.errorDialog == null && fragment.loadingDialog == null
                    && fragment.progressDialog == null && fragment.confirmDialog == null) {
                    val premiumDlg = fragment.premiumDialog
                    // A premium dialog that exists but is not showing does not block the promo.
                    if (premiumDlg == null || !premiumDlg.isShowing()) {
                        val sidebarView = fragment.sidebarView
                        if (sidebarView.selectedItem == MenuDefaults.HOME) {
                            val fmBack = fragment.childFragmentManager
                            val stackSize = fmBack.backStackEntryCount
                            if (stackSize <= 0) {
                                // Without a loaded estado there are no conversion numbers for the
                                // text, so nothing is shown.
                                val est = fragment.catalogViewModel.state.value.estado
                                if (est != null) {
                                    val ctx = fragment.context
                                    if (ctx != null) {
                                        // Marked as seen before the dialog is built, so it counts
                                        // as seen even if the user closes it at once.
                                        fragment.catalogViewModel.promoFlags.granjaPromoVista = true
                                        val py = createDialog(ctx)
                                        val dialog = py.first as Dialog
                                        val contentLayout = py.second as LinearLayout
                                        val convDbl = est.minutosPorPunto
                                        // Whole values print without decimals and others with one
                                        // decimal in the default locale, e.g. 2.0 gives "2" and
                                        // 2.5 gives "2.5".
                                        val convTxt = if (convDbl == Math.floor(convDbl))
                                            convDbl.toInt().toString() else String.format("%.1f", convDbl)
                                        val msg = TextView(ctx).apply {
                                            text = "Gana dinero viendo BranoDor: cada " + convTxt +
                                                " minutos suman 1 punto y " +
                                                 est.puntosPorSol +
                                                " puntos = S/ 1.\n" +
                                                "Úsalos para pagar tu plan o cóbralos por Yape."
                                            setTextColor(0xFFB9B9C6.toInt())
                                            textSize = 14f
                                            gravity = Gravity.CENTER
                                            maxWidth = fragment.dpToPx(420)
                                        }
                                        // Uses the same action class as kind 1's "Activar" button,
                                        // but with index 0 instead of 2.
                                        val btnMundo = createButton(ctx, "Ver y unirme",
                                            RepairInstallerAction(dialog, fragment, 0))
                                        val btns = arrayOf(
                                            btnMundo,
                                            createButton(ctx, "Ahora no", DialogDismissAction(dialog, 1)),
                                        )
                                        // This third choice is placed in its own row, 12 dp below
                                        // the main button row.
                                        val btnNunca = createButton(ctx, "No por el momento",
                                            RepairInstallerAction(fragment, dialog))
                                        val params = LinearLayout.LayoutParams(-2, -2)
                                        contentLayout.addView(createTitleView(ctx, "\uD83C\uDF81 Nuevo: StarMaster Recompensas"), params)
                                        val params1 = LinearLayout.LayoutParams(params)
                                        params1.topMargin = fragment.dpToPx(10)
                                        contentLayout.addView(msg, params1)
                                        val buttonRow = createButtonRow(ctx, *btns)
                                        val params2 = LinearLayout.LayoutParams(params)
                                        params2.topMargin = fragment.dpToPx(20)
                                        contentLayout.addView(buttonRow, params2)
                                        val laterRow = createButtonRow(ctx, btnNunca)
                                        val params3 = LinearLayout.LayoutParams(params)
                                        params3.topMargin = fragment.dpToPx(12)
                                        contentLayout.addView(laterRow, params3)
                                        // Only a dismiss listener is set here, with index 0; this
                                        // dialog gets no cancel listener.
                                        dialog.setOnDismissListener(DismissListenerAction(fragment, 0))
                                        // Kept in errorDialog, which the guard above checks, so
                                        // further emissions do not open a second promo while this
                                        // one is open.
                                        fragment.errorDialog = dialog
                                        dialog.show()
                                        btnMundo.requestFocus()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The value is shown as given in the text, while the bar below has a maximum of
                // 100.
                val percent = value as Int?
                if (percent == null) {
                    // All four fields are cleared together, so the next non-null value rebuilds
                    // the dialog rather than updating views of a closed one.
                    fragment.progressDialog?.dismiss()
                    fragment.progressDialog = null
                    fragment.progressBar = null
                    fragment.progressText = null
                } else {
                    // The dialog and its views are built only on the first non-null value; later
                    // values just update them below.
                    if (fragment.progressDialog == null) {
                        val ctx = fragment.requireContext()
                        val density = fragment.resources.displayMetrics.density
                        fun pp(dp: Int) = (dp * density).toInt()

                        fragment.progressText = TextView(ctx).apply {
                            text = "Descargando… 0%"
                            textSize = 14f
                        }
                        fragment.progressBar = ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal).apply {
                            max = 100
                            isIndeterminate = false
                        }

                        val layout = LinearLayout(ctx).apply {
                            orientation = LinearLayout.VERTICAL
                            val pad = pp(24)
                            setPadding(pad, pp(16), pad, pp(8))
                            addView(fragment.progressText)
                            addView(fragment.progressBar, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { topMargin = pp(12) })
                        }

                        val dlg = AlertDialog.Builder(ctx)
                            .setTitle("Actualizando BranoDor")
                            .setView(layout)
                            .setCancelable(false)
                            .create()
                        fragment.progressDialog = dlg
                        dlg.show()
                    }

                    // Both views were assigned when the dialog was built, so each value updates
                    // the bar and the label of the open dialog.
                    fragment.progressBar?.progress = percent
                    fragment.progressText?.text = "Descargando… ${percent}%"
                }
            }
        }
    }
}
