/*
 * Queues, cancels and deletes offline media downloads, keeping one database row per download in
 * step with a WorkManager job tagged with the same id. enqueueDownload builds the target path
 * under the downloads root, clears unfinished earlier rows for that content, inserts a PENDING row
 * and then enqueues a DownloadWorker whose input carries the id, url and path. Cancel and delete
 * stop work by that tag before touching the row and file. deleteLocalFile also removes a matching
 * .webp thumbnail and prunes emptied folders toward the root. observeDownloads scopes the row
 * stream to the current profile when one is set.
 */
package offline.download

import android.content.Context
import android.os.Environment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.session.SessionPrefs
import app.collect.MappedFlow
import app.data.MoviesDao
import app.db.entity.DownloadEntity
import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.offline.data.worker.DownloadWorker
import downloads.DownloadSource
import downloads.SettingsStore
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

class DownloadManager(
    private val context: Context,
    private val downloadDao: MoviesDao,
    private val workManager: WorkManager,
    private val tokenManager: SessionPrefs,
) : SettingsStore {

    /**
     * Returns the new download id, which is also the row id and the work tag; cancelDownload and
     * deleteDownload take this same id.
     */
    override suspend fun enqueueDownload(request: DownloadRequest): String {
        // A fresh random UUID per call, so repeated requests for one contentId never share a row
        // or tag.
        val id = UUID.randomUUID().toString()

        // Build local file path
        val baseDir = downloadsRoot().also { it.mkdirs() }

        // A SONG titled "AC/DC Live" with no artist maps to MUSICA/Varios/AC_DC Live_<id>.m4a.
        // Movies and songs carry the download id in the file name, so equal titles get distinct paths.
        val localPath = when (request.contentType) {
            "MOVIE" -> {
                val dir = File(baseDir, "PELICULAS").also { it.mkdirs() }
                File(dir, "${sanitizeFileName(request.title)}_$id.mp4").absolutePath
            }
            "SONG" -> {
                val artistFolder = sanitizeFileName(request.artistName ?: "Varios")
                val dir = File(baseDir, "MUSICA/$artistFolder").also { it.mkdirs() }
                File(dir, "${sanitizeFileName(request.title)}_$id.m4a").absolutePath
            }
            "EPISODE" -> {
                // With seriesName "Lost" and seasonNumber 2 the folder is SERIES/Lost/Temporada 2;
                // with both null it is SERIES/Serie/Temporada 1.
                val seriesFolder = sanitizeFileName(request.seriesName ?: "Serie")
                val seasonFolder = "Temporada ${request.seasonNumber ?: 1}"
                val dir = File(baseDir, "SERIES/$seriesFolder/$seasonFolder").also { it.mkdirs() }
                // Episode file names omit the id, so the path depends only on series, season and
                // title.
                File(dir, "${sanitizeFileName(request.title)}.mp4").absolutePath
            }
            else -> {
                // Any other type goes under its lowercased type name, named by contentId: type
                // "TRAILER" with contentId 42 gives trailer/42.mp4.
                val dir = File(baseDir, request.contentType.lowercase()).also { it.mkdirs() }
                File(dir, "${request.contentId}.mp4").absolutePath
            }
        }

        // Delete any existing non-completed downloads for the same contentId
        val existingDownloads = downloadDao.getByContentId(request.contentId)
        // COMPLETED rows are kept, so a finished copy survives a new request; each other row has
        // its work cancelled, then its file, then its row deleted.
        existingDownloads
            .filter { it.status != "COMPLETED" }
            .forEach { old ->
                // Cancel the old worker
                workManager.cancelAllWorkByTag(old.id)
                // Delete the file
                old.localPath?.let { path -> deleteLocalFile(path) }
                // Delete the DB entry
                downloadDao.delete(old.id)
            }

        // Save initial entity
        val entity = DownloadEntity(
            id = id,
            contentId = request.contentId,
            contentType = request.contentType,
            title = request.title,
            posterUrl = request.posterUrl,
            subtitle = request.subtitle,
            profileId = tokenManager.getProfileId(),
            status = "PENDING",
            progressPercent = 0,
            fileSizeBytes = 0L,
            localPath = localPath,
            downloadedAt = System.currentTimeMillis(),
            securityToken = null,
            seriesName = request.seriesName,
        )
        // The row is written before the work is enqueued; securityToken starts null, so
        // findDownloadSource yields null for this row until the token is set.
        downloadDao.insert(entity)

        // Build WorkManager input data
        val inputData = Data.Builder().apply {
            // These keys form the worker's input; the optional ones below are left out entirely
            // when their values are null.
            putString("download_id", id)
            putString("url", request.downloadUrl)
            putString("local_path", localPath)
            request.artistaImageUrl?.let { putString("artista_image_url", it) }
            request.episodePosterUrl?.let { putString("episode_poster_url", it) }
            // poster_url is sent only for non-song content with a non-blank poster.
            if (request.posterUrl.isNotBlank() && request.contentType != "SONG") {
                putString("poster_url", request.posterUrl)
            }
        }.build()

        // Build WorkRequest
        val workRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setInputData(inputData)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
            .addTag(id)
            .build()

        // The work waits for a connected network, runs expedited when quota allows and as normal
        // work otherwise, and retries with a linear backoff of 15 s per attempt (15, 30, 45 s…).
        workManager.enqueue(workRequest)

        return id
    }

    /**
     * Returns null when no row has this path or when either the profile id or the token is
     * missing.
     */
    override suspend fun findDownloadSource(localPath: String): DownloadSource? {
        val entity = downloadDao.getByLocalPath(localPath) ?: return null
        val profileId = entity.profileId
        val token = entity.securityToken
        return if (profileId != null && token != null) DownloadSource(profileId, token) else null
    }

    /**
     * The row is kept and marked CANCELLED rather than removed; the file is deleted only when the
     * row was not COMPLETED, so a finished file stays on disk.
     */
    override suspend fun cancelDownload(downloadId: String) {
        workManager.cancelAllWorkByTag(downloadId)
        val entity = downloadDao.getById(downloadId) ?: return
        downloadDao.update(entity.copy(status = "CANCELLED"))
        if (entity.status != "COMPLETED") {
            entity.localPath?.let { deleteLocalFile(it) }
        }
    }

    /**
     * Unlike cancelDownload, this removes the file and the row whatever the status; an unknown id
     * still cancels by tag and calls delete.
     */
    override suspend fun deleteDownload(downloadId: String) {
        workManager.cancelAllWorkByTag(downloadId)
        val entity = downloadDao.getById(downloadId)
        entity?.localPath?.let { deleteLocalFile(it) }
        downloadDao.delete(downloadId)
    }

    /** Where downloads are stored: the external downloads directory, or filesDir's "downloads" without one. */
    private fun downloadsRoot(): File =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir.resolve("downloads")

    fun deleteLocalFile(path: String) {
        val downloadsRoot = downloadsRoot()
        val localFile = File(path)
        localFile.delete()

        // Also delete thumbnail if present
        if (localFile.parentFile != null) {
            // For movie_ab.mp4 the thumbnail checked is movie_ab.webp in the same folder.
            val thumbFile = File(localFile.parentFile, "${localFile.nameWithoutExtension}.webp")
            if (thumbFile.exists()) {
                thumbFile.delete()
            }
        }

        // Remove parent dirs without subfolders or media files, up to but not including downloadsRoot
        var current: File? = localFile.parentFile
        var depth = 0
        // The climb stops at the downloads root (compared by canonical path), after 16 levels, or
        // when listFiles returns null.
        while (current != null && current.canonicalPath != downloadsRoot.canonicalPath && depth < 16) {
            val children = current.listFiles() ?: break
            // Any subdirectory, empty or not, stops pruning at this level.
            val hasNonEmptySubdir = children.any { it.isDirectory }
            val hasContentFiles = children.any { file ->
                val ext = file.name.substringAfterLast('.', "").lowercase()
                // For example, SERIES/Lost/Temporada 2 holding only .webp files is cleared and
                // removed, and the climb then checks SERIES/Lost.
                ext in VIDEO_EXTENSIONS
            }
            if (hasNonEmptySubdir || hasContentFiles) break
            // Best-effort delete of the remaining non-media files
            children.forEach { it.delete() }
            // The delete result is not checked; a folder that still has entries stays and the
            // climb moves on.
            current.delete()
            current = current.parentFile
            depth++
        }
    }

    /**
     * A null or blank profile id gives every row; otherwise only that profile's rows are observed.
     */
    override fun observeDownloads(): MappedFlow {
        val profileId = tokenManager.getProfileId()
        val downloads = if (profileId.isNullOrBlank()) {
            downloadDao.observeAll()
        } else {
            downloadDao.observeByProfile(profileId)
        }
        return MappedFlow(7, downloads, this)
    }

    companion object {
        /**
         * These are the only extensions that keep a folder from being pruned; .webp thumbnails are
         * not among them.
         */
        val VIDEO_EXTENSIONS = setOf("mp4", "m4a", "mp3", "mkv", "avi", "mov")

        /**
         * Replaces each of \ / : * ? " < > | with an underscore, then trims: "Rock: Vol 1? "
         * becomes "Rock_ Vol 1_".
         */
        fun sanitizeFileName(name: String): String =
            name.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
    }
}
