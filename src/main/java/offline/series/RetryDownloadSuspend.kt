package offline.series

/**
 * Retries a single download by id; retryDownload launches it in viewModelScope.
 */
internal suspend fun SeriesDownloadsViewModel.retryDownloadSuspend(id: String) {
    downloadRepository.retryDownload(id)
}
