/*
 * Renders the account recovery form and turns a button tap into a WhatsApp support request. The
 * typed phone number stays in local composable state. Tapping the button hands it to
 * RequestWhatsappLink inside the view model's coroutine scope, which writes loading, error or URL
 * states into the view model's flow. The screen collects that flow to disable the button and show
 * a spinner while loading, to show a snackbar for errors, and to rerun openUrlEffect whenever
 * abrirUrl changes. The snackbar's OK action writes the flow directly to clear the error.
 */
package app.recovery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

@Composable
fun recoveryScreen(
    navController: NavHostController,
    viewModel: RecoveryViewModel = hiltViewModel()
) {
    // Recomposes on every new state, and collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Kept with remember rather than in the view model, so the typed number does not survive the
    // activity being recreated.
    var phone by remember { mutableStateOf("") }

    // Keyed on abrirUrl, so the effect restarts only when the URL value changes. Each request
    // first writes a loading state with abrirUrl null, so a repeated request passes through null
    // before the URL is set again.
    LaunchedEffect(uiState.abrirUrl) {
        openUrlEffect(viewModel.state, viewModel, context)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorBackground)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Recuperar tu cuenta",
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                "¿Olvidaste tu usuario o contraseña? Tu número de WhatsApp registrado es tu identidad.",
                color = ColorSubtitle,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "Escríbenos por WhatsApp desde el número con el que " +
                        "te registraste y te devolvemos tu usuario con una " +
                        "contraseña nueva en minutos.",
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, ColorWhatsapp.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                color = ColorSubtitle,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            OutlinedTextField(
                value = phone,
                onValueChange = { phone = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Tu número de WhatsApp") },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Reads the current phone value when clicked
            val request: () -> Unit = remember(focusManager, viewModel) {
                {
                    // Clearing focus first dismisses the keyboard before the request starts.
                    focusManager.clearFocus()
                    // Launched in viewModelScope rather than a composition scope, so the request
                    // keeps running if the screen leaves composition.
                    viewModel.viewModelScope.launch {
                        RequestWhatsappLink(viewModel, phone).invoke()
                    }
                }
            }
            Button(
                onClick = request,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = !uiState.isLoading,
                colors = ButtonDefaults.buttonColors(containerColor = ColorWhatsapp)
            ) {
                // While loading, the spinner replaces the label and the button is disabled. This
                // stops repeated taps from starting overlapping requests.
                if (uiState.isLoading) {
                    CircularProgressIndicator(color = Color.White)
                } else {
                    Text("Contactar por WhatsApp", color = Color.White)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // popBackStack returns a Boolean, so the trailing Unit makes the remembered lambda a
            // () -> Unit that matches onClick.
            val goBack = remember(navController) { { navController.popBackStack(); Unit } }
            TextButton(onClick = goBack, content = BackButtonContent)
        }
        // Copied into a local because uiState is a delegated property, and Kotlin cannot
        // smart-cast a delegated property to non-null.
        val error = uiState.error
        if (error != null) {
            // Stays on screen for as long as error is non-null. Only the OK action clears it, by
            // replacing the state with a copy whose error is null.
            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                action = {
                    TextButton(
                        onClick = {
                            viewModel.mutableState.value = viewModel.mutableState.value.copy(error = null)
                        },
                        content = OkButtonContent
                    )
                },
                containerColor = Color(0xFF1A1A2E),
                contentColor = Color.White
            ) {
                Text(error)
            }
        }
    }

}

/**
 * These are shared with the button contents in ActionButtonLambda. ColorAccent colours the OK
 * label.
 */
internal val ColorAccent = Color(0xFFE50914)
internal val ColorBackground = Color(0xFF0A0A0F)
internal val ColorSubtitle = Color(0xFFAFAFAF)
internal val ColorWhatsapp = Color(0xFF25D366)
