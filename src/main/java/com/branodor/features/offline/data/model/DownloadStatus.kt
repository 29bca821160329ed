/*
 * The six states a download can report, from pending to cancelled.
 */
package com.branodor.features.offline.data.model

enum class DownloadStatus {
    PENDING, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED
}
