/*
 * Shows PIN entry for one profile: four dots, a keypad and an error line. Each key press goes to
 * the view model. The dots fill from the state's pin length, and a success state navigates home.
 * The profile id is written into the view model on every composition, before the state is read.
 */
package pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.tv.PinUiState
import app.profile.AccentRed
import app.profile.BackgroundDark

/**
 * The phone's "pin/{id}" (ProfileSelectionScreen goes there for a profile with a PIN), written from that caller
 * and the TV PinFragment over the same [PinViewModel]: four dots, a keypad, the error; the right PIN goes home.
 */
@Composable
fun PinScreen(profileId: String, onNavigateToHome: () -> Unit, viewModel: PinViewModel = hiltViewModel()) {
    // Set before any key can be pressed, so the check always runs against the profile this screen
    // was opened for.
    viewModel.profileId = profileId
    val state by viewModel.uiState.collectAsState()
    // Keyed on the state, so navigation fires once for each new Success value and not on other
    // recompositions.
    LaunchedEffect(state) { if (state is PinUiState.Success) onNavigateToHome() }
    Column(
        Modifier.fillMaxSize().background(BackgroundDark),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Ingresa tu PIN", color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            // A dot is filled when its index is below the entered length; a length of 2 fills the
            // first two.
            repeat(4) { i -> Box(Modifier.size(20.dp).background(if (i < state.pinLength) AccentRed else Color(0xFF444444), CircleShape)) }
        }
        state.error?.let { Text(it, color = AccentRed) }
        Spacer(Modifier.height(32.dp))
        // Twelve labels chunked in threes give four rows; the blank fills the bottom-left slot,
        // and the last label is the backspace the view model checks for.
        for (row in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B").chunked(3)) {
            Row {
                for (key in row) {
                    // The blank key is disabled, so it can never send an empty string.
                    TextButton(onClick = { viewModel.onDigitPressed(key) }, Modifier.size(80.dp), enabled = key.isNotEmpty()) {
                        Text(key, color = Color.White, fontSize = 24.sp)
                    }
                }
            }
        }
    }
}
