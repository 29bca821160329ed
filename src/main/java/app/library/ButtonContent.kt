/*
 * Supplies two ready-made button bodies for a RowScope content slot: a play icon labelled
 * "Reproducir" and a shuffle icon labelled "Aleatorio". Both have the same layout of an 18 dp
 * icon, a 4 dp gap and the label.
 */
package app.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ButtonContent {
    /**
     * Kept as composable lambda values so a button's content parameter can take them directly.
     * contentDescription is null because the text beside the icon already labels the button.
     */
    val playContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = "Reproducir")
    }

    val shuffleContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Shuffle,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = "Aleatorio")
    }
}
