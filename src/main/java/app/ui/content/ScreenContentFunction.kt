/*
 * Acts as a four-argument function whose arity value picks one of two composable bodies, a
 * destination screen or a list item; the third argument must be the Composer and the first two are
 * ignored.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import app.ui.callback.StateCallback
import app.ui.list.ItemContent
import radio.viewmodel.RadioViewModel as ScreenModel
import app.ui.screen.DestinationScreen
import androidx.compose.runtime.MutableState

class ScreenContentFunction(
    arity: Int,
    capturedValue: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    private val capturedValue = capturedValue
    private val arity = arity

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // 0: navigation destination content; otherwise: list item content
        when (arity) {
            0 -> {
                // Casts the captured value to the screen model, so any other type throws here.
                DestinationScreen(capturedValue as ScreenModel, null, null, p3 as Composer, 0)
            }
            else -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skip when nothing changed and the composer allows it
                if (changed and 0x81 == 128 && composer.skipping) {
                    // Only bits 0x01 and 0x80 of the flags count: 128 or 384 masks to 128 and may
                    // skip, while 129 or 0 runs the body.
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    var onClick = composer.rememberedValue()
                    // The callback is built only on first composition and stored, so later
                    // recompositions reuse the same object.
                    if (onClick == Composer.Empty) {
                        onClick = StateCallback(capturedValue as MutableState<Any?>, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callback = onClick as () -> Unit
                    // This must pair with the start call above, or the composer's groups become
                    // unbalanced.
                    composer.endReplaceGroup()
                    ItemContent(callback, composer, 6)
                }
            }
        }
        return Unit
    }
}
