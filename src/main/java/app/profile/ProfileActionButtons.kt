/*
 * Holds the Compose row contents for the two buttons of the profile selection screen as lambda
 * values, so the screen passes them directly as the content parameter of a Button or TextButton.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ProfileActionButtons {
    // Content of the "manage profiles" button: settings icon followed by its label
    @JvmField
    val manageButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
        )
        Text(
            text = "Gestionar perfiles",
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    // Content of the text button that dismisses the error message
    @JvmField
    val okButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK",
            color = AccentRed,
        )
    }
}
