/*
 * Pairs one home section with a map of progress fractions keyed by string.
 */
package app.tv.ui

import com.branodor.features.home.data.model.SeccionInicioModel

data class SectionRow(
    val seccion: SeccionInicioModel,
    val progressMap: LinkedHashMap<String, Float>
) : ContentRow()
