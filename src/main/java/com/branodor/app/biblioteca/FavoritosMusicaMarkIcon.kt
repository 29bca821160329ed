/*
 * Composable lambda that draws one item's selection mark. When marcada is true it shows the
 * checked icon with a fixed tint, otherwise the unselected radio icon in onSurfaceVariant. The
 * content description switches between removing the mark and adding it.
 */
package com.branodor.app.biblioteca

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import icons.CheckIcons
import app.ui.ComposeHelpers

internal class FavoritosMusicaMarkIcon(
    private val marcada: Boolean
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Icon(
            if (marcada) CheckIcons.checked() else ComposeHelpers.getRadioUnselectedIcon(),
            if (marcada) "Quitar de la selección" else "Marcar",
            tint = if (marcada) Color(4293200148L) else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
