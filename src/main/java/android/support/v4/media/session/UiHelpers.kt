package android.support.v4.media.session

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object UiHelpers {
    /**
     * A list of options (label, key) to choose one from; the selected key's label is bold. Choosing
     * one hands its key to [onSelect] and closes the dialog.
     */
    @Composable
    fun ChooserDialog(
        title: String,
        options: List<Pair<String, String>>,
        selected: String,
        onSelect: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            title = { Text(title) },
            text = {
                LazyColumn {
                    items(options) { (label, key) ->
                        TextButton({
                            onSelect(key)
                            onDismiss()
                        }) { Text(label, fontWeight = if (key == selected) FontWeight.Bold else FontWeight.Normal) }
                    }
                }
            },
        )
    }
}
