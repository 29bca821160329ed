// Stands for coil-compose's singleton AsyncImage (coil.compose.SingletonAsyncImageKt) as the minified code
// calls it with an explicit composer: b(model, contentDescription, modifier, contentScale, composer, changed).
package z4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object p_2 {
    /** AsyncImage(model, contentDescription, modifier, contentScale = contentScale) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
