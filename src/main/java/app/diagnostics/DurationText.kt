package app.diagnostics

/**
 * formatDuration split out of the R8 grab-bag androidx.leanback.transition.g_2 (which stays out of
 * the build): the one member of it that ConnectionNoticeTask calls.
 */
object DurationText {
    /**
     * Formatea duración en milisegundos a texto legible.
     * Ej: 90_000 → "2 min" · 3_600_000 → "1 h 0 min" · 5_400_000 → "1 h 30 min"
     */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        // Sub-second remainders are dropped and negative input is shown as "0 s".
        val totalSec = (ms / 1000).coerceAtLeast(0)
        // Adding 30 before dividing rounds to the nearest minute. This only shows from 60 s
        // on, because the first branch tests seconds: 89_000 gives "1 min", 3_570_000 gives "1
        // h 0 min".
        val totalMin = (totalSec + 30) / 60          // redondeo al minuto ~
        return when {
            totalSec < 60 -> "$totalSec s"
            totalMin < 60 -> "$totalMin min"
            else          -> {
                val h = totalMin / 60; val m = totalMin % 60
                "$h h $m min"
            }
        }
    }
}
