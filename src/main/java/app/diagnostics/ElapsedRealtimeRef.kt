package app.diagnostics

import android.os.SystemClock

/**
 * Every call reads the clock again. The time does not change when the wall clock is adjusted.
 */
internal object ElapsedRealtimeRef {
    /** Devuelve el "tiempo transcurrido real" actual (sin confundirse con la hora del reloj). */
    val ELAPSED_REALTIME: () -> Long = SystemClock::elapsedRealtime
}
