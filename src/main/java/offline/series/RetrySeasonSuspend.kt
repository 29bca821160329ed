package offline.series

/** Reintenta todas las descargas de una temporada agrupada. */
suspend fun SeriesDownloadsViewModel.retrySeason(seriesKey: String, seasonKey: String) {
    // An unknown series or season returns without retrying; downloads retry one after another.
    val downloads = uiState.value.groupedCompleted[seriesKey]?.get(seasonKey) ?: return
    for (download in downloads) {
        downloadRepository.retryDownload(download.id)
    }
}
