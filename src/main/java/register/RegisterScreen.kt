/*
 * Sign-up form: three remembered text fields, a local blank check, and a button that passes the
 * fields to the view model's registrar. The screen redraws from the view model's uiState, which
 * supplies the error text, the button's enabled flag and the creada flag. When creada turns true,
 * the screen pops itself off the back stack, as the link at the bottom also does.
 */
package register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.auth.tv.TvAuthViewModel
import app.profile.AccentRed
import app.profile.BackgroundDark

/**
 * The phone's "register" (LoginScreen's "Crear cuenta"), written from that caller and the TV sign-up
 * (TvSignUpFragment) over the same view model: SwitchingProvider2 builds the route's RegisterViewModel from
 * the CallHolder and the context, which is TvAuthViewModel. A created account goes back to the login.
 */
@Composable
fun RegisterScreen(navController: NavController, viewModel: TvAuthViewModel = hiltViewModel()) {
    // Each uiState emission recomposes the screen, so creada, error and isLoading below always
    // reflect the latest state.
    val state by viewModel.uiState.collectAsState()
    // The three slots follow the label order below (0 user, 1 password, 2 WhatsApp); the password
    // mask, the phone keyboard and the registrar arguments all rely on these indices.
    val fields = remember { List(3) { mutableStateOf("") } }
    // Set only by a click; while true, its local message replaces the server's error.
    val blank = remember { mutableStateOf(false) }
    // Keyed on creada, so the effect reruns when the flag changes; it pops only when the value is
    // true and does nothing otherwise.
    LaunchedEffect(state.creada) { if (state.creada) navController.popBackStack() }
    Column(
        Modifier.fillMaxSize().background(BackgroundDark).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Crea tu cuenta GRATIS", color = Color.White, fontSize = 28.sp)
        // The index picks both the field and its handling: i == 1 is masked and i == 2 gets the
        // phone keyboard.
        listOf("Usuario", "Contraseña (mínimo 4)", "WhatsApp (opcional)").forEachIndexed { i, label ->
            OutlinedTextField(
                fields[i].value, { fields[i].value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
                visualTransformation = if (i == 1) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = if (i == 2) KeyboardType.Phone else KeyboardType.Text),
            )
        }
        (if (blank.value) "Completa usuario y contraseña." else state.error)?.let { Text(it, color = AccentRed) }
        // Each click recomputes blank; whitespace-only input counts as blank, while WhatsApp may
        // be empty and loses its spaces (e.g. "987 654 321" is sent as "987654321"). The button
        // stays disabled while isLoading, so a second request cannot start mid-call.
        Button(
            onClick = {
                blank.value = fields[0].value.isBlank() || fields[1].value.isBlank()
                if (!blank.value) viewModel.registrar(fields[0].value, fields[1].value, fields[2].value.replace(" ", ""))
            },
            Modifier.fillMaxWidth(), enabled = !state.isLoading,
        ) { Text("Crear cuenta GRATIS") }
        // Leaves without registering, the same pop a successful registration does.
        TextButton(onClick = { navController.popBackStack() }) { Text("Ya tengo cuenta — Iniciar sesión") }
    }
}
