/*
 * Downloads one URL into a file for a download worker, through a shared OkHttp client, adding a
 * bearer token and a profile header only when the worker's token manager returns them. If the
 * response is unsuccessful or has no body, it closes the response, inserts a copy of the download
 * record marked FAILED with zero progress and time, and returns null. Otherwise it creates the
 * parent folders, lets the worker's copy routine stream the body into the file and returns the
 * copied byte count.
 */
package artwork

import app.db.entity.DownloadEntity
import com.branodor.features.offline.data.worker.DownloadWorker
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class DownloadFileTask(
    private val url: String,
    private val worker: DownloadWorker,
    private val downloadInfo: DownloadEntity,
    private val filePath: String
) {
    /**
     * Set from the body's contentLength, which OkHttp reports as -1 when the length is unknown;
     * any value of zero or less turns off the completeness check below.
     */
    private var expectedLength = 0L

    suspend fun registerAndStart(coroutineScope: CoroutineScope): Long? {
        val httpRequest = Request.Builder().url(this.url)
        worker.tokenManager.getToken()?.let { httpRequest.header("Authorization", "Bearer $it") }
        worker.tokenManager.getProfileId()?.let { httpRequest.header("X-Perfil-ID", it) }

        val okHttpClient = ArtworkDefaults.lazyClient.value
        val response: Response = okHttpClient.newCall(httpRequest.build()).execute()
        val downloadDao = worker.downloadDao
        val downloadRepository = downloadDao

        if (!response.isSuccessful) {
            response.close()
            downloadRepository.insert(downloadInfo.copy(
                status = "FAILED",
                progressPercent = 0,
                downloadedAt = 0L
            ))
            return null
        }

        val body: ResponseBody? = response.body
        if (body == null) {
            response.close()
            downloadRepository.insert(downloadInfo.copy(
                status = "FAILED",
                progressPercent = 0,
                downloadedAt = 0L
            ))
            return null
        }

        val contentLength: Long = body.contentLength()
        val file = File(filePath)
        file.parentFile?.mkdirs()

        expectedLength = contentLength
        // For example, an expected length of 1000 with 600 bytes copied and the worker still
        // running throws IOException, while a length of -1 accepts any count.
        val bytesCopied: Long = DownloadWorker.copyStreamWithProgress(worker, body, file, expectedLength, downloadInfo)

        // This runs before the length check, so a stopped worker that copied only part of the body
        // returns its partial count instead of throwing.
        if (worker.isStopped) {
            return bytesCopied
        }

        // Si el stream terminó antes de tiempo, los bytes copiados no
        // coinciden con el total esperado: se trata como error de E/S.
        if (expectedLength > 0L && bytesCopied != expectedLength) {
            throw IOException(
                "Descarga incompleta: ${bytesCopied} de ${expectedLength} bytes"
            )
        }

        return bytesCopied
    }
}
