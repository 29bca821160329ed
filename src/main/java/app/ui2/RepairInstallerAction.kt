/*
 * Handles dialog button actions for HomeFragment, and every branch dismisses the dialog. Opcode 0
 * returns to HOME with hero focus pending, and 1 refreshes the catalog. Any other opcode clears
 * the repair flag, counts an attempt in the "branodor_update" preferences and asks the launcher to
 * repair the installer.
 */
package app.ui2

import android.app.Dialog
import android.content.Intent
import android.util.Log
import app.tv.ui.MenuDefaults

/** Acciones de botones de diálogos de HomeFragment: ir a inicio, refrescar o pedir al launcher reparar el instalador. */
internal class RepairInstallerAction(
    private val dialog: Dialog,
    private val host: HomeFragment,
    private val opcode: Int,
) : () -> Unit {

    /**
     * This constructor always creates the refresh action, opcode 1.
     */
    constructor(host: HomeFragment, dialog: Dialog) : this(dialog, host, 1)

    override fun invoke() {
        when (opcode) {
            0 -> {
                dialog.dismiss()
                host.pendingHeroFocus = true
                host.showSection(MenuDefaults.HOME)
            }
            1 -> {
                host.catalogViewModel.refresh()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                val viewModel = host.sessionViewModel
                val context = host.requireContext()
                val updateManager = viewModel.updateManager
                // The flag is cleared before the launch, so it stays false even if startActivity
                // fails.
                updateManager.repairNeededState.value = false
                val appContext = updateManager.context
                // The editor's changes are only applied at the final apply(), so the read below
                // still sees the previously stored version.
                val editor = appContext.getSharedPreferences("branodor_update", 0).edit()
                    .putInt("reparar_instalador_version", 102)
                val prefs = appContext.getSharedPreferences("branodor_update", 0)
                // Los intentos solo se acumulan para la misma versión de reparación.
                var attempts = 0
                // For example, stored version 102 with 2 attempts gives 3, while any other stored
                // version restarts the count at 1.
                if (prefs.getInt("reparar_instalador_version", -1) == 102) {
                    attempts = prefs.getInt("reparar_instalador_intentos", 0)
                }
                attempts++
                editor.putInt("reparar_instalador_intentos", attempts).apply()
                val intent = Intent("com.branodor.launcher.action.REPARAR_INSTALADOR_BRANODOR")
                    .setPackage("com.branodor.launcher")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A failed launch, for example no matching activity, is logged and not rethrown,
                // and the attempt has already been counted.
                runCatching { context.startActivity(intent) }.exceptionOrNull()?.let { e ->
                    Log.w("UpdateManager", "El launcher no aceptó la reparación: " + e.message)
                }
            }
        }
    }
}
