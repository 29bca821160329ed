/*
 * A row-scoped button content lambda that shows a play icon, then the label Desde el inicio padded
 * 6dp from it. It reads no state, so one value serves every call.
 */
package app.offline.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.PlayArrow, contentDescription = null)
    Text("Desde el inicio", modifier = Modifier.padding(start = 6.dp))
}
