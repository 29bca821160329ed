/*
 * Clears a non-null message after 1.5 seconds; null messages are left untouched.
 */
package app.compose3

import androidx.compose.runtime.MutableState

internal suspend fun ClearMessageEffect(message: MutableState<String?>) {
    if (message.value != null) {
        kotlinx.coroutines.delay(1500)
        message.value = null
    }
}
