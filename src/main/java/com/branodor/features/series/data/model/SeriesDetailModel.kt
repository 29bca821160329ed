/*
 * A series together with its list of seasons, for the detail view.
 */
package com.branodor.features.series.data.model

data class SeriesDetailModel(
    val serie: SeriesModel,
    val temporadas: List<SeasonModel>
)
