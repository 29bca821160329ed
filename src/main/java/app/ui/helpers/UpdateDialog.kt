package app.ui.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compat.UpdateInfo

/**
 * The phone's update offer, written from its caller (HomeScaffoldContent, with an explicit composer):
 * the version and its notes, the download's percent while [progress] is set, "Actualizar" and "Ahora no"
 * as the TV's update dialog has them.
 */
@Suppress("UNCHECKED_CAST")
fun UpdateDialog(info: UpdateInfo, progress: Int?, onInstall: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onInstall, enabled = progress == null) { Text("Actualizar") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Ahora no") } },
            title = { Text("Nueva versión disponible") },
            text = {
                Column {
                    Text("Versión ${info.versionName}")
                    if (!info.notas.isBlank()) Text(info.notas, Modifier.padding(top = 8.dp))
                    if (progress != null) {
                        LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp))
                        Text("Descargando… $progress%", Modifier.padding(top = 4.dp))
                    }
                }
            },
        )
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
