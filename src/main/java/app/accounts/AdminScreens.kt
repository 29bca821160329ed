/*
 * Builds two admin screens that read a view model's state flow and write edits and actions back
 * into it, plus a shared top bar and OK dialog. The VIP form copies each keystroke into
 * AccountsViewModel.state and submits with crearVip. The DGO list shows AccountsViewModel2.uiState
 * and starts one account's refresh through mutableState and SelectAccountJob. Each dialog shows
 * while its state field is non-null; on the VIP form, dismissing it clears that field.
 */
package app.accounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.AppUiUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The admin's create-VIP and DGO screens (routes admin_crear_vip and admin_dgo), whose composables are not in the
// code: written from the pieces that are (the top bars of ScreenContentLambda 6/8, the labels of AdminLabelContent,
// VipScreenLambda 0's submit button, the dialogs of DismissErrorDialogLambda and DismissStateLambda, ListItemComposable
// 3's account rows with RadioActionLambda 11's refresh). The dialogs' buttons (AdminIconLambda, missing) read "OK".

/** A top bar of the admin screens: [title], the back arrow "Atrás" and [actions]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AdminTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // Actions defaults to empty, so the VIP form's bar has only the title and back arrow, while
    // the DGO list adds its refresh button.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } },
        actions = actions,
    )
}

@Composable
fun CrearVipScreen(onBack: () -> Unit, viewModel: AccountsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = { AdminTopBar("Crear cuenta VIP", onBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each keystroke copies the state with only username changed, so a pending error or
            // success survives typing. crearVip later reads state.value, so it sends whatever
            // these updates left.
            OutlinedTextField(state.username, { v -> viewModel.state.update { it.copy(username = v) } }, Modifier.fillMaxWidth(),
                label = { Text("Usuario (login + nombre del perfil)") }, singleLine = true)
            // Pin follows the same pattern. limitePerfiles has no field here, so crearVip sends
            // whatever value the state already holds.
            OutlinedTextField(state.pin, { v -> viewModel.state.update { it.copy(pin = v) } }, Modifier.fillMaxWidth(),
                label = { Text("PIN (4 dígitos)") }, singleLine = true)
            // Disabled while isSubmitting. crearVip sets that flag before it launches, so a second
            // tap cannot start a parallel request, and its error branch sets the flag back to
            // false.
            Button(viewModel::crearVip, Modifier.fillMaxWidth(), enabled = !state.isSubmitting) {
                if (state.isSubmitting) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else Text("Crear cuenta VIP")
            }
        }
    }
    // Both dialogs sit outside the Scaffold. crearVip clears error and successUsername when it
    // starts, and each dismiss clears only its own field; the success text is the new account's
    // username.
    state.error?.let { AdminDialog("No se pudo crear", it, viewModel::dismissError) }
    state.successUsername?.let { AdminDialog("Cuenta creada", it, viewModel::dismissSuccess) }
}

@Composable
fun DgoAccountsScreen(onBack: () -> Unit, viewModel: AccountsViewModel2 = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    Scaffold(topBar = {
        AdminTopBar("DirecTV GO · Cuentas", onBack) {
            IconButton({ viewModel.refresh(false) }) { Icon(Icons.Filled.Refresh, "Recargar lista") }
        }
    }) { padding ->
        if (state.isLoading) {
            // While isLoading is true, one centered spinner replaces the whole list, so no row can
            // be tapped.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keys are account ids, which LazyColumn needs to be unique; they keep each row's
                // identity when the list changes. Each card learns whether it is the account now
                // refreshing or the one just refreshed.
                items(state.accounts, key = { it.id }) { account ->
                    AppUiUtils.accountCard(account, state.refreshingAccountId == account.id, state.justRefreshedAccountId == account.id) {
                        // One account refresh at a time.
                        if (viewModel.mutableState.value.refreshingAccountId == null) {
                            // The guard reads mutableState.value rather than the collected uiState
                            // and claims the slot before launching. Until refreshingAccountId is
                            // null again, a tap on any row does nothing.
                            viewModel.mutableState.update { it.copy(refreshingAccountId = account.id) }
                            // The job runs in viewModelScope, so it keeps going if the screen
                            // leaves composition and ends when the view model is cleared.
                            viewModel.viewModelScope.launch { SelectAccountJob(viewModel, account.id).run() }
                        }
                    }
                }
            }
        }
    }
    state.error?.let { AdminDialog("Error", it, viewModel::dismissError) }
    state.justRefreshedAccountId?.let { AdminDialog("Refresh OK", it, viewModel::dismissJustRefreshed) }
}

@Composable
private fun AdminDialog(title: String, text: String, onDismiss: () -> Unit) {
    // Tapping outside the dialog and pressing OK both call onDismiss.
    AlertDialog(onDismiss, { TextButton(onDismiss) { Text("OK") } }, title = { Text(title) }, text = { Text(text) })
}
