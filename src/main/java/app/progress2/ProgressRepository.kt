package app.progress2

import app.common.safeApiCall
import com.branodor.core.network.api.dto.movies.MovieProgressResponseDto
import com.branodor.core.network.api.dto.series.EpisodioProgresoResponseDto
import com.branodor.core.network.api.dto.session.HeartbeatRequestDto
import app.player.state.Result
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.core.network.api.ApiService
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

class ProgressRepository @Inject constructor(
    val apiService: ApiService,
    private val errorHandler: ErrorHandler
) {
    // A completed or missing progress entry resumes from the start.
    suspend fun getMovieResumeMs(id: String): Long {
        // Any non-Success result yields 0, so playback starts from the beginning.
        return when (val result = safeApiCall(errorHandler) { FetchMovieProgressLambda(this, id).invoke() }) {
            is Success -> {
                val data = (result.data as MovieProgressResponseDto).data ?: return 0L
                // Seconds become milliseconds: segundo 95 gives 95000. Multiplying by 1000L does
                // the math in Long, and a null segundo gives 0.
                if (data.completada == true) 0L else (data.segundo ?: 0) * 1000L
            }
            else -> 0L
        }
    }

    /**
     * This follows the same rules as the movie lookup, keyed by series id, season and episode.
     */
    suspend fun getEpisodeResumeMs(id: String, season: Int, episodeId: Int): Long {
        return when (val result = safeApiCall(errorHandler) { FetchEpisodeProgressLambda(this, id, season, episodeId).invoke() }) {
            is Success -> {
                val data = (result.data as EpisodioProgresoResponseDto).data ?: return 0L
                if (data.completado == true) 0L else (data.segundo ?: 0) * 1000L
            }
            else -> 0L
        }
    }

    /** The movie's position (whole seconds) and completed flag, saved on the server. */
    suspend fun saveMovieProgress(id: String, positionSeconds: Int, completed: Boolean): Result =
        safeApiCall(errorHandler) { SaveMovieProgressLambda(this, id, positionSeconds, completed).invoke() }

    suspend fun saveEpisodeProgress(id: String, season: Int, episodeId: Int, positionSeconds: Int, completed: Boolean): Result =
        safeApiCall(errorHandler) { SaveEpisodeProgressLambda(this, id, season, episodeId, positionSeconds, completed).invoke() }

    /**
     * The endpoint answers with a raw Response, which Retrofit does not throw for; a refused
     * heartbeat (409 LIMITE_STREAMS_EXCEDIDO) is thrown here so that safeApiCall turns it into the
     * ErrorState with the server's code that StreamSyncManager looks for.
     */
    suspend fun sendHeartbeat(data: HeartbeatRequestDto): Result =
        safeApiCall(errorHandler) {
            SendHeartbeatLambda(this, data).invoke().also { if (it is Response<*> && !it.isSuccessful) throw HttpException(it) }
        }
}
