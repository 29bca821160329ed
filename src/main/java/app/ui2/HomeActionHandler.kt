/*
 * Dispatches two-argument callbacks by opcode. host is typed Any and cast inside each branch, so
 * the opcode and host type must match or a ClassCastException follows. Opcode 0 opens
 * SeriesEpisodesFragment for a series and season number.
 */
package app.ui2

import androidx.compose.runtime.Composer

import androidx.core.os.bundleOf
import app.main.AppViewModel
import app.series.ui.SeriesEpisodesFragment
import kotlinx.coroutines.launch
import z.v1_2
import z.x1_2

/** Cuerpos operator invoke(P1, P2). */
internal class HomeActionHandler(
    private val opcode: Int,
    private val host: Any,
) : (Any?, Any?) -> Any {

    /**
     * This constructor always selects the else branch, with an AppViewModel host.
     */
    constructor(host: AppViewModel, variant: Int) : this(2, host)

    override fun invoke(arg: Any?, arg2: Any?): Any = when (opcode) {
        0 -> {
            val seriesId = arg as String
            val season = arg2 as Int
            val q = host as HomeFragment
            val cambioTemporada = SeriesEpisodesFragment()
            cambioTemporada.setArguments(bundleOf("seriesId" to seriesId, "seasonNum" to season))
            q.replaceContent(cambioTemporada)
        }
        1 -> {
            val x = arg as Float
            val y = arg2 as Float
            val mv = host as x1_2
            // launch returns at once, so true is returned without waiting for the coroutine.
            mv.D0().launch(block = v1_2(mv, x, y, null))
            true
        }
        else -> {
            val composer = arg as Composer
            val changed = g0.r.H(1)
            androidx.leanback.widget.V_2.c(host as AppViewModel, composer, changed)
        }
    }
}
