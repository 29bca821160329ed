package offline.series

/** Borra todas las descargas de una temporada agrupada. */
suspend fun SeriesDownloadsViewModel.retrySeason(seriesKey: String, seasonKey: String) {
    // An unknown series or season returns without deleting; downloads go one after another.
    val downloads = uiState.value.groupedCompleted[seriesKey]?.get(seasonKey) ?: return
    for (download in downloads) {
        downloadRepository.deleteDownload(download.id)
    }
}
