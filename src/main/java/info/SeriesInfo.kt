package info

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branodor.features.series.data.model.SeriesModel

/**
 * The phone series detail's info block (SeriesItemContent 1, which calls it with its composer and draws a divider
 * below it; written from that call): years, country, rating, status and genres in one line, the parts the series has.
 */
object SeriesInfo {
    private val info: @Composable (SeriesModel, Modifier?) -> Unit = { series, modifier ->
        val years = series.anio?.let { anio -> series.anioFin?.let { "$anio-$it" } ?: "$anio" }
        val parts = listOfNotNull(years, series.pais, series.puntuacion?.let { "\u2605 $it" }, series.estado) +
            series.generosTmdb.ifEmpty { listOfNotNull(series.genero) }
        Text(parts.joinToString(" \u00b7 "), (modifier ?: Modifier).padding(horizontal = 16.dp), color = Color(0xFFB0B0C0), fontSize = 13.sp)
    }

    fun Content(series: SeriesModel, modifier: Modifier?, composer: Composer, changed: Int) {
        (info as ComposableLambda).invoke(series, modifier, composer, changed)
    }
}
