package ui

import androidx.compose.runtime.Composable

/**
 * Called once at the top of FeedbackScreen, with no arguments; what it set up is lost (nothing in
 * the code tells), so it does nothing.
 */
@Composable
fun ScreenSetup() {
}
