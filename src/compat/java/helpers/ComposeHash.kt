package helpers

/**
 * Compat: stands for kotlin.text.buildString(capacity) { append(text) }, which R8 folded into one
 * helper; hands on to buildString.
 */
object ComposeHash {
    fun sizedString(capacity: Int, text: String): String = buildString(capacity) { append(text) }
}
