/*
 * Renders the login form and reacts to the LoginViewModel's state. It collects uiState, keeps the
 * typed identifier and password in remembered local state, and hands both to viewModel.login
 * through one submit lambda used by the keyboard Done action and the main button. State flags then
 * drive the view: isLoading disables the button and shows a spinner, isSuccess navigates to
 * "home", error shows a dismissible snackbar, serverDown recolors and relabels a status button,
 * and isExpired opens a dialog that can open a WhatsApp chat. loginFieldColors styles both text
 * fields.
 */
package app.account

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

/**
 * Top-level colors used by the screen below; loginFieldColors repeats the values of lightPink and
 * lavender as literals rather than referring to these vals, so changing a val here does not
 * restyle the text fields.
 */
val lightPink = Color(0xFFE50914)
val deepBlue = Color(0xFF0A0A0F)
val tealGreen = Color(0xFF1A1A2E)
val lavender = Color(0xFFAFAFAF)
val paleRose = Color(0xFFF0B429)
val softBlue = Color(0xFF2E7D32)

@Composable
fun LoginScreen(
    navController: NavController,
    onNavigateToHome: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // Each emission from the view model is a whole new State, so any flag not set in it reads as
    // its default on the next recomposition.
    val state by viewModel.uiState.collectAsState()
    // Field text lives here rather than in the view model; it survives recomposition, and the view
    // model only sees it when submit runs.
    val identifier = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Hides the keyboard and starts the login with the current field values
    val submit: () -> Unit = remember(focusManager, viewModel) {
        {
            // Clearing focus first closes the keyboard. The values are read from the remembered
            // holders at call time, so this cached lambda still sends the current text rather than
            // the text present when it was created.
            focusManager.clearFocus()
            viewModel.login(identifier.value, password.value)
        }
    }

    // Keyed on isSuccess, so the effect restarts only when that flag changes and navigates once
    // per false-to-true change, not on every recomposition.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) {
            navController.navigate("home")
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(deepBlue)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131230872),
                contentDescription = "BranoDor",
                modifier = Modifier.size(120.dp)
            )

            Spacer(modifier = Modifier.height(48.dp))

            // Next leaves the default keyboard action in place; only the password field's Done
            // action submits.
            OutlinedTextField(
                value = identifier.value,
                onValueChange = { identifier.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Email, nombre o teléfono") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true,
                colors = loginFieldColors()
            )

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Contraseña") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submit() }),
                singleLine = true,
                colors = loginFieldColors()
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Disabled while loading, which pairs with the isLoading check at the top of login so
            // a second tap cannot start another request.
            Button(
                onClick = { submit() },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !state.isLoading,
                colors = ButtonDefaults.buttonColors(containerColor = lightPink)
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator(color = Color.White)
                } else {
                    Text("Entrar")
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Both states call onSuccess when tapped. Color and label follow serverDown, which
            // starts false, so the button reads online until the health check or a failed login
            // sets it.
            Button(
                onClick = onSuccess,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (state.serverDown) paleRose else softBlue
                )
            ) {
                Text(if (state.serverDown) "Servidor no disponible" else "Servidor en línea")
            }

            Spacer(modifier = Modifier.height(16.dp))

            TextButton(onClick = { navController.navigate("register") }) {
                Text("Crear cuenta")
            }

            TextButton(onClick = { navController.navigate("forgot_password") }) {
                Text("¿Olvidaste tu contraseña?")
            }
        }

        // Copied to a local val because state is a delegated property, which Kotlin will not
        // smart-cast; the copy lets Text take it as a non-null String.
        val error = state.error
        if (error != null) {
            // Stays visible until OK calls clearError, which nulls only error and keeps the other
            // flags; a new login also replaces the whole State and so removes it.
            Snackbar(
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                action = {
                    TextButton(onClick = { viewModel.clearError() }) { Text("OK") }
                },
                containerColor = tealGreen,
                contentColor = Color.White
            ) {
                Text(error)
            }
        }

        // Every way out of the dialog calls dismissExpired, and the OK button also calls onSuccess
        // afterwards.
        if (state.isExpired) {
            val context = LocalContext.current
            val whatsappNumber = state.expiredWhatsapp
            AlertDialog(
                onDismissRequest = viewModel::dismissExpired,
                confirmButton = {
                    TextButton(
                        onClick = {
                            if (!whatsappNumber.isNullOrBlank()) {
                                // Builds a wa.me chat link from the trimmed number, with the typed
                                // identifier as prefilled text that Uri.encode percent-encodes, so
                                // a space becomes %20. When the number is null or blank, no
                                // activity starts, but the dialog is still dismissed.
                                val url = "https://wa.me/${whatsappNumber.trim()}?text=${Uri.encode(identifier.value)}"
                                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                                context.startActivity(intent)
                            }
                            viewModel.dismissExpired()
                        }
                    ) {
                        Text("Contactar por WhatsApp")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            viewModel.dismissExpired()
                            onSuccess()
                        }
                    ) {
                        Text("OK")
                    }
                },
                title = { Text("Cuenta expirada") },
                text = {
                    Text(
                        "Tu cuenta no está autorizada. Habla con el administrador de confianza para activarla." +
                            (whatsappNumber?.let { "\nWhatsApp: $it" } ?: "")
                    )
                },
                containerColor = tealGreen
            )
        }
    }
}

/**
 * Builds the outlined-field colors shared by both text fields; any color not listed keeps the
 * OutlinedTextFieldDefaults value.
 */
@Composable
fun loginFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    cursorColor = Color(0xFFE50914),
    focusedBorderColor = Color(0xFFE50914),
    unfocusedBorderColor = Color(0xFF444444),
    focusedLabelColor = Color(0xFFE50914),
    unfocusedLabelColor = Color(0xFFAFAFAF)
)
