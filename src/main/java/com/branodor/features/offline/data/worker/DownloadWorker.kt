/*
 * Runs one offline download as a Hilt-injected WorkManager job. It reads the download id, URL and
 * target path from its input data, loads the row from MoviesDao and asks to run in the foreground.
 * It then fetches the media file through DownloadFileTask. copyStreamWithProgress writes a
 * response body to disk, reports progress to both WorkManager and the database, and stops early
 * when the worker is stopped. On success the row is marked COMPLETED with a device-bound token and
 * artwork is saved beside the file. I/O errors retry a few times, other errors mark the row
 * FAILED, and each failure path deletes the partial file.
 */
package com.branodor.features.offline.data.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import artwork.ArtworkDefaults
import artwork.DownloadFileTask
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.data.MoviesDao
import app.db.entity.DownloadEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import app.session.SessionPrefs
import util.sha256Hex

/**
 * downloadDao is read through the worker instance by copyStreamWithProgress in the companion
 * object.
 */
@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val downloadDao: MoviesDao,
    val tokenManager: SessionPrefs
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The id, URL and local path are required, and a missing one fails the work at once with
        // no retry; the three artwork URLs may be absent.
        val id = inputData.getString(KEY_DOWNLOAD_ID) ?: return Result.failure()
        val url = inputData.getString(KEY_URL) ?: return Result.failure()
        val localPath = inputData.getString(KEY_LOCAL_PATH) ?: return Result.failure()
        val artistaImageUrl = inputData.getString(KEY_ARTISTA_IMAGE_URL)
        val posterUrl = inputData.getString(KEY_POSTER_URL)
        val episodePosterUrl = inputData.getString(KEY_EPISODE_POSTER_URL)

        // Without a stored row there is nothing to update, so the job fails.
        val download = downloadDao.getById(id) ?: return Result.failure()

        // Foreground promotion is best effort: if it throws, the download still runs as ordinary
        // background work.
        runCatching { setForeground(getForegroundInfo()) }

        try {
            // Marca la descarga como DOWNLOADING
            downloadDao.insert(download.copy(status = "DOWNLOADING"))

            // A null from downloadMedia fails the job without retry, and this path does not delete
            // the file.
            val totalBytes = downloadMedia(url, localPath, download) ?: return Result.failure()

            // isStopped is checked again because a stop during copying returns the partial byte
            // count instead of throwing. The partial file is then deleted, and the row may already
            // hold CANCELLED from the copy loop.
            if (!isStopped) {
                markCompleted(download, totalBytes, localPath)
                // Artwork is fetched only after the row is COMPLETED, so an artwork error never
                // turns a finished download into a failure.
                downloadArtwork(localPath, artistaImageUrl, posterUrl, episodePosterUrl)
                return Result.success()
            } else {
                runCatching { File(localPath).delete() }
                return Result.failure()
            }
        } catch (e: CancellationException) {
            runCatching { File(localPath).delete() }
            throw e
        } catch (e: IOException) {
            runCatching { File(localPath).delete() }
            // runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the fourth run (count 3)
            // gives up. A stopped worker also gives up at once.
            if (runAttemptCount >= 3 || isStopped) {
                markFailed(id, download)
                return Result.failure()
            } else {
                // Resetting to PENDING with 0 percent shows a waiting state until WorkManager runs
                // the retry.
                downloadDao.insert(download.copy(status = "PENDING", progressPercent = 0))
            }
            return Result.retry()
        } catch (e: Exception) {
            runCatching { File(localPath).delete() }
            markFailed(id, download)
            return Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The same channel id is used to create the channel and to build the notification, so both
        // must stay equal.
        val channelId = "branodor_downloads"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Descargas",
                NotificationManager.IMPORTANCE_LOW
            )

            val manager = applicationContext
                .getSystemService(NotificationManager::class.java)

            // The channel is created only once; later calls reuse it.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(channel)
            }
        }

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("BranoDor")
            .setContentText("Descargando…")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setProgress(0, 0, true)
            .setOngoing(true)
            .build()

        // From API 34 a foreground service type must be given, so data sync is declared, while
        // older versions pass 0. Both branches use the same notification id, so repeated calls
        // update one notification.
        val appendErrorElement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(2001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(2001, notification, 0)
        }

        return appendErrorElement
    }

    /**
     * Saves artist.jpg and poster.jpg beside the media file. It runs on the IO dispatcher because
     * fetchToFile blocks on the network.
     */
    private suspend fun downloadArtwork(
        filePath: String,
        artistUrl: String?,
        posterUrl: String?,
        seriesPosterUrl: String?
    ) {
        withContext(Dispatchers.IO) {
            val file = File(filePath)
            // A path with no parent directory skips all artwork.
            val parentDir = file.parentFile ?: return@withContext

            // Only the poster has a fallback: the series poster, which comes from the episode
            // poster input key.
            val targets = listOf(
                // Saved in the content folder
                Triple(File(parentDir, "artist.jpg"), artistUrl, null),
                Triple(File(parentDir, "poster.jpg"), posterUrl, seriesPosterUrl)
            )

            // The exists() test works because fetchToFile deletes a partly written file on error
            // and writes nothing on a failed response. An image already on disk is kept, and
            // neither URL is fetched.
            for ((targetFile, url, fallbackUrl) in targets) {
                // Fetch the primary image. Skip if it already exists or URL is null.
                if (url != null) fetchToFile(this@DownloadWorker, url, targetFile)

                // Fetch the backup image ONLY if the primary failed to download AND a fallback exists
                if (!targetFile.exists() && fallbackUrl != null) {
                    fetchToFile(this@DownloadWorker, fallbackUrl, targetFile)
                }
            }
        }
    }

    // Downloads the media file to the local path and returns the bytes written
    private suspend fun downloadMedia(url: String, filePath: String, download: DownloadEntity): Long? {
        // The task receives this coroutine scope through registerAndStart, and its result becomes
        // the byte count that doWork stores.
        return withContext(Dispatchers.IO) {
            // The block is DownloadFileTask: session headers, a FAILED row and null on a refused reply.
            DownloadFileTask(url, this@DownloadWorker, download, filePath).registerAndStart(this)
        }
    }

    // Marks the download as failed unless it was cancelled meanwhile
    private suspend fun markFailed(id: String, download: DownloadEntity) {
        // The row is read again because the copy loop or other code may have set CANCELLED since
        // `download` was loaded. That status is never overwritten.
        val current = downloadDao.getById(id)
        if (current?.status != "CANCELLED") {
            downloadDao.insert(download.copy(status = "FAILED"))
        }
    }

    /**
     * Progress is written two ways: WorkManager progress data for observers of the work, and the
     * database row together with the total size.
     */
    private suspend fun reportProgress(download: DownloadEntity, progressPercent: Int, totalBytes: Long) {
        setProgress(
            workDataOf(
                KEY_PROGRESS_PERCENT to progressPercent
            )
        )
        downloadDao.insert(
            download.copy(
                status = "DOWNLOADING",
                progressPercent = progressPercent,
                fileSizeBytes = totalBytes
            )
        )
    }

    // Marks the download as completed and stores its device-bound token
    private suspend fun markCompleted(download: DownloadEntity, totalBytes: Long, localPath: String) {
        downloadDao.insert(
            download.copy(
                status = "COMPLETED",
                progressPercent = 100,
                fileSizeBytes = totalBytes,
                localPath = localPath
            )
        )

        // A null profile id or a null ANDROID_ID adds nothing to the hash input.
        val profileKey = download.profileId.orEmpty()
        val deviceId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ).orEmpty()

        // Profile key, content id and device id are joined with no separator before hashing. The
        // token changes if any of them changes, which ties it to profile, content and device.
        val downloadToken = sha256Hex(profileKey + download.contentId + deviceId)

        // setCompleted stores the token for this download id after the COMPLETED row has been
        // written above.
        downloadDao.setCompleted(
            token = downloadToken,
            downloadId = download.id
        )
    }

    companion object {
        /**
         * Input keys must match those used when the work is enqueued. KEY_PROGRESS_PERCENT is the
         * only output key, and reportProgress sets it.
         */
        const val KEY_DOWNLOAD_ID = "download_id"
        const val KEY_URL = "url"
        const val KEY_LOCAL_PATH = "local_path"
        const val KEY_ARTISTA_IMAGE_URL = "artista_image_url"
        const val KEY_POSTER_URL = "poster_url"
        const val KEY_EPISODE_POSTER_URL = "episode_poster_url"
        const val KEY_PROGRESS_PERCENT = "progress_percent"

        private fun fetchToFile(worker: DownloadWorker, url: String, file: File) {
            // An existing file is kept, and this also lets downloadArtwork tell whether the
            // primary image arrived.
            if (file.exists()) return

            try {
                file.parentFile?.mkdirs()

                val request = Request.Builder().url(url).build()
                // execute() blocks, so callers must run this off the main thread, as
                // downloadArtwork does on the IO dispatcher.
                ArtworkDefaults.lazyClient.value.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return
                    val body = response.body ?: return

                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var read = input.read(buffer)
                            // Copies in 8 KiB chunks until read returns -1 at end of stream.
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                read = input.read(buffer)
                            }
                        }
                    }
                }
            } catch (_: Exception) {
                // Artwork is optional; failures are ignored
                runCatching { file.delete() }
            }
        }

        // ── Copy stream and report progress ────────────────────────────
        suspend fun copyStreamWithProgress(
            worker: DownloadWorker,
            body: ResponseBody,
            file: File,
            totalBytes: Long,
            download: DownloadEntity
        ): Long {
            // Writes the body to the file and returns the number of bytes written. totalBytes is
            // the expected length and is used only for percentages.
            return body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    var downloadedBytes: Long = 0
                    var bytesRead: Int

                    var lastReportedProgress = -1

                    var lastReportTimeMs = 0L

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        // The stop check comes before the write, so the chunk just read is
                        // dropped. The row is set CANCELLED and the bytes written so far are
                        // returned, which doWork then detects through isStopped.
                        if (worker.isStopped) {
                            worker.downloadDao.insert(download.copy(status = "CANCELLED"))
                            return downloadedBytes
                        }

                        output.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead

                        // A totalBytes of zero or less means unknown length: the percent stays 0,
                        // and reports come only from the timer. For example, 500,000 of 2,000,000
                        // bytes gives 100 * 500000 / 2000000 = 25, with the product computed as a
                        // Long.
                        val progressPercent = if (totalBytes > 0) (100 * downloadedBytes / totalBytes).toInt() else 0

                        val currentTime = System.currentTimeMillis()
                        // Reports are throttled to every 5 points or every 2 seconds. The first
                        // chunk always reports because lastReportTimeMs starts at 0. With
                        // 1,000,000 bytes in total, the next report comes at 50,000 bytes (5
                        // percent) unless 2 seconds pass first.
                        val shouldReport =
                            progressPercent >= lastReportedProgress + 5 ||
                                    (currentTime - lastReportTimeMs) >= 2000L

                        if (shouldReport) {
                            lastReportedProgress = progressPercent
                            lastReportTimeMs = currentTime

                            worker.reportProgress(download, progressPercent, totalBytes)
                        }
                    }

                    // The full count is returned only when the stream reaches its end without a
                    // stop.
                    downloadedBytes
                }
            }
        }
    }
}
