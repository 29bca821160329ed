/*
 * Supplies the fixed Spanish text for the cancel and watch-again button labels, placed inside a
 * Compose row.
 */
package app.series.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ButtonLabelRenderer {

    @Composable
    fun RowScope.CancelLabel() {
        Text("Cancelar")
    }

    @Composable
    fun RowScope.WatchAgainLabel() {
        Text("Ver de nuevo")
    }

}
