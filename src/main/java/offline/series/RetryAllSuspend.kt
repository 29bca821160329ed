package offline.series

internal suspend fun SeriesDownloadsViewModel.retryAllSuspend(seriesKey: String) {
    // Deletes every season of the series in turn; an unknown series does nothing.
    val seasons = uiState.value.groupedCompleted[seriesKey]?.values ?: return
    for (download in seasons.flatten()) {
        downloadRepository.deleteDownload(download.id)
    }
}
