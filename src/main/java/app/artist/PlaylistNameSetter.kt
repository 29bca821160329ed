/*
 * A string callback whose behavior depends on kind. Kind 0 clears the name and stores the value as
 * the result. Any other kind stores the name and sets the result to true.
 */
package app.artist

import androidx.compose.runtime.MutableState

internal class PlaylistNameSetter(
    private val nameState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val kind: Int
) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        when (kind) {
            0 -> {
                nameState.value = null
                resultState.value = value
            }
            else -> {
                nameState.value = value
                resultState.value = true
            }
        }
    }
}
