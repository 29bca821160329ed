package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written from its caller (HomeScaffoldContent, with an explicit composer): while the home's status flag
 * is set, its text shows at the bottom of the scaffold's content; a tap runs [onDismiss] (flag off, text
 * gone). The user and profile ids and the last argument are handed on by the caller and not read here.
 */
object ResultKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun showStatus(userId: String, profileId: String, onDismiss: () -> Unit, message: String?, modifier: Modifier, extra: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier, contentAlignment = Alignment.BottomCenter) {
                Surface(Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onDismiss)) {
                    Text(message.orEmpty(), Modifier.padding(16.dp))
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
