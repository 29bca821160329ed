/*
 * Reusable composable content for the artist screen: play and shuffle button bodies for a
 * RowScope, and a spacer for lazy-list items.
 */
package app.artist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle

object ArtistComposables {

    /**
     * The icon has no content description, so the Text beside it is the button's only label.
     */
    val playAllButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PlayArrow, contentDescription = null)
        Text("Reproducir todo")
    }

    /**
     * Adds 16dp of vertical space wherever a lazy list emits this item.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Icon only, so "Aleatorio" is the sole label a screen reader gets.
     */
    val shuffleButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Shuffle, "Aleatorio")
    }
}
