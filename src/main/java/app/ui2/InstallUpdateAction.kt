package app.ui2

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.main.AppViewModel
import app.main.installUpdateCoroutine
import app.ui.compat.UpdateInfo
import kotlinx.coroutines.launch

/**
 * The update dialog's "Actualizar": DispatchLambda kind 1, split out of that out-of-build grab-bag
 * (its other kinds need MainActivity and Compose internals).
 */
internal class InstallUpdateAction(
    private val fragment: HomeFragment,
    private val info: UpdateInfo,
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        // The install runs in the session ViewModel's scope, so it keeps going after the
        // dialog is dismissed on the next line.
        InstallOfferAction(fragment.sessionViewModel, fragment.requireContext(), info)()
        dialog.dismiss()
    }
}

/**
 * The phone update dialog's "Actualizar": DispatchLambda kind 3, the same install on the given view
 * model with no dialog to close (HomeScaffoldContent drops the dialog once the offer is gone).
 */
internal class InstallOfferAction(
    private val viewModel: AppViewModel,
    private val context: Context,
    private val info: UpdateInfo,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { installUpdateCoroutine(viewModel, context, info) }
    }
}
