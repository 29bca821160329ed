/*
 * Wraps an upstream Media3 DataSource and checks, on each read, how long it has been since the
 * previous read or open finished. Past the limit it closes upstream, reports the gap to the
 * listener and reopens at the byte already reached. Other calls pass straight to upstream. close()
 * or end of input clears the stored spec, so no reopen follows.
 */
package app.diagnostics

import android.net.Uri
import android.os.SystemClock

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Envuelve otra fuente y, si pasa más de [timeoutMs] sin leer, avisa al listener
 * y reabre el stream desde el último byte leído.
 */
class ResumingDataSource(
    private val upstream: DataSource,
    private val listener: (Long) -> Unit,
) : DataSource {

    private val timeoutMs: Long = 60_000L
    private val clock: () -> Long = SystemClock::elapsedRealtime

    /**
     * Counts bytes since the last open(), including those read after any reopen, so each reopen is
     * taken as an offset from the original spec.
     */
    private var bytesRead: Long = 0
    private var lastActivityTime: Long = 0
    private var openDataSpec: DataSpec? = null

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        openDataSpec = dataSpec
        bytesRead = 0
        val contentLength = upstream.open(dataSpec)
        lastActivityTime = clock()
        return contentLength
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val now = clock()
        val diff = now - lastActivityTime

        if (diff > timeoutMs) {
            val spec = openDataSpec
            if (spec != null) {
                upstream.close()
                // Notificar al listener el tiempo sin actividad.
                listener.invoke(diff)
                // Reabrir el stream desde donde se quedó (offset).
                val remaining = bytesRead
                val totalLen = spec.length
                // For a spec of 1000 bytes with 400 already read, the reopen asks for 600 bytes
                // starting 400 bytes in. An unknown length stays unset.
                val remainingLen = if (totalLen != C.LENGTH_UNSET.toLong()) totalLen - remaining else C.LENGTH_UNSET.toLong()
                val start = spec.subrange(remaining, remainingLen)
                // The length returned by this reopen is not used; the caller keeps the length it
                // got from open().
                upstream.open(start)
            }
        }

        val count = upstream.read(buffer, offset, length)
        if (count > 0) {
            bytesRead += count
        } else if (count < 0) {
            openDataSpec = null
        }
        lastActivityTime = clock()
        return count
    }

    override fun getUri(): Uri? {
        return upstream.uri
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return upstream.responseHeaders
    }

    override fun close() {
        openDataSpec = null
        upstream.close()
    }
}
