/*
 * Holds three untyped slots and one flag whose meaning is fixed by the constructor used. Each
 * group of methods reads the slots only in the role that its constructor set up. As a cache
 * editor, complete and newFile lock on the LaunchSyncJob and use the flag to reject calls after
 * the edit is closed. As a DRM request executor, the two execute methods build headers and bodies
 * and send them through the source factory in primary. As a table observer, onTablesAdded and
 * onTablesRemoved keep per-table counts under a lock. As a track output wrapper, c, g and n
 * forward to another q_2 and cache wrappers for type 3.
 */
package app.media.dispatch

import G2.A_2
import G2.B_2
import G2.t_2
import G2.u_2
import H.m0_2
import U0.s0_2
import okio.Path
import W2.I_2
import W2.q_2
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.F_2
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import com.google.common.collect.ImmutableMap
import r5.s_2
import t3.m_2

class DrmSessionHelper : q_2 {
    /**
     * Main object of the role, such as the wrapped output, the cache entry, the lock, the source
     * factory, the application context or the spatializer.
     */
    val primary: Any?
    var auxiliary: Any? = null
    var secondary: Any? = null
    /**
     * Its meaning depends on the role, for example editor closed, license URL forced, a table
     * count crossing zero, or immersive audio reported.
     */
    var flag: Boolean = false

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, marker: Boolean) {
        // Kind 6 sets up two empty lists and sets the flag. Any other kind allocates two
        // 16-element float arrays instead.
        when (kind) {
            6 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
                auxiliary = ArrayList<Any?>()
                flag = true
            }

            else -> {
                primary = FloatArray(16)
                secondary = FloatArray(16)
                auxiliary = U8.g_2(7, 0.toByte())
            }
        }
    }

    constructor(output: q_2, trackFactory: t3.j_2) {
        primary = output
        secondary = trackFactory
        auxiliary = SparseArray<m_2>()
    }

    constructor(context: Context, looper: Looper, looper1: Looper, listener: D2.D_2, clock: w2.D_2) {
        primary = context.applicationContext
        // auxiliary receives the object clock.a returns for looper, which dispatchPending later
        // posts to.
        auxiliary = clock.a(looper, null)
        secondary = u2.a_2(this, clock.a(looper1, null), listener)
    }

    constructor(context: Context?, runnable: Runnable, disable: Boolean?) {
        // No spatializer is used when context is null, when the audio manager is null, or when
        // disable is true. In that case all slots are null and flag is false.
        val manager: AudioManager? = if (context == null) {
            null
        } else {
            u2.e_2.p(context)
        }
        if (manager != null && (disable == null || !disable)) {
            val spatializer = manager.spatializer
            primary = spatializer
            // flag records whether the immersive audio level was non-zero at construction time.
            flag = spatializer.immersiveAudioLevel != 0
            // Requires a looper on the constructing thread, otherwise Objects.requireNonNull
            // throws NullPointerException. State change callbacks are delivered through this
            // handler.
            val handler = Handler(Objects.requireNonNull(Looper.myLooper()))
            secondary = handler
            val listener = T2.b_2(runnable)
            auxiliary = listener
            spatializer.addOnSpatializerStateChangedListener(D2.H_2(1, handler), listener)
        } else {
            primary = null
            flag = false
            secondary = null
            auxiliary = null
        }
    }

    constructor(licenseUrl: String?, forceLicenseUrl: Boolean, sourceFactory: D1.g_2) {
        // The checked expression is false only when forceLicenseUrl is set and licenseUrl is
        // empty.
        a7.i_2.o(!forceLicenseUrl || !TextUtils.isEmpty(licenseUrl))
        primary = sourceFactory
        secondary = licenseUrl
        flag = forceLicenseUrl
        // Extra request headers; executeKeyRequest copies them while holding this map's lock.
        auxiliary = HashMap<String, String>()
    }

    constructor(owner: H.D_2, node: s0_2, state: m0_2) {
        primary = owner
        secondary = node
        auxiliary = state
        flag = true
    }

    constructor(tableCount: Int) {
        primary = ReentrantLock()
        // One counter per table id, so ids passed later must be below tableCount.
        auxiliary = LongArray(tableCount)
        secondary = BooleanArray(tableCount)
    }

    constructor(job: LaunchSyncJob, entry: CacheEntry) {
        auxiliary = job
        primary = entry
        // Has two slots, so newFile accepts only index 0 or 1.
        secondary = BooleanArray(2)
    }

    fun complete(success: Boolean) {
        val job = auxiliary as LaunchSyncJob
        // Holds the job's monitor so that closing cannot interleave with newFile, which locks the
        // same job.
        synchronized(job) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            // The edit is completed only if the entry still names this editor. Either way the
            // editor is marked closed, so a second call throws IllegalStateException.
            if ((primary as CacheEntry).editor == this) {
                LaunchSyncJob.completeEdit(job, this, success)
            }
            flag = true
        }
    }

    override fun c() {
        (primary as q_2).c()
        // If a track of a type other than 3 or 5 was requested, every cached type 3 wrapper gets i
        // set to true after the forward.
        if (flag) {
            val tracks = auxiliary as SparseArray<*>
            var i = 0
            while (i < tracks.size()) {
                (tracks.valueAt(i) as m_2).i = true
                i++
            }
        }
    }

    @Throws(B_2::class)
    fun executeKeyRequest(uuid: UUID, request: t_2): A_2 {
        var url = request.b
        // The request's own URL is used unless forcing is on or that URL is empty; in either case
        // the configured default in secondary is tried.
        if (flag || TextUtils.isEmpty(url)) {
            url = secondary as String?
        }
        if (!TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>()
            val xmlUuid = t2.k.f
            // Content-Type follows the scheme UUID: t2.k.f gives text/xml plus a SOAPAction
            // header, t2.k.d gives application/json, and any other UUID gives
            // application/octet-stream.
            headers["Content-Type"] =
                if (xmlUuid == uuid) "text/xml" else if (t2.k.d == uuid) "application/json" else "application/octet-stream"
            if (xmlUuid == uuid) {
                headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            @Suppress("UNCHECKED_CAST")
            val extraHeaders = auxiliary as HashMap<String, String>
            synchronized(extraHeaders) {
                // Extra headers are added last, so one with the same name replaces the default set
                // above.
                headers.putAll(extraHeaders)
            }
            return h4.b_2.A((primary as D1.g_2).n(), url, request.a, headers)
        }
        // With neither URL usable, no request is sent. The thrown B_2 carries an empty Uri spec
        // and an IllegalStateException cause.
        val map = Collections.EMPTY_MAP
        val uri = Uri.EMPTY
        a7.i_2.v(uri, "The uri must be set.")
        val spec = z2.m_2(uri, 0L, 1, null, map, 0L, -1L, null, 0)
        val headers = ImmutableMap.of()
        val cause = IllegalStateException("No license URL")
        throw B_2(spec, uri, headers, 0L, cause)
    }

    @Throws(B_2::class)
    fun executeProvisionRequest(request: u_2): A_2 {
        // The body is the JSON prefix, then the raw bytes of request.a inserted without escaping,
        // then the closing suffix.
        val parts = arrayOfNulls<ByteArray>(3)
        val charset = StandardCharsets.UTF_8
        parts[0] = "{\"signedRequest\":\"".toByteArray(charset)
        val suffix = "\"}".toByteArray(charset)
        parts[1] = request.a
        parts[2] = suffix
        // Summing as a long lets the check below catch a total that overflows an int before
        // anything is allocated. With a 100-byte payload, the 18-byte prefix and 2-byte suffix
        // give 120, sent as Content-Length 120.
        var total = 0L
        for (i in 0 until 3) {
            total += parts[i]!!.size.toLong()
        }
        val size = total.toInt()
        a7.i_2.p(total == size.toLong(), "the total number of elements (%s) in the arrays must fit in an int", total)
        val body = ByteArray(size)
        var offset = 0
        for (i in 0 until 3) {
            val part = parts[i]!!
            System.arraycopy(part, 0, body, offset, part.size)
            offset += part.size
        }
        val factory = (primary as D1.g_2).n()
        val values = arrayOfNulls<Any>(4)
        values[0] = "Content-Type"
        val contentType = u5.a_2.i.toString()
        values[1] = contentType
        values[2] = "Content-Length"
        val contentLength = size.toString()
        values[3] = contentLength
        s_2.d("Content-Type", contentType)
        s_2.d("Content-Length", contentLength)
        // The request goes to request.b with only these two headers.
        val headers = ImmutableMap.of(values[0], values[1], values[2], values[3])
        return h4.b_2.A(factory, request.b, body, headers)
    }

    fun newFile(index: Int): Path {
        val job = auxiliary as LaunchSyncJob
        synchronized(job) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            (secondary as BooleanArray)[index] = true
            val file = (primary as CacheEntry).files[index] as Path
            val fileSystem = job.fileSystem
            if (!fileSystem.c(file)) {
                O4.f_2.a(fileSystem.h(file))
            }
            return file
        }
    }

    override fun g(value: W2.B_2) {
        (primary as q_2).g(value)
    }

    fun onTablesAdded(tableIds: IntArray): Boolean {
        val lock = primary as ReentrantLock
        lock.lock()
        var changed: Boolean
        try {
            changed = false
            for (tableId in tableIds) {
                val counts = auxiliary as LongArray
                // Post-increment compares the old value, so only a 0 to 1 transition reports a
                // change. Passing the same id twice in one call, starting from zero, raises the
                // count to 2 but reports one change.
                if (counts[tableId]++ == 0L) {
                    changed = true
                    flag = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    fun onTablesRemoved(tableIds: IntArray): Boolean {
        val lock = primary as ReentrantLock
        lock.lock()
        var changed: Boolean
        try {
            changed = false
            for (tableId in tableIds) {
                val counts = auxiliary as LongArray
                // Likewise, only a 1 to 0 transition counts as a change, and flag is left set for
                // a later reader.
                if (counts[tableId]-- == 1L) {
                    changed = true
                    flag = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    fun dispatchPending() {
        // Posts at most once per batch: the flag is cleared after posting, so later calls do
        // nothing until it is set again.
        if (!flag) {
            return
        }
        val runnable = F_2(15, this)
        (auxiliary as w2.F_2).e(runnable)
        flag = false
    }

    override fun n(id: Int, type: Int): I_2 {
        // Any track type other than 3 and 5 sets the flag that c() checks.
        if (type != 3 && type != 5) {
            flag = true
        }
        val output = primary as q_2
        if (type != 3) {
            return output.n(id, type)
        }
        @Suppress("UNCHECKED_CAST")
        val tracks = auxiliary as SparseArray<m_2>
        // Type 3 outputs are wrapped once per id, so repeated calls with the same id return the
        // same m_2.
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = m_2(output.n(id, type), secondary as t3.j_2)
        tracks.put(id, created)
        return created
    }

    companion object {
        // Keeps only the rotation about the y axis taken from the source matrix.
        @JvmStatic
        fun copyYRotation(rotation: FloatArray, source: FloatArray) {
            Matrix.setIdentityM(rotation, 0)
            // Only elements 8 and 10 of the source are read, and they are scaled to unit length.
            // With x of 0 and z of 2 the length is 2, and the result is the identity.
            val z = source[10]
            val x = source[8]
            val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            rotation[0] = source[10] / length
            rotation[2] = source[8] / length
            rotation[8] = -source[8] / length
            rotation[10] = source[10] / length
        }
    }
}
