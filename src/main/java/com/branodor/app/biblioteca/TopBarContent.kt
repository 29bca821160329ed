/*
 * Draws the library screen's back icon button, and every click calls volverAtras.
 */
package com.branodor.app.biblioteca

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Back button of the library screen's top bar. */
internal class TopBarContent(
    private val volverAtras: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = volverAtras) {
            // A null contentDescription gives accessibility services no label for this icon.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
