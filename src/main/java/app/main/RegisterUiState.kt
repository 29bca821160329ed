package app.main

/**
 * The phone update dialog's dismiss (kind 0, its one caller, HomeScaffoldContent): drops the update
 * offer and its pending install, as the out-of-build LaunchAction's kind 0 does.
 */
internal class RegisterUiState(private val viewModel: AppViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.updateManager.latestVersionState.value = null
        viewModel.updateManager.pendingInfo = null
    }
}
