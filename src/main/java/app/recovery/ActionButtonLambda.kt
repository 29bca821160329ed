/*
 * Composable row contents for the recovery screen's text buttons: the red OK label for the error
 * snackbar and the grey back label.
 */
package app.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val OkButtonContent: @Composable RowScope.() -> Unit = {
    Text("OK", color = ColorAccent)
}

internal val BackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Volver", color = ColorSubtitle)
}
