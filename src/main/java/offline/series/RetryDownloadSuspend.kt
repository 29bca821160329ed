package offline.series

/**
 * Deletes a single download by id; deleteDownload launches it in viewModelScope.
 */
internal suspend fun SeriesDownloadsViewModel.retryDownloadSuspend(id: String) {
    downloadRepository.deleteDownload(id)
}
