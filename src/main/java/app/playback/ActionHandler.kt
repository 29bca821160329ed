/*
 * Puts the callbacks of a text field behind one function type: kind chooses which callback this
 * is, and value carries its argument, cast to the type that callback expects. Each branch reads or
 * writes state on the shared TextInputState, and every branch except 3 returns Unit.
 */
package app.playback

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/** Callbacks of a text input; [kind] selects which callback this instance is. */
class ActionHandler(val viewModel: TextInputState, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                val layoutResult = viewModel.layoutResult
                // Coordinates that arrive before a layout result exists are dropped.
                if (layoutResult != null) {
                    layoutResult.innerCoordinates = coordinates
                }
                return Unit
            }
            1 -> {
                val newValue = value as TextFieldValue
                val text = newValue.annotatedString.text
                // Only the text is compared, so a change to the selection alone skips this reset;
                // a null currentText counts as changed.
                if (text != viewModel.currentText?.text) {
                    // The text changed: leave handle mode and drop one pending flag
                    viewModel.handleMode.value = HandleMode.None
                    // suppressNext spares one change: the flag is cleared and highlighted keeps
                    // its value.
                    if (viewModel.suppressNext.value) {
                        viewModel.suppressNext.value = false
                    } else {
                        viewModel.highlighted.value = false
                    }
                }
                // Both ranges are reset and the scope is invalidated on every value, whether or
                // not the text changed.
                viewModel.selectionRange = TextRange.Zero
                viewModel.deletionRange = TextRange.Zero
                viewModel.onValueChange(newValue)
                viewModel.recomposeScope.invalidate()
                return Unit
            }
            2 -> {
                val action = value as ImeAction
                viewModel.keyboardActions.runAction(action)
                return Unit
            }
            3 -> {
                val action = value as ImeAction
                // Unlike kind 2, this returns whatever runAction returned.
                return viewModel.keyboardActions.runAction(action)
            }
            else -> {
                val focused = value as Boolean
                viewModel.focused.value = focused
                return Unit
            }
        }
    }
}
