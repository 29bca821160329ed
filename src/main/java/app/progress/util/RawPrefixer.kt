/*
 * Adds a "(raw) " prefix to each message; INSTANCE is one shared instance.
 */
package app.progress.util

class RawPrefixer : (String) -> String {
    override fun invoke(message: String): String {
        return "(raw) $message"
    }

    companion object {
        val INSTANCE = RawPrefixer()
    }
}
