package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accounts.AdminTopBar

/**
 * The admin panel's home (route "admin_home"), split out of the R8 grab-bag SharedUtils (out of the build), where
 * it is SharedUtils.VipOptionsScreen: a Scaffold whose top bar (H6.m_2 6, twin of ScreenContentLambda 6) is
 * "Administración" with the back arrow and whose content (N7.w_2 3, whose body is not in the code) leads to the VIP
 * creation and to the DGO accounts; written here as those two buttons, labelled as the two screens' titles.
 */
@Composable
fun VipOptionsScreen(
    onBack: () -> Unit,
    onNavigateToCrearVip: () -> Unit,
    onNavigateToDgo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(modifier, topBar = { AdminTopBar("Administración", onBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onNavigateToCrearVip, Modifier.fillMaxWidth()) { Text("Crear cuenta VIP") }
            Button(onNavigateToDgo, Modifier.fillMaxWidth()) { Text("DirecTV GO · Cuentas") }
        }
    }
}
