package app.player.ui

// Si hay un mensaje de error, lo borra tras 800 ms
class ClearErrorAfterDelay(private val errorState: androidx.compose.runtime.MutableState<String?>) {
    suspend operator fun invoke() {
        // The value is not rechecked after the delay; null is always written.
        if (errorState.value != null) {
            kotlinx.coroutines.delay(800L)
            errorState.value = null
        }
    }
}
