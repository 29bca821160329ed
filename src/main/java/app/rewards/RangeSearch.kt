/*
 * Serves as a two-argument callback in two roles, picked by mode. Modes 0 and 1 treat the
 * arguments as a Composer and change flags and draw EditableField with the delimiter list. Mode 2
 * is set by the one-argument constructor and searches a character sequence for the first delimiter
 * at or after a start index. The search returns a Pair of the match index and the matched
 * delimiter's length, or null when nothing is found.
 */
package app.rewards

import androidx.compose.runtime.Composer

class RangeSearch : Function2<Any?, Any?, Any?> {
    val mode: Int
    val delimiters: List<*>

    constructor(ignored: Int, mode: Int, delimiters: List<*>) {
        this.mode = mode
        this.delimiters = delimiters
    }

    constructor(delimiters: List<*>) {
        this.mode = 2
        this.delimiters = delimiters
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                val i = g0.r.H(1)

                EditableField(delimiters, composer, i)
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                val i = g0.r.H(1)

                EditableField(delimiters, composer, i)
                return Unit
            }
        }
        val `$this$DelimitedRangesSequence` = first as CharSequence
        val startIndex = second as Int

        val delimiter = delimiters.size

        var result: Pair<Int, String>? = null
        var found: Pair<Int, String>? = null

        var localStartIndex = startIndex

        run search@{
            // With exactly one delimiter, the search is handed to a single v9.e_2.g0 call, and a
            // negative result means no match. This path passes startIndex on without clamping it.
            if (delimiter == 1) {
                // Un solo delimitador: búsqueda directa
                val delimiter = T7.q_2.y0(delimiters) as String

                val index = v9.e_2.g0(`$this$DelimitedRangesSequence`, delimiter, localStartIndex, false, 4)

                if (index >= 0) {
                    found = Pair(index, delimiter)
                } else {
                    found = null
                }
            } else {
                // Varios delimitadores: se prueba cada posición del rango

                // Seguridad: asegurarse de que localStartIndex no sea negativo
                val start = if (localStartIndex < 0) 0 else localStartIndex

                val iterator = start..`$this$DelimitedRangesSequence`.length

                val step = 1
                val currentStart = iterator.first
                val end = iterator.last
                val isString = `$this$DelimitedRangesSequence` is String

                // Since step is fixed at 1, this reduces to currentStart <= end.
                val shouldIterate = (step > 0 && currentStart <= end) || (step < 0 && end <= currentStart)

                if (shouldIterate) {
                    var currentIndex = currentStart
                    var foundDelimiter: String? = null

                    while (true) {
                        // Itera sobre la lista de delimitadores
                        for (element in delimiters) {
                            val currentDelimiter = element as String
                            // String inputs and other CharSequence inputs are checked with
                            // different helpers, chosen once by isString.
                            if (isString) {
                                // Si la secuencia original es un String
                                if (v9.l.P(0, currentIndex, currentDelimiter.length, currentDelimiter, `$this$DelimitedRangesSequence` as String, false)) {
                                    foundDelimiter = currentDelimiter
                                    break // Coincidencia encontrada
                                }
                            } else {
                                // Si la secuencia original NO es un String
                                if (v9.e_2.n0(currentDelimiter, 0, `$this$DelimitedRangesSequence`, currentIndex, currentDelimiter.length, false)) {
                                    foundDelimiter = currentDelimiter
                                    break // Coincidencia encontrada
                                }
                            }
                        }

                        // Si se encontró un delimitador, se sale del bucle principal.
                        if (foundDelimiter != null) {
                            found = Pair(currentIndex, foundDelimiter)
                            return@search
                        }

                        if (currentIndex == end) {
                            break
                        }
                        currentIndex += step
                    }
                    found = null // No encontrado
                } else {
                    found = null // No se iteró porque el rango es vacío
                }
            }
        }
        result = found
        // Devuelve el índice y la longitud del delimitador encontrado
        var out: Pair<Int, Int>? = null
        if (result != null) {
            // result.second es el String delimitador
            val length = result!!.second.length
            // A match of a two-character delimiter at index 3 yields Pair(3, 2).
            out = Pair(result!!.first, length)
        }
        return out
    }
}
