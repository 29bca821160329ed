/*
 * Shared Compose content lambdas, kept at top level so callers pass the same instance as a button
 * or lazy-list slot each time.
 */
package app.playlist.addto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * CancelTextButtonAlt below builds the same text; either one can be passed where a RowScope slot
 * is expected.
 */
internal val CancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancelar") }
internal val DeleteTextButton: @Composable RowScope.() -> Unit = {
    Text("Eliminar", color = MaterialTheme.colorScheme.error)
}
internal val CancelTextButtonAlt: @Composable RowScope.() -> Unit = { Text("Cancelar") }
/**
 * Adds a fixed 16dp gap as its own lazy-list item.
 */
internal val ListSpacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
