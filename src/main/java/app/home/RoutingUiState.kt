package app.home

/** The downloads hub's counts of finished downloads a media type (ContentLambda2's kind 2 reads them). */
data class RoutingUiState(val movieCount: Int, val seriesCount: Int, val musicCount: Int)
