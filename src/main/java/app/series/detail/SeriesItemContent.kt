/*
 * Builds one lazy-list item for a series, picking what to show by mode: mode 0 draws
 * SeriesHeader.Content, and any other mode draws SeriesInfo.Content followed by the f3_2.g call,
 * which sits between two D.e_2.g calls built from one modifier with 8f and then 12f.
 */
package app.series.detail

import androidx.compose.runtime.Composer

import D.K0_2
import com.branodor.features.series.data.model.SeriesModel
import player.f3_2
import header.SeriesHeader
import info.SeriesInfo

class SeriesItemContent(val series: SeriesModel, val mode: Int) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Both branches leave the group untouched only when the masked change flags equal
                // 16 and the composer is skipping; otherwise the content is emitted again.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val stable = 0 // SeriesModel.$stable, the Compose compiler's stability field, which source can't name
                    SeriesHeader.Content(series, null, composer, stable)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val stable = 0
                    SeriesInfo.Content(series, null, composer, stable)
                    val modifier = w0.n_2.p
                    D.e_2.g(composer, K0_2.h(modifier, 8f))
                    f3_2.g(null, 0.0f, 0L, composer, 0, 7)
                    D.e_2.g(composer, K0_2.h(modifier, 12f))
                }
            }
        }
    }
}
