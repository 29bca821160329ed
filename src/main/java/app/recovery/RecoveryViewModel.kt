/*
 * Holds the recovery screen's state in a MutableStateFlow. It is exposed writable for
 * RequestWhatsappLink and the snackbar, and read-only for the screen to collect.
 */
package app.recovery

import androidx.lifecycle.ViewModel
import com.branodor.core.network.api.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RecoveryViewModel @Inject
constructor(
    val api: ApiService
) : ViewModel() {


    val mutableState = MutableStateFlow(
        RecoveryUiState(isLoading = false, error = null)
    )


    val state = mutableState.asStateFlow()
}
