/*
 * Draws the profile picker from the view model's state: a heading, then a two-column grid of
 * profile cards, a spinner or an empty message, then a button to the profile management route and
 * a snackbar for errors. Profiles are reloaded on every resume. A selected profile triggers one
 * navigation to home, and a profile that needs a PIN opens the pin route with its id.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.profiles.manage.ProfileCard

/**
 * Accent used for the spinner, the manage button background and the OK label.
 */
val AccentRed = Color(0xFFE50914)

val BackgroundDark = Color(0xFF0A0A0F)

/**
 * The view model defaults to the Hilt-provided instance for the current ViewModelStoreOwner;
 * callers may pass their own.
 */
@Composable
fun ProfileSelectionContent(
    navController: NavController,
    onNavigateToHome: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Every emission of uiState recomposes the screen, and all branches below read this one
    // snapshot.
    val state by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        // Reload the profiles whenever the screen comes back to the foreground
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The observer also receives ON_RESUME on first entry to a resumed screen, so this
                // is both the initial load and the refresh after returning from another
                // destination.
                viewModel.loadProfiles()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer stops resume events from reaching the view model after the
            // screen leaves composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Set once a selected profile has triggered home navigation and never reset here, so later
    // selections in this composition do not navigate again.
    val showError = remember { mutableStateOf(false) }
    // Re-runs whenever selectedPerfil changes; for example, null to profile A navigates home, then
    // A to B does nothing because the flag is already true.
    LaunchedEffect(state.selectedPerfil) {
        if (state.selectedPerfil != null && !showError.value) {
            showError.value = true
            onNavigateToHome()
        }
    }
    // A LaunchedEffect with an unchanged key does not restart, so navigating again for the same
    // profile needs pinRequiredFor to change first, for example through null.
    LaunchedEffect(state.pinRequiredFor) {
        val perfil = state.pinRequiredFor
        if (perfil != null) {
            // The route carries the profile id; for example, id 7 gives "pin/7".
            navController.navigate("pin/${perfil.id}")
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(BackgroundDark),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(32.dp))
            Text(
                text = "\u00bfQui\u00e9n eres?",
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(28.dp))
            // weight(1f) gives this area all the height left after the heading, spacers and
            // button, which keeps the button near the bottom.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner shows while loading and also once a profile is selected, so the grid
                // is hidden while navigation to home runs.
                if (!state.isLoading && state.selectedPerfil == null) {
                    // Only an empty list shows the message; a failed load keeps whatever list was
                    // there before.
                    if (state.perfiles.isNotEmpty()) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Tapping a card hands the profile to the view model, and the outcome
                            // comes back through the state.
                            items(state.perfiles) { perfil ->
                                ProfileCard(
                                    model = perfil,
                                    onClick = { viewModel.selectProfile(perfil) },
                                )
                            }
                        }
                    } else {
                        Text(
                            text = "No se encontraron perfiles",
                            color = Color(0xFFAFAFAF),
                        )
                    }
                } else {
                    CircularProgressIndicator(color = AccentRed)
                }
            }
            Spacer(Modifier.height(20.dp))
            Button(
                onClick = { navController.navigate("manage_profiles") },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp).height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentRed),
                content = ProfileActionButtons.manageButton,
            )
            Spacer(Modifier.height(28.dp))
        }
        // Copied to a local because state is a delegated property, so only a local gets a smart
        // cast to non-null String inside the Snackbar lambda.
        val error = state.error
        if (error != null) {
            // Aligned to the bottom of the outer Box, so it overlays the column; clearError
            // removes it by clearing the error in the state.
            Snackbar(
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                action = {
                    TextButton(
                        onClick = { viewModel.clearError() },
                        content = ProfileActionButtons.okButton,
                    )
                },
                containerColor = Color(0xFF1A1A2E),
                contentColor = Color.White,
            ) {
                Text(text = error)
            }
        }
    }
}
