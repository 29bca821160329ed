package app.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * The phone's playing song's bar (R8 name h_2.e, lost; ButtonContent is its restart lambda), written from its caller
 * nowPlayingContent, which shows it only while a song plays (a station's is the first commit's NowPlayingCard): the
 * artwork, the title and the subtitle; a tap on the bar and its pause button run the first two actions, the close button
 * the third, the next button the fourth. Its actions are the caller's raw functions (ServiceAction is a Java Function0).
 */
@Composable
fun NowPlayingBar(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    onClick: () -> Any?,
    onPlayPause: () -> Any?,
    onClose: () -> Any?,
    onNext: () -> Any?,
    modifier: Modifier?,
) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().background(Color(0xFF2A2A4A)).clickable { onClick() }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(imageUrl, title, Modifier.size(44.dp).clip(RoundedCornerShape(6.dp)))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, color = Color.White, fontSize = 14.sp, maxLines = 1)
            subtitle?.let { Text(it, color = Color(0xFFB0B0C8), fontSize = 12.sp, maxLines = 1) }
        }
        IconButton({ onPlayPause() }) { Icon(Icons.Filled.Pause, "Pausar", tint = Color.White) }
        IconButton({ onNext() }) { Icon(Icons.Filled.SkipNext, "Siguiente", tint = Color.White) }
        IconButton({ onClose() }) { Icon(Icons.Filled.Close, "Cerrar", tint = Color.White) }
    }
}
