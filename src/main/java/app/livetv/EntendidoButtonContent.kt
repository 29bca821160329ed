/*
 * Composable row content showing a single "Entendido" text label.
 */
package app.livetv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.EntendidoButtonContent() {
    Text("Entendido")
}
