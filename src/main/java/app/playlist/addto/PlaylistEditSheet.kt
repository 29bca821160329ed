/*
 * A bottom sheet that creates a playlist, or edits one when playlist is non-null. The caller owns
 * the name and description state, so it can prefill them for editing, and the typed text lives as
 * long as the caller keeps that state. The sheet only shows supportingText and isLoading; it never
 * clears them itself. Saving passes the current raw text to onSave without trimming it, and both
 * the Cancel button and dismissing the sheet call onDismiss.
 */
package app.playlist.addto

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branodor.features.music.data.model.PlaylistModel

// ── BottomSheet: Create / edit playlist ───────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlaylistEditSheet(
    playlist: PlaylistModel?,
    nameState: MutableState<String>,
    descriptionState: MutableState<String>,
    supportingText: String?,
    isLoading: Boolean,
    onSave: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest fires when the user swipes the sheet down or taps outside it, and calls the
    // same callback as the Cancel button.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp)
                .imePadding()
        ) {
            // A null playlist means create mode, which sets both this title and the save label.
            Text(
                text = if (playlist != null) "Editar playlist" else "Nueva playlist",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(20.dp))
            // Each keystroke is written straight into the caller's state, which recomposes this
            // field with the new value.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                label = { Text("Nombre") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            // With no singleLine, the field can grow to three lines and then scrolls.
            OutlinedTextField(
                value = descriptionState.value,
                onValueChange = { descriptionState.value = it },
                label = { Text("Descripción (opcional)") },
                maxLines = 3,
                modifier = Modifier.fillMaxWidth()
            )
            // Null and blank text are both hidden, so a message of only spaces shows nothing.
            if (supportingText != null && !supportingText.isBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = supportingText,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(24.dp))
            // A name of "  " keeps saving disabled. While isLoading is true the button is also
            // disabled, so a second tap cannot call onSave again.
            val isSaveEnabled = nameState.value.isNotBlank() && !isLoading
            Button(
                onClick = { onSave(nameState.value, descriptionState.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isSaveEnabled
            ) {
                // The spinner takes the place of the label. It is sized to fit the button and
                // drawn in onPrimary so it contrasts with the button's default container color.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text(if (playlist != null) "Guardar" else "Crear")
                }
            }
            Spacer(Modifier.height(8.dp))
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                Text("Cancelar")
            }
        }
    }
}
