package com.branodor.app.search

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.DownloadDao
import app.db.entity.SearchIndexEntity
import com.branodor.app.genre.custom.TitleNormalizer
import app.search.IndexAllContentJob
import app.session.SessionPrefs
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.toAbsoluteUrl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope

/**
 * Background worker that populates [SearchIndexEntity] rows from the server's index.
 * Does nothing while no session token is present.
 */
@HiltWorker
class SearchIndexSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val api: ApiService,
    val searchIndexDao: DownloadDao,
    private val tokenManager: SessionPrefs,
) : CoroutineWorker(appContext, workerParams) {

        /**
         * Builds a [SearchIndexEntity] from raw index API fields. Returns null when
         * contentId is absent or the title strips to blank.
         *
         * A trailing "(YYYY)" suffix is removed from the title. Titles are
         * normalized via [TitleNormalizer.normalize].
         */
        fun buildIndexEntry(
            tipo: String,
            contentId: String?,
            title: String?,
            posterUrl: String?,
            fechaLanzamiento: Int?,
            puntuacion: Double?,
            tituloAlterno: String?,
        ): SearchIndexEntity? {
            if (contentId == null) return null
            val unstripped = title.orEmpty()
            // Strip a trailing "(YYYY)" year suffix.
            val stripped = unstripped.replace(Regex("""\s*\(\d{4}\)\s*$"""), "").trim()
            // "Heat (1995)" becomes "Heat"; a title of only "(1995)" strips to blank and gives
            // null.
            if (stripped.isBlank()) return null
            // The id joins type and contentId, so the same contentId under two types makes two
            // rows.
            return SearchIndexEntity(
                id = "$tipo:$contentId",
                contentId = contentId,
                contentType = tipo,
                displayTitle = stripped,
                normalizedTitle = TitleNormalizer.normalize(stripped),
                alternateTitle = tituloAlterno
                    ?.takeIf { it.isNotBlank() }
                    ?.let(TitleNormalizer::normalize)
                    .orEmpty(),
                posterPath = posterUrl.toAbsoluteUrl(),
                year = fechaLanzamiento,
                popularity = puntuacion,
                lastSyncedAtMs = System.currentTimeMillis(),
            )
        }

    override suspend fun doWork(): Result {
        // With no token the run reports success, so it is neither retried nor marked failed.
        if (tokenManager.getToken() == null) return Result.success()
        return try {
            // coroutineScope waits for children started in this scope and passes their exceptions
            // to the catch below.
            coroutineScope {
                IndexAllContentJob(this@SearchIndexSyncWorker)(this)
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
