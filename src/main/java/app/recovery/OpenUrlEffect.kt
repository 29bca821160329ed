package app.recovery

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.StateFlow

/**
 * The recovery screen's LaunchedEffect(abrirUrl) body: opens a ready support link and clears it from the state,
 * so the link is opened once. Written from its one caller in RecoveryScreen.kt (nothing held it).
 */
internal fun openUrlEffect(state: StateFlow<RecoveryUiState>, viewModel: RecoveryViewModel, context: Context) {
    val url = state.value.abrirUrl ?: return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    viewModel.mutableState.value = viewModel.mutableState.value.copy(abrirUrl = null)
}
