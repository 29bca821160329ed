package app.ui.compat

import android.content.Context
import app.interceptor.ServerOverrideInterceptor
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the update's APK from the URL the version endpoint gave into the app's cache, and checks
 * that the file arrived whole and is an APK (a zip archive) before handing it on.
 */
class UpdateUrlChecker(private val context: Context) {
    private val client = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(90L, TimeUnit.SECONDS)
        .addInterceptor(ServerOverrideInterceptor())
        .build()

    /**
     * Blocking: run it off the main thread. [progress] gets the percentage (0..100) while the length
     * is known. Throws IOException on an HTTP error, a short download or a file that is not a zip;
     * the partial file is deleted then.
     */
    fun downloadAndVerify(url: String, expectedVersionCode: Int, progress: (Int) -> Unit): File {
        val dir = File(context.cacheDir, "update").apply { mkdirs() }
        val apk = File(dir, "branodor-$expectedVersionCode.apk")
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} al descargar $url")
                val body = response.body ?: throw IOException("Respuesta sin cuerpo: $url")
                val total = body.contentLength()
                var copied = 0L
                var reported = -1
                body.byteStream().use { input ->
                    apk.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            copied += n
                            val percent = if (total > 0) (copied * 100 / total).toInt() else -1
                            if (percent >= 0 && percent != reported) progress(percent).also { reported = percent }
                        }
                    }
                }
                // -1 means the length is unknown; only a known length is checked.
                if (total > 0 && copied != total) throw IOException("Descarga incompleta: $copied de $total bytes")
            }
            val magic = ByteArray(4)
            val read = apk.inputStream().use { it.read(magic) }
            if (read != 4 || magic[0] != 'P'.code.toByte() || magic[1] != 'K'.code.toByte() ||
                magic[2] != 3.toByte() || magic[3] != 4.toByte()) {
                throw IOException("El archivo descargado no es un APK")
            }
            return apk
        } catch (e: IOException) {
            apk.delete()
            throw e
        }
    }
}
