/*
 * Gathers unrelated static helpers in one companion object. It holds cached vector icons, media
 * error checks, and pointer loops that drive text selection from mouse and touch presses. It also
 * has HTTP header building, checking and merging, socket stream wrappers, a fetch that follows
 * redirects, Android chip views, callable-signature rendering and type substitution. The rest are
 * Compose functions that drive the composer directly. Shared state lives in two places: the icon
 * cache fields, filled on first read, and values kept in the composer's remembered slots. Each
 * composable opens a restart group, computes dirty bits and then either skips or emits balanced
 * groups and nodes. It ends by registering a restart lambda that replays the call with the same
 * arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.common

import androidx.compose.runtime.Composer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.versionedparcelable.ParcelImpl
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.PlaylistModel
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SharedUtils {
    @JvmField
    val toStringMode: Int = 17

    abstract fun describe(): String

    /**
     * toStringMode is a non-open val set to 17, so the when takes the describe() branch and
     * subclasses control the text only through describe().
     */
    override fun toString(): String =
        when (toStringMode) {
            17 -> describe()
            else -> super.toString()
        }

    /**
     * The fields here are mutable statics with no locking. The icon getters below fill them on
     * first read and reuse them afterwards.
     */
    companion object {
        /**
         * Null until videoLibraryIcon is first read, then holds the built ImageVector. Setting it
         * back to null makes the next read build the icon again.
         */
        @JvmField
        var cachedVideoLibraryIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        var cachedHdIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedIconC: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedIconE: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedIconF: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Builds the icon once from the call sequence below, stores it in cachedVideoLibraryIcon,
         * and returns the cached object on every later read. The check and the store are not
         * locked, so two threads that both see null each build an icon and the later store wins.
         * Each caller still receives a fully built icon.
         */
        @JvmStatic
        val videoLibraryIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                val library = cachedVideoLibraryIcon
                if (library != null) return library

                val builder = J0.e_2("Filled.VideoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = D0.V_2(D0.v_2.b)
                // The calls on path run in this exact order, and together they form the icon's
                // geometry. Reordering, adding or dropping a call changes the drawing.
                val path = G9.o_2(1, false)
                path.t(4.0f, 6.0f)
                path.r(2.0f, 6.0f)
                path.y(14.0f)
                path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.q(14.0f)
                path.y(-2.0f)
                path.r(4.0f, 20.0f)
                path.r(4.0f, 6.0f)
                path.l()
                path.t(20.0f, 2.0f)
                path.r(8.0f, 2.0f)
                path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.y(12.0f)
                path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.q(12.0f)
                path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.r(22.0f, 4.0f)
                path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.l()
                path.t(12.0f, 14.5f)
                path.y(-9.0f)
                path.s(6.0f, 4.5f)
                path.s(-6.0f, 4.5f)
                path.l()
                // J0.e_2.a receives path.a only after the last path call, and builder.b() runs
                // only after that. Building earlier would leave the commands out of the icon.
                J0.e_2.a(builder, path.a, fill)
                val icon = builder.b()
                cachedVideoLibraryIcon = icon
                return icon
            }

        /**
         * Same build-once scheme as videoLibraryIcon, with its own cache field and its own path
         * sequence. The two getters share no state.
         */
        @JvmStatic
        val hdIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                val cached = cachedHdIcon
                if (cached != null) return cached

                val builder = J0.e_2("Filled.Hd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = D0.V_2(D0.v_2.b)
                val path = G9.o_2(1, false)
                path.t(19.0f, 3.0f)
                path.r(5.0f, 3.0f)
                path.n(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.y(14.0f)
                path.n(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.q(14.0f)
                path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.r(21.0f, 5.0f)
                path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.l()
                path.t(11.0f, 15.0f)
                path.r(9.5f, 15.0f)
                path.y(-2.0f)
                path.q(-2.0f)
                path.y(2.0f)
                path.r(6.0f, 15.0f)
                path.r(6.0f, 9.0f)
                path.q(1.5f)
                path.y(2.5f)
                path.q(2.0f)
                path.r(9.5f, 9.0f)
                path.r(11.0f, 9.0f)
                path.y(6.0f)
                path.l()
                path.t(13.0f, 9.0f)
                path.q(4.0f)
                path.n(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                path.y(4.0f)
                path.n(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.q(-4.0f)
                path.r(13.0f, 9.0f)
                path.l()
                path.t(14.5f, 13.5f)
                path.q(2.0f)
                path.y(-3.0f)
                path.q(-2.0f)
                path.y(3.0f)
                path.l()
                J0.e_2.a(builder, path.a, fill)
                val icon = builder.b()
                cachedHdIcon = icon
                return icon
            }

        /**
         * Reads a nested Bundle under the session-token key and, inside it, the Parcelable under
         * "a", and returns that parcel's p when it is a ParcelImpl. A missing outer Bundle falls
         * through to null. A wrong inner type raises IllegalArgumentException, a RuntimeException,
         * so it is caught and also gives null. Any RuntimeException thrown while unmarshalling is
         * handled the same way.
         */
        @JvmStatic
        fun readSessionToken(bundle: Bundle): h4.e_2? {
            try {
                val tokenBundle = bundle.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")
                if (tokenBundle != null) {
                    // The class loader must be set before the inner getParcelable. Bundle
                    // unparcels values lazily, and a ParcelImpl needs a loader that can see app
                    // classes. Without it the read fails with a RuntimeException and the method
                    // returns null.
                    tokenBundle.classLoader = SharedUtils::class.java.classLoader
                    val parcel = tokenBundle.getParcelable<Parcelable>("a")
                    if (parcel !is ParcelImpl) {
                        throw IllegalArgumentException("Invalid parcel")
                    }
                    return parcel.p
                }
            } catch (ignored: RuntimeException) {
                // An unreadable token is treated as absent.
            }
            return null
        }

        /**
         * True only on API level 34, and only for a NoSuchMethodError whose message contains the
         * NotProvisionedException constructor descriptor. A null message makes the safe call yield
         * null, and null == true is false.
         */
        @JvmStatic
        fun isNotProvisionedError(throwable: Throwable): Boolean =
            Build.VERSION.SDK_INT == 34 &&
                throwable is NoSuchMethodError &&
                throwable.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true

        /**
         * Same test as isNotProvisionedError, matching the ResourceBusyException constructor
         * instead. Any other SDK level returns false without reading the throwable.
         */
        @JvmStatic
        fun isResourceBusyError(throwable: Throwable): Boolean =
            Build.VERSION.SDK_INT == 34 &&
                throwable is NoSuchMethodError &&
                throwable.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true

        /**
         * The first test compares the high and low 32 bits of the top-left value. The next three
         * require f, g and h to equal that value exactly. The compare is on raw bits, so 0.0f and
         * -0.0f count as different. Example: four fields holding 8.0f in both halves return true,
         * while a top-left with 8.0f high and 4.0f low fails the first test.
         */
        @JvmStatic
        fun isUniformCornerRadius(rect: C0.d_2): Boolean {
            val topLeft = rect.e
            return topLeft ushr 32 == (0xffffffffL and topLeft) &&
                topLeft == rect.f &&
                topLeft == rect.g &&
                topLeft == rect.h
        }

        /**
         * Splits cornerRadius into a float from its high half and a float from its low half. It
         * packs them back with the high half first and passes that one value as each of the last
         * four C0.d_2 arguments. Example: a cornerRadius holding 6.0f in both halves yields a rect
         * whose four radius values all hold 6.0f in both halves.
         */
        @JvmStatic
        fun uniformRoundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): C0.d_2 {
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return C0.d_2(left, top, right, bottom, packed, packed, packed, packed)
        }

        /**
         * Handles one selection gesture from a down event, and bit 0 of downEvent.e picks one of
         * two branches. Both branches call observer.g once before the drag. Each then follows the
         * drag with z.g0_2.d and its own callback, and consumes the pending changes that Q0.u_2.c
         * accepts if the drag completed. The call to observer.f() sits in a finally, so it runs on
         * normal end, on failure and on cancellation once the try is entered.
         */
        @JvmStatic
        suspend fun mouseSelection(
            pointerScope: Q0.N_2,
            observer: H2.f_2,
            clickCounter: D3.F_2,
            downEvent: Q0.m_2,
        ) {
            // Only the first change is used. An empty change list throws IndexOutOfBoundsException
            // here, before any state is touched.
            val downChange = (downEvent.a as List<*>)[0] as Q0.v_2
            if ((downEvent.e and 1) != 0) {
                val position = downChange.c
                val manager = observer.s as X.m0_2
                val textState = manager.d
                // Returns with no side effects when manager.d is null, its d() is null, or
                // manager.k() is false. The try has not started yet, so observer.f() is not called
                // on this path.
                if (textState == null || textState.d() == null || !manager.k()) return
                manager.t = -1
                val magnifier = manager.l_2
                // B0.x_2.a runs on manager.l_2 only when it is non-null. The other branch does the
                // same before its own observer.g call.
                if (magnifier != null) {
                    B0.x_2.a(magnifier)
                }
                observer.g(manager.n(), position, false, X.D_2.d)
                try {
                    downChange.a()
                    // The Boolean result tells whether the drag completed. Only a completed drag
                    // leads to consuming the scope's pending changes, and a cancelled or
                    // incomplete one leaves them untouched.
                    val dragCompleted = z.g0_2.d(pointerScope, downChange.a, S.c_2(7, observer)) as Boolean
                    if (dragCompleted) {
                        // Walks the scope's current change list by index and calls a() on each
                        // change that Q0.u_2.c accepts. A list holding another type fails at the
                        // cast.
                        val changes = pointerScope.u.H.a as List<*>
                        for (index in 0 until changes.size) {
                            val change = changes[index] as Q0.v_2
                            if (Q0.u_2.c(change)) {
                                change.a()
                            }
                        }
                    }
                } finally {
                    // Runs after a completed drag, an incomplete one, an exception from
                    // downChange.a() or z.g0_2.d, and coroutine cancellation alike.
                    observer.f()
                }
            } else {
                // Maps the click count to an adjustment: 1 gives X.D_2.d and 2 gives X.D_2.e. Any
                // other count, including 0 and anything from 3 up, gives X.D_2.f. Example: a
                // triple click (clicks = 3) uses X.D_2.f and also sets observer.q below.
                val clicks = clickCounter.q
                val singleClickAdjustment: G3.i1_2 = X.D_2.d
                val adjustment: G3.i1_2 = if (clicks == 1) {
                    singleClickAdjustment
                } else if (clicks == 2) {
                    X.D_2.e
                } else {
                    X.D_2.f
                }
                val position = downChange.c
                val manager = observer.s as X.m0_2
                // This branch checks manager.k() and a zero-length manager.n().a.q before
                // manager.d, which is the reverse of the other branch's order. A failing check
                // returns before any state changes.
                if (!manager.k() || manager.n().a.q.length == 0) return
                val textState = manager.d
                if (textState == null || textState.d() == null) return
                val magnifier = manager.l_2
                if (magnifier != null) {
                    B0.x_2.a(magnifier)
                }
                // manager.o takes the down position before observer.g reads it back, so the call
                // sees this press and not an older one. manager.t and manager.h(true) are also set
                // before the call.
                manager.o = position
                manager.t = -1
                manager.h(true)
                val selectionEnd = observer.g(manager.n(), manager.o, true, adjustment)
                // Two or more clicks set observer.q to true and store g's return value in
                // observer.r, wrapped by h1.N_2. A single click leaves both as they were.
                if (clicks >= 2) {
                    observer.q = true
                    observer.r = h1.N_2(selectionEnd)
                }
                try {
                    // consumeOnEnd starts true for every adjustment except the single-click one.
                    // It is passed by reference into the A6.e_2 callback, which may change it
                    // during the drag. Example: a single click starts it false, so a completed
                    // drag consumes nothing unless the callback flips it to true.
                    val consumeOnEnd = Ref.BooleanRef()
                    consumeOnEnd.element = adjustment != singleClickAdjustment
                    val dragCompleted = z.g0_2.d(
                        pointerScope,
                        downChange.a,
                        A6.e_2(observer, adjustment, consumeOnEnd, 10),
                    ) as Boolean
                    if (dragCompleted && consumeOnEnd.element) {
                        val changes = pointerScope.u.H.a as List<*>
                        for (index in 0 until changes.size) {
                            val change = changes[index] as Q0.v_2
                            if (Q0.u_2.c(change)) {
                                change.a()
                            }
                        }
                    }
                } finally {
                    observer.f()
                }
            }
        }

        /**
         * Takes names and values alternately, so ("Accept", " text/plain ") yields one Accept
         * header with value text/plain. The array is cloned before trimming, which leaves the
         * caller's vararg array as passed. An odd count, a null element, a bad name or a bad value
         * throws IllegalArgumentException before okhttp3 is reached. Zero arguments pass every
         * check and give an empty Headers.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): okhttp3.Headers {
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            val trimmed = namesAndValues.clone() as Array<String?>
            for (index in trimmed.indices) {
                // Every element is null-checked and trimmed before any name is checked. So a null
                // anywhere fails first, even when an earlier name is invalid.
                val value = trimmed[index] ?: throw IllegalArgumentException("Headers cannot be null")
                trimmed[index] = value.trim()
            }
            for (index in trimmed.indices step 2) {
                // The !! cannot fail, because the previous loop already threw on every null.
                val name = trimmed[index]!!
                val value = trimmed[index + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            // The cast passes because Array<String?> and Array<String> share one JVM array type,
            // and no element is null after the first loop.
            return okhttp3.Headers.headersOf(*(trimmed as Array<String>))
        }

        @JvmStatic
        fun resolveAnnotations(context: G9.z_2, annotationsOwner: K8.b_2): H8.c_2 =
            H8.c_2(context, annotationsOwner, false)

        /**
         * Builds one U9.F_2 from the socket and uses it twice. It goes into the inner U9.c_2 over
         * the socket's output stream and into the outer U9.c_2 that wraps the inner one.
         * getOutputStream throws IOException on a closed or unconnected socket, and that happens
         * before either U9.c_2 exists.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createSocketSink(socket: Socket): U9.c_2 {
            val timeout = U9.F_2(socket)
            val outputStream = socket.getOutputStream()
            val sink = U9.c_2(1, outputStream, timeout)
            return U9.c_2(0, timeout, sink)
        }

        /**
         * Unlike createSocketSource, this pairs the stream with a fresh U9.I_2 rather than a
         * U9.F_2 built from a socket.
         */
        @JvmStatic
        fun createBufferedSource(source: InputStream): U9.d_2 =
            U9.d_2(source, U9.I_2())

        /**
         * Mirror of createSocketSink for reading. One U9.F_2 goes both to the inner U9.d_2 over
         * the input stream and to the outer U9.d_2 wrapping it. An IOException from getInputStream
         * propagates before either is built.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createSocketSource(socket: Socket): U9.d_2 {
            val timeout = U9.F_2(socket)
            val inputStream = socket.getInputStream()
            val source = U9.d_2(inputStream, timeout)
            return U9.d_2(timeout, source)
        }

        @JvmStatic
        fun bufferSink(sink: U9.E_2): U9.z_2 = U9.z_2(sink)

        @JvmStatic
        fun bufferSource(source: U9.G_2): U9.A_2 = U9.A_2(source)

        /**
         * Runs block with receiver and coroutine and turns any Throwable into an x9.s_2 result
         * instead of letting it escape. A COROUTINE_SUSPENDED result is returned unchanged. Any
         * other result goes to coroutine.Q. If Q returns x9.A_2.e the method returns
         * COROUTINE_SUSPENDED. If Q returns an x9.s_2 its field a is thrown, and otherwise
         * x9.A_2.D(state) is the result. An exception from block therefore reaches the caller only
         * when Q hands it back as an x9.s_2.
         */
        @JvmStatic
        fun runInCoroutine(coroutine: C9.q_2, receiver: C9.q_2, block: (Any?, Any?) -> Any?): Any? {
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (throwable: Throwable) {
                x9.s_2(throwable, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.Q(result)
                // Both marker tests use identity (!==), so only the exact x9.A_2.e object counts,
                // never a value that merely equals it.
                if (state !== x9.A_2.e) {
                    if (state is x9.s_2) {
                        throw state.a
                    }
                    outcome = x9.A_2.D(state)
                }
            }
            return outcome
        }

        /**
         * Waits for a second press on the first change's id through z.g0_2.b. It returns quietly
         * when none arrives or when the second press fails the touchSlop test. Otherwise it
         * reports observer.d at the new position with X.N_2.a and follows the drag from the second
         * press with an M.e0_2 callback. A completed drag ends in observer.a() and an incomplete
         * one in observer.onCancel(). The early returns call neither.
         */
        @JvmStatic
        suspend fun selectionDragAfterSecondDown(pointerScope: Q0.N_2, observer: M.n0_2, downEvent: Q0.m_2) {
            try {
                val firstChange = (downEvent.a as List<*>).first() as Q0.v_2
                val secondDown = z.g0_2.b(pointerScope, firstChange.a) as Q0.v_2? ?: return
                val position = secondDown.c
                val touchSlop = z.g0_2.f(pointerScope.d(), firstChange.i)
                // The press counts only when C0.b_2.d of C0.b_2.e(first position, second position)
                // is strictly below touchSlop. A value equal to the slop returns. A NaN also
                // returns, because the negated comparison is then true.
                if (!(C0.b_2.d(C0.b_2.e(firstChange.c, position)) < touchSlop)) return
                observer.d(position, X.N_2.a)
                val dragCompleted = z.g0_2.d(pointerScope, secondDown.a, M.e0_2(observer, 1)) as Boolean
                if (dragCompleted) {
                    val changes = pointerScope.u.H.a as List<*>
                    for (index in 0 until changes.size) {
                        val change = changes[index] as Q0.v_2
                        if (Q0.u_2.c(change)) {
                            change.a()
                        }
                    }
                    observer.a()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                // onCancel() runs before the exception is rethrown, so the observer is told even
                // when the coroutine is cancelled mid-drag. Rethrowing keeps the cancellation
                // visible to the caller.
                observer.onCancel()
                throw e
            }
        }

        /**
         * Starts a selection at the first change, then waits up to the long-press timeout for
         * pointerScope.j with an X.L_2 callback that can write dragOffset. The X.m_2 result picks
         * the path. When j times out and returns null, the ?: treats it as Timeout.
         */
        @JvmStatic
        suspend fun selectionDragAfterDown(
            pointerScope: Q0.N_2,
            observer: M.n0_2,
            downEvent: Q0.m_2,
            clickCount: Int,
        ) {
            try {
                val firstChange = (downEvent.a as List<*>).first() as Q0.v_2
                val pointerId = firstChange.a
                // More than two clicks use X.D_2.f and anything else uses X.D_2.e. Example:
                // clickCount 2 gives e and clickCount 3 gives f, so a single click also starts
                // with e here.
                observer.d(firstChange.c, if (clickCount > 2) X.D_2.f else X.D_2.e)
                val dragOffset = Ref.LongRef()
                // Offset with both coordinates NaN: no drag seen yet.
                dragOffset.element = 9205357640488583168L
                // The timeout comes from pointerScope.d().c(), so it follows the scope's own
                // configuration rather than a fixed value.
                val longPressTimeout = pointerScope.d().c()
                val pressResult = pointerScope.j(longPressTimeout, X.L_2(pointerId, dragOffset, null)) as X.m_2?
                    ?: X.m_2.Timeout
                // Cancel calls onCancel() and Up calls a(), and both end the gesture. Drag reports
                // the recorded offset through observer.e and goes on, while Timeout goes on
                // without a report. Either way z.g0_2.d then follows the pointer, and completion
                // ends in a() while anything else ends in onCancel().
                if (pressResult == X.m_2.Cancel) {
                    observer.onCancel()
                    return
                }
                if (pressResult == X.m_2.Up) {
                    observer.a()
                    return
                }
                if (pressResult == X.m_2.Drag) {
                    observer.e(dragOffset.element)
                }
                val dragCompleted = z.g0_2.d(pointerScope, pointerId, M.e0_2(observer, 2)) as Boolean
                if (dragCompleted) {
                    val changes = pointerScope.u.H.a as List<*>
                    for (index in 0 until changes.size) {
                        val change = changes[index] as Q0.v_2
                        if (Q0.u_2.c(change)) {
                            change.a()
                        }
                    }
                    observer.a()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        /**
         * Reads Main-pass events from pointerScope.a and drops each one until every change in an
         * event passes Q0.u_2.a, then returns that event. The only exits are this return or an
         * exception from the suspending read, such as cancellation.
         */
        @JvmStatic
        suspend fun awaitMatchingPointerEvent(pointerScope: Q0.N_2): Q0.m_2 {
            while (true) {
                val event = pointerScope.a(Q0.n_2.Main) as Q0.m_2
                val changes = event.a as List<*>
                var allMatch = true
                for (index in 0 until changes.size) {
                    if (!Q0.u_2.a(changes[index] as Q0.v_2)) {
                        allMatch = false
                        break
                    }
                }
                // allMatch starts true, so an event with no changes is returned at once.
                if (allMatch) return event
            }
        }

        /**
         * Returns at once when the lifecycle is already STARTED or RESUMED, because
         * Lifecycle.State compares by order. Otherwise it suspends until the continuation held by
         * the O4.c_2 observer is resumed.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: androidx.lifecycle.Lifecycle) {
            if (lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.STARTED) return
            var observer: androidx.lifecycle.LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = O4.c_2(continuation)
                    // The block runs before the coroutine suspends, so observer is set by the time
                    // the finally reads it.
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                // Removes the observer whether the wait ended by resume, by cancellation or by an
                // exception, so no observer stays registered on the lifecycle.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        /**
         * Builds a focusable, clickable one-line TextView with a start icon, whose background,
         * text color and icon tint follow view state. Long text is cut at the end. Example with
         * isSelected true: at rest the chip uses the selected fill, stroke and text color, and
         * when focused it switches to the focused values as any chip does.
         */
        @JvmStatic
        fun createChipView(
            context: Context,
            text: String,
            iconRes: Int,
            isSelected: Boolean,
            onClick: () -> Unit,
        ): TextView {
            // Only this idle background depends on isSelected. The focused and selected entries
            // below are the same for every chip.
            val idleBackground = if (isSelected) {
                roundedBackground(context, -14020586, 1508182292, 1)
            } else {
                roundedBackground(context, -15066578, 620756991, 1)
            }
            // StateListDrawable uses the first entry whose states match, so order matters. Focused
            // is tried before selected, and the empty state set matches anything, so it must stay
            // last or it would hide the other two.
            val backgroundSelector = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_focused), roundedBackground(context, -1767148, -1767148, 1))
                addState(intArrayOf(android.R.attr.state_selected), roundedBackground(context, -15066578, -1767148, 2))
                addState(intArrayOf(), idleBackground)
            }
            // Focused uses -1, and every other state uses the color picked by isSelected. The
            // empty array is again the catch-all and comes last. The same list tints the icon, so
            // text and icon change together.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(-1, if (isSelected) -34171 else -1),
            )

            val content = TextView(context).apply {
                this.text = text
                textSize = 15.0f
                typeface = W5.r.a
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                isFocusable = true
                isClickable = true
                setPadding(dpToPx(16, context), dpToPx(11, context), dpToPx(14, context), dpToPx(11, context))

                // mutate() gives this chip its own drawable state, so the tint applied below does
                // not reach other users of the same resource. If getDrawable yields null the chip
                // shows no icon.
                val icon = context.getDrawable(iconRes)?.mutate()
                // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they
                // are set by hand here. Empty bounds would draw nothing. setTextWithIcon later
                // reuses this 20dp width for replacement icons.
                icon?.setBounds(0, 0, dpToPx(20, context), dpToPx(20, context))
                setCompoundDrawablesRelative(icon, null, null, null)
                compoundDrawablePadding = dpToPx(12, context)

                background = backgroundSelector
                setTextColor(colorStateList)
                compoundDrawableTintList = colorStateList

                // onClick runs on every click and is given nothing, not even the view.
                setOnClickListener {
                    onClick()
                }
            }

            return content
        }

        /**
         * Multiplies by density and truncates toward zero, without rounding. Example: at density
         * 2.75, 11 gives 30.25 and returns 30, 16 gives 44, and 1 gives 2.75 and returns 2.
         */
        @JvmStatic
        fun dpToPx(value: Int, context: Context): Int =
            (value * context.resources.displayMetrics.density).toInt()

        /**
         * The corner radius is fixed at 11dp for every caller, and only the fill, stroke color and
         * stroke width vary. strokeWidthDp goes through dpToPx, so a width of 1 at density 2.75
         * gives a 2px stroke.
         */
        @JvmStatic
        fun roundedBackground(context: Context, fillColor: Int, strokeColor: Int, strokeWidthDp: Int): GradientDrawable {
            val drawable = u.a_2.i(0)
            drawable.setCornerRadius(dpToPx(11, context).toFloat())
            drawable.setColor(fillColor)
            drawable.setStroke(dpToPx(strokeWidthDp, context), strokeColor)
            return drawable
        }

        /**
         * Replaces the text and the start icon together. The new icon is a square the size of the
         * current start drawable's width, so it keeps the size set by createChipView.
         */
        @JvmStatic
        fun setTextWithIcon(view: TextView, texto: String, iconRes: Int) {
            // Returns before touching the icon when the text already matches. A call with the same
            // text but a different iconRes keeps the old icon.
            if (view.text.toString() == texto) return
            view.text = texto
            val current = view.compoundDrawablesRelative[0]
            // With no current start drawable the size is 0, so the new icon gets empty bounds.
            val size = current?.bounds?.width() ?: 0
            val icon = view.context.getDrawable(iconRes)?.mutate()
            icon?.setBounds(0, 0, size, size)
            view.setCompoundDrawablesRelative(icon, null, null, null)
        }

        /**
         * Sends body to url through a z2.B_2 wrapper over dataSource and returns the bytes read by
         * s5.f_2.b, wrapped as G2.A_2. Only 307 and 308 responses that carry a Location header are
         * followed, and at most five times. Each redirect rebuilds the current spec with the new
         * Uri and tries again. Any Exception, including an unfollowed z2.w_2, is rethrown inside a
         * G2.B_2 built from the original requestSpec and the wrapper's r, p.e() and q.
         */
        @JvmStatic
        @Throws(G2.B_2::class)
        fun fetchFollowingRedirects(
            dataSource: z2.h_2,
            url: String,
            body: ByteArray,
            headers: Map<String, String>,
        ): G2.A_2 {
            val statsDataSource = z2.B_2(dataSource)
            val uri = Uri.parse(url)
            a7.i_2.v(uri, "The uri must be set.")
            val requestSpec = z2.m_2(uri, 0L, 2, body, headers, 0L, -1L, null, 1)
            var redirectCount = 0
            var dataSpec = requestSpec
            try {
                while (true) {
                    val inputStream = z2.k(statsDataSource, dataSpec)
                    try {
                        val bytes = s5.f_2.b(inputStream)
                        // loadInfo always names requestSpec, even after redirects. f and g come
                        // from the wrapper, and d is the length of the final response only.
                        val loadInfo = N2.r(-1L, requestSpec, SystemClock.elapsedRealtime())
                        loadInfo.f = statsDataSource.r
                        loadInfo.g = statsDataSource.s
                        loadInfo.d = bytes.size.toLong()
                        val loadEvent = N2.s_2(loadInfo)
                        val payload = V.p_2(4, bytes)
                        payload.r_2 = loadEvent
                        return G2.A_2(payload)
                    } catch (error: z2.w_2) {
                        val responseCode = error.r
                        var location: String? = null
                        // Example: a chain of six 307 responses follows five, and the sixth z2.w_2
                        // is rethrown and wrapped. A 302, or a 307 with no Location entry or an
                        // empty one, fails on the first response. Only the first Location value is
                        // used.
                        if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                            val headerFields = error.s
                            if (headerFields != null) {
                                val values = headerFields["Location"]
                                if (values != null && values.isNotEmpty()) {
                                    location = values[0]
                                }
                            }
                        }
                        // Throwing here leaves the inner try. The finally still passes inputStream
                        // to w2.J_2.h, and the outer catch wraps the error.
                        if (location == null) throw error
                        redirectCount++
                        val builder = dataSpec.a()
                        builder.a = Uri.parse(location)
                        dataSpec = builder.a()
                    } finally {
                        // Runs for every attempt, whether it succeeded, redirected or failed, so
                        // each stream is passed to w2.J_2.h before the next attempt or before the
                        // return completes.
                        w2.J_2.h(inputStream)
                    }
                }
            } catch (error: Exception) {
                // Catches every Exception from the loop, so callers see only G2.B_2 from it.
                // Errors that are not Exceptions pass through unwrapped.
                throw G2.B_2(requestSpec, statsDataSource.r, statsDataSource.p.e(), statsDataSource.q, error)
            }
        }

        /**
         * True only when the AssertionError has a cause and its message contains "getsockname
         * failed". A null message gives false.
         */
        @JvmStatic
        fun isGetsockNameError(throwable: AssertionError): Boolean =
            throwable.cause != null &&
                throwable.message?.contains("getsockname failed") == true

        /**
         * Compares case-insensitively and returns false for the eight names listed, such as
         * "keep-alive" or "te". Every other name returns true, for example "Cache-Control".
         */
        @JvmStatic
        fun isNotHopByHopHeader(name: String): Boolean =
            !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)

        /**
         * Accepts only characters from '!' to '~'. That excludes space, tab, control characters
         * and anything outside ASCII. Example: "X Y" fails at index 1 with char code 0x20. An
         * empty name fails first with "name is empty". Both failures are IllegalArgumentException
         * thrown by require.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            name.indices.forEach { index ->
                val ch = name[index]
                require(ch in '!'..'~') {
                    H9.b_2.i("Unexpected char %#04x at %d in header name: %s", ch.code, index, name)
                }
            }
        }

        /**
         * The range test runs first, so start -1 with end -2 throws IndexOutOfBoundsException
         * rather than IllegalArgumentException. Example: start 2, end 5, size 4 throws
         * IndexOutOfBounds, and start 3, end 1, size 4 throws IllegalArgument. Start 2, end 2,
         * size 4 passes as an empty range.
         */
        @JvmStatic
        fun checkFromToBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        /**
         * Like checkHeaderName but also allows space and tab, and an empty value passes.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            value.indices.forEach { index ->
                val ch = value[index]
                require(ch == '\t' || ch in ' '..'~') {
                    // The value text is added to the message only when H9.b_2.q(name) is false.
                    // For names where it returns true, the exception omits the value.
                    H9.b_2.i("Unexpected char %#04x at %d in %s value", ch.code, index, name) +
                        if (H9.b_2.q(name)) "" else ": $value"
                }
            }
        }

        /**
         * Merges two header sets, with second winning on shared names. Every header kept is passed
         * to j on the G9.o_2 instance, and k() builds the result. Example: first has Cache-Control
         * a and Content-Type x, and second has Cache-Control b and Content-Type y. The result
         * holds Content-Type x and Cache-Control b.
         */
        @JvmStatic
        fun combineHeaders(first: okhttp3.Headers, second: okhttp3.Headers): okhttp3.Headers =
            G9.o_2(0, false).apply {
                var index = 0
                while (index < first.size) {
                    val name = first.name(index)
                    val value = first.value(index)
                    if (!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) {
                        // A first-set header that passed the Warning test is dropped when second
                        // has the same name. That applies only to names other than Content-Length,
                        // Content-Encoding and Content-Type that isNotHopByHopHeader accepts.
                        // Those three names and hop-by-hop names always keep the first set's
                        // value.
                        if (!"Content-Length".equals(name, ignoreCase = true) &&
                            !"Content-Encoding".equals(name, ignoreCase = true) &&
                            !"Content-Type".equals(name, ignoreCase = true) &&
                            isNotHopByHopHeader(name) &&
                            second.get(name) != null
                        ) {
                            index += 1
                            continue
                        }
                        j(name, value)
                    }
                    index += 1
                }

                // The second pass adds second's headers in their own order, repeats included. It
                // skips the three content headers and hop-by-hop names, so the first set's
                // versions of those are never replaced.
                index = 0
                while (index < second.size) {
                    val name = second.name(index)
                    if (!"Content-Length".equals(name, ignoreCase = true) &&
                        !"Content-Encoding".equals(name, ignoreCase = true) &&
                        !"Content-Type".equals(name, ignoreCase = true) &&
                        isNotHopByHopHeader(name)
                    ) {
                        j(name, second.value(index))
                    }
                    index += 1
                }
            }.k()

        /**
         * Builds name, then the parameters in parentheses, then the return part. Bit 1 of flags
         * adds the name and bit 0 adds the return part, so 3 gives both and 0 gives only the
         * parenthesized list. A v8.i_2 is written as "<init>" with return "V". Any other
         * descriptor must be a y8.k, or the name cast throws ClassCastException.
         */
        @JvmStatic
        fun renderMethodSignature(descriptor: v8.s_2, flags: Int): String {
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            return buildString {
                if (withName) {
                    append(
                        when (descriptor) {
                            is v8.i_2 -> "<init>"
                            else -> (descriptor as y8.k).name.b()
                        },
                    )
                }
                append("(")
                val receiver = descriptor.Y()
                val mappingMode = t9.c_2.p
                // The receiver, when present, is mapped before the value parameters. All of them
                // go through O9.d_2.C with M8.q_2.k and t9.c_2.p, so they share one mapping mode.
                if (receiver != null) {
                    append(O9.d_2.C(receiver.b(), M8.q_2.k, mappingMode) as M8.k)
                }
                for (parameter in descriptor.r1() as List<y8.O_2>) {
                    append(O9.d_2.C((parameter as y8.P_2).b(), M8.q_2.k, mappingMode) as M8.k)
                }
                append(")")
                if (withReturnType) {
                    if (descriptor !is v8.i_2) {
                        val type = descriptor.returnType!!
                        // When s8.h_2.D(type, s8.m_2.d) is true, "V" is written unless
                        // k9.Y.e(returnType) is true or the descriptor is a y8.G_2. In those two
                        // cases the mapped type is written, as it is whenever D is false.
                        // returnType!! throws on a descriptor without one.
                        if (s8.h_2.D(type, s8.m_2.d)) {
                            if (!k9.Y.e(descriptor.returnType!!) && descriptor !is y8.G_2) {
                                append("V")
                            } else {
                                append(O9.d_2.C(descriptor.returnType!!, M8.q_2.k, mappingMode) as M8.k)
                            }
                        } else {
                            append(O9.d_2.C(descriptor.returnType!!, M8.q_2.k, mappingMode) as M8.k)
                        }
                    } else {
                        append("V")
                    }
                }
            }
        }

        /**
         * Returns null unless W8.d_2.o(callable) is false, the container is a v8.e_2 whose name.q
         * is false, and callable.a() is a y8.I_2. Then the container and the signature of
         * callable.a() with flags 3 go to android.support.v4.media.session.b_2.Q.
         */
        @JvmStatic
        fun computeJvmSignature(callable: v8.b_2): String? {
            if (!W8.d_2.o(callable)) {
                val container = callable.p_4() as? v8.e_2
                if (container != null && !container.name.q) {
                    val original = callable.a() as? y8.I_2
                    if (original != null) {
                        return android.support.v4.media.session.b_2.Q(container, renderMethodSignature(original, 3))
                    }
                }
            }
            return null
        }

        /**
         * A k9.s_2 gets a new k9.s_2 with its parameters unchanged, the processed arguments and
         * true. Anything else goes to X8.d_2 with 0.
         */
        @JvmStatic
        fun substituteTypes(settings: k9.T_2): k9.T_2 {
            if (settings is k9.s_2) {
                val argumentTypes = settings.c
                val parameters = settings.b
                // Pairs each argument in c with the parameter at the same index in b and passes
                // each pair through createCapturedIfNeeded. zip stops at the shorter list, so the
                // new array has as many entries as the shorter of the two.
                val capturedArguments = argumentTypes.zip(parameters).map { (projection, parameter) ->
                    createCapturedIfNeeded(projection, parameter)
                }.toTypedArray()
                return k9.s_2(parameters, capturedArguments, true)
            }
            return X8.d_2(settings, 0)
        }

        /**
         * Turns one projection into the argument to use for parameter, and takes one of four paths
         * depending on the parameter and the projection.
         */
        @JvmStatic
        fun createCapturedIfNeeded(projection: k9.P_2, parameter: v8.N_2?): k9.P_2 {
            // A null parameter, or a projection.a() of 1, returns projection unchanged.
            if (parameter != null && projection.a() != 1) {
                // When parameter.D0() equals projection.a(), the result comes from projection
                // alone. With projection.c() true it is built lazily through k9.y_2 on storage
                // manager j9.k.e, and otherwise directly from projection.b(). When they differ,
                // X8.c_2 builds a type from projection and X8.a_2 combines both, wrapped as k9.Q_2
                // with 1.
                if (parameter.D0() == projection.a()) {
                    if (projection.c()) {
                        val storageManager = j9.k.e
                        val lazyType = k9.y_2(storageManager, R6.o_2(12, projection))
                        return k9.Q_2(1, lazyType)
                    }
                    return k9.Q_2(projection.b())
                }
                val capturedType = X8.c_2(projection)
                return k9.Q_2(1, X8.a_2(projection, capturedType, false, k9.I_2.r))
            }
            return projection
        }

        /**
         * The Boolean state starts false and is kept across recompositions. The collector is
         * rebuilt whenever composerImpl.changed(interactionSource) reports a change, so a new source
         * gets a new collector that writes into the same state.
         */
        @JvmStatic
        fun collectIsFocusedAsState(interactionSource: B.k, composer: Composer): androidx.compose.runtime.MutableState<Any?> {
            val composerImpl = composer as Composer
            // The composer's slots are read in a fixed order: the state, then the slot used by
            // changed(interactionSource), then the collector. Every composition must make these
            // calls in this order, or each read would get another slot's value.
            var remembered = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = g0.r.y(false)
                composerImpl.updateRememberedValue(remembered)
            }
            val isFocused = remembered as androidx.compose.runtime.MutableState<Any?>
            val sourceChanged = composerImpl.changed(interactionSource)
            var collector = composerImpl.rememberedValue()
            if (sourceChanged || collector === empty) {
                collector = B.q_2(interactionSource, isFocused, null)
                composerImpl.updateRememberedValue(collector)
            }
            g0.r.f(composer, collector as (Any?, Any?) -> Any?, interactionSource)
            return isFocused
        }

        /**
         * Emits one d0.f3_2.c call with onClick, a modifier from D.K0_2.f(w0.n_2.p, 1.0f), and a
         * content lambda from S5.e_2 over icon, title and subtitle. Only icon and onClick are
         * compared. title and subtitle add no bits, so skipping needs bits 4 and 7 already set in
         * changed by the caller.
         */
        @JvmStatic
        fun OptionCard(
            icon: androidx.compose.ui.graphics.vector.ImageVector,
            title: String,
            subtitle: String,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1858751710)
            val dirty = changed or (if (composerImpl.changed(icon)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            // 0x493 keeps bit 0 and bits 1, 4, 7 and 10, and 1170 is bits 1, 4, 7 and 10 alone.
            // Example: an unchanged icon adds 2 and an unchanged onClick adds 1024, so with
            // changed = 0x90 the masked value is 1170. The body is then skipped if the composer is
            // skipping. A changed argument, or bit 0 set, makes it run.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The final flags move onClick's slot from bits 10 to 12 down to bits 1 to 3 for
                // the callee, so an unchanged onClick (1024) arrives as 2.
                d0.f3_2.c(
                    onClick,
                    D.K0_2.f(w0.n_2.p, 1.0f),
                    false,
                    null,
                    d0.f3_2.q(composerImpl),
                    null,
                    q0.e_2.e(115396557, S5.e_2(icon, title, subtitle, 1), composerImpl),
                    composerImpl,
                    ((dirty shr 9) and 0xe) or 0x6000030,
                )
            }
            // endRestartGroup returns a scope only when this group can be recomposed. The A6.f_2
            // lambda then replays the call with the same arguments and the original changed value.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.f_2(changed, 9, icon, title, subtitle, onClick) as (Composer, Int) -> Unit)
            }
        }

        /**
         * 0xc00 fills the modifier slot in advance, so skipping depends only on bit 0 of changed
         * and the three callbacks. Example: with all three unchanged, 2 | 16 | 128 | 0xc00 masks
         * to 1170. On the run path the modifier used is w0.n_2.p, and that is also what the
         * restart lambda receives. The passed modifier is handed back only on the skip path.
         */
        @JvmStatic
        fun VipOptionsScreen(
            onBack: () -> Unit,
            onNavigateToCrearVip: () -> Unit,
            onNavigateToDgo: () -> Unit,
            modifier: androidx.compose.ui.Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-940331706)
            val resultModifier: androidx.compose.ui.Modifier?
            if (((changed or (if (composerImpl.changedInstance(onBack)) 4 else 2) or
                    (if (composerImpl.changedInstance(onNavigateToCrearVip)) 32 else 16) or
                    (if (composerImpl.changedInstance(onNavigateToDgo)) 256 else 128) or 0xc00) and 0x493) == 1170 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // d0.n3_2.a gets two lambdas, each wrapped by q0.e_2.e under a fixed key: one
                // built from onBack, the other from both navigation callbacks.
                resultModifier = w0.n_2.p
                d0.n3_2.a(
                    resultModifier,
                    q0.e_2.e(-1512316662, H6.m_2(6, onBack), composerImpl),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    q0.e_2.e(-1289078507, N7.w_2(3, onNavigateToCrearVip, onNavigateToDgo), composerImpl),
                    composerImpl,
                    805306422,
                    508,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.f_2(onBack, onNavigateToCrearVip, onNavigateToDgo, resultModifier, changed, 8) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Reads uiState.value as Y6.q_2 throughout. It uses c as the loading flag, d as the error,
         * e as the tab, f as the genre list, g as the chosen genre, b as the playlists, and i and
         * j for the create dialog. The layout is a chip row, an optional genre picker, one content
         * branch, and a create-playlist dialog shown after the column.
         */
        @JvmStatic
        fun MusicLibraryScreen(
            onArtistClick: (Any?) -> Unit,
            onPlaylistClick: (Any?) -> Unit,
            modifier: androidx.compose.ui.Modifier?,
            viewModel: Y6.m_2?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(897341740)
            // 0x580 presets the modifier and viewModel slots, so the skip test depends only on the
            // two click callbacks and bit 0 of changed.
            val dirty = changed or (if (composerImpl.changedInstance(onArtistClick)) 4 else 2) or
                (if (composerImpl.changedInstance(onPlaylistClick)) 32 else 16) or 0x580
            val resultModifier: androidx.compose.ui.Modifier?
            val resultViewModel: Y6.m_2?
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
                resultViewModel = viewModel
            } else {
                composerImpl.startDefaults()
                val baseModifier: androidx.compose.ui.Modifier = w0.n_2.p
                val screenModel: Y6.m_2
                val screenModifier: androidx.compose.ui.Modifier
                // When bit 0 of changed is set and composerImpl.defaultsInvalid is false, viewModel and
                // modifier are used as passed, and a null in either throws. Otherwise the view
                // model comes from LocalViewModelStoreOwner, and having no owner throws
                // IllegalStateException.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    screenModel = viewModel!!
                    screenModifier = modifier!!
                } else {
                    composerImpl.startReplaceableGroup(1890788296)
                    val owner = q2.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = a6.u_2.p(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    val created = b0.a_2.J(Y6.m_2::class.java, owner, factory, extras, composerImpl)
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                    screenModel = created as Y6.m_2
                    screenModifier = baseModifier
                }
                // dirtyFlags clears the viewModel slot (bits 10 to 12). The remaining callback
                // slots decide below whether the grid and list lambdas are rebuilt.
                val dirtyFlags = dirty and 0x1c00.inv()
                composerImpl.endDefaults()
                val uiState = androidx.leanback.transition.k.n(screenModel.k_2, composerImpl)
                composerImpl.startReplaceGroup(1849434622)
                // showGenrePicker and showCreateDialog are remembered states that start false.
                // They survive recomposition and start over only when this composable re-enters
                // the composition.
                var rememberedPicker = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (rememberedPicker === empty) {
                    rememberedPicker = g0.r.y(false)
                    composerImpl.updateRememberedValue(rememberedPicker)
                }
                val showGenrePicker = rememberedPicker as androidx.compose.runtime.MutableState<Any?>
                var rememberedDialog = u.a_2.k(composerImpl, false, 1849434622)
                if (rememberedDialog === empty) {
                    rememberedDialog = g0.r.y(false)
                    composerImpl.updateRememberedValue(rememberedDialog)
                }
                val showCreateDialog = rememberedDialog as androidx.compose.runtime.MutableState<Any?>
                composerImpl.endReplaceGroup()
                // navigator is used only by the artist grid lambda, and a new instance is one of
                // that lambda's rebuild keys.
                val navigator = composerImpl.consume(S5.f_2.a) as S5.g_2

                // Screen column
                val columnModifier = screenModifier.f(D.K0_2.c)
                val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnResolved = w0.a_2.c(composerImpl, columnModifier)
                val createNode = W0.g_2.b
                // Each layout node follows the same steps. Start a reusable node, create it when
                // inserting or reuse it otherwise, apply the measure policy, locals, hash and
                // modifier through the W0.g_2 setters, and later close it with endNode. Starts and
                // ends must stay balanced. This column is closed by the endNode just before the
                // create-dialog check.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = W0.g_2.f
                g0.r.F(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocals = W0.g_2.e
                g0.r.F(composerImpl, setLocals, columnLocals)
                val setHash = W0.g_2.g
                g0.r.F(composerImpl, setHash, columnHash)
                val setHashIfInserting = W0.g_2.h
                g0.r.B(composerImpl, setHashIfInserting)
                val setModifier = W0.g_2.d
                g0.r.F(composerImpl, setModifier, columnResolved)

                val genres = (uiState.value as Y6.q_2).f as List<*>
                val selectedGenre = (uiState.value as Y6.q_2).g
                val selectedGenreIndex = genres.indexOf(selectedGenre)
                val spacing = 8f

                // Filter chip row
                val rowArrangement = D.m_2.h(spacing)
                val rowModifier = D.e_2.z(D.K0_2.f(baseModifier, 1.0f), 16f, spacing)
                val rowPolicy = D.E0_2.a(rowArrangement, w0.b_2.y, composerImpl, 6)
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowResolved = w0.a_2.c(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                g0.r.F(composerImpl, setMeasurePolicy, rowPolicy)
                g0.r.F(composerImpl, setLocals, rowLocals)
                u.a_2.r(rowHash, composerImpl, setHash, composerImpl, setHashIfInserting)
                g0.r.F(composerImpl, setModifier, rowResolved)
                val rowScope = D.I0_2.a
                val allSelected = (uiState.value as Y6.q_2).e == Y6.r.ARTISTS && (uiState.value as Y6.q_2).g == null
                composerImpl.startReplaceGroup(5004770)
                val modelChangedForAll = composerImpl.changedInstance(screenModel)
                var showAll = composerImpl.rememberedValue()
                if (modelChangedForAll || showAll === empty) {
                    showAll = Y6.a_2(screenModel, 0)
                    composerImpl.updateRememberedValue(showAll)
                }
                composerImpl.endReplaceGroup()
                P5.d_2.a(
                    "Todos",
                    allSelected,
                    showAll as () -> Unit,
                    rowScope.b(baseModifier, 1.0f),
                    P5.d_2.d(0, false),
                    composerImpl,
                    6,
                    0,
                )
                // Example: genres ["Rock", "Pop"] with g = "Pop" give index 1, label "Pop",
                // selected, and P5.d_2.d(1, false). With g null, indexOf gives -1, so the
                // placeholder label shows, the chip is unselected and P5.d_2.d gets 4. A g missing
                // from the list also shows its own text but unselected, with 4.
                val genreLabel = (uiState.value as Y6.q_2).g ?: "G\u00e9neros  \u25be"
                val genreSelected = selectedGenreIndex >= 0
                composerImpl.startReplaceGroup(-1633490746)
                val stateChanged = composerImpl.changed(uiState)
                var openPicker = composerImpl.rememberedValue()
                // The picker opener is keyed on uiState, while the other chip lambdas are keyed on
                // screenModel.
                if (stateChanged || openPicker === empty) {
                    openPicker = S5.c_2(uiState, showGenrePicker, 2)
                    composerImpl.updateRememberedValue(openPicker)
                }
                composerImpl.endReplaceGroup()
                P5.d_2.a(
                    genreLabel,
                    genreSelected,
                    openPicker as () -> Unit,
                    rowScope.b(baseModifier, 1.0f),
                    P5.d_2.d(if (selectedGenreIndex >= 0) selectedGenreIndex else 4, false),
                    composerImpl,
                    0,
                    0,
                )
                val playlistsSelected = (uiState.value as Y6.q_2).e == Y6.r.PLAYLISTS
                composerImpl.startReplaceGroup(5004770)
                val modelChangedForPlaylists = composerImpl.changedInstance(screenModel)
                var showPlaylists = composerImpl.rememberedValue()
                if (modelChangedForPlaylists || showPlaylists === empty) {
                    showPlaylists = Y6.a_2(screenModel, 1)
                    composerImpl.updateRememberedValue(showPlaylists)
                }
                composerImpl.endReplaceGroup()
                P5.d_2.a(
                    "Playlists",
                    playlistsSelected,
                    showPlaylists as () -> Unit,
                    rowScope.b(baseModifier, 1.0f),
                    P5.d_2.d(6, false),
                    composerImpl,
                    6,
                    0,
                )
                // Closes the chip row. The picker and the content branches that follow are
                // children of the screen column.
                composerImpl.endNode()

                composerImpl.startReplaceGroup(1949475739)
                // The picker is emitted only while showGenrePicker is true. Each genre becomes a
                // pair with itself in both places, and currentGenre may be null. dismissPicker has
                // no key and is built once, because it captures only the remembered state.
                if (showGenrePicker.value as Boolean) {
                    val options = ((uiState.value as Y6.q_2).f as Iterable<*>).map {
                        val genre = it as String
                        genre to genre
                    }
                    val currentGenre = (uiState.value as Y6.q_2).g
                    composerImpl.startReplaceGroup(5004770)
                    val modelChangedForGenre = composerImpl.changedInstance(screenModel)
                    var onGenreSelected = composerImpl.rememberedValue()
                    if (modelChangedForGenre || onGenreSelected === empty) {
                        onGenreSelected = S.c_2(8, screenModel)
                        composerImpl.updateRememberedValue(onGenreSelected)
                    }
                    var dismissPicker = u.a_2.k(composerImpl, false, 5004770)
                    if (dismissPicker === empty) {
                        dismissPicker = A6.r(showGenrePicker, 21)
                        composerImpl.updateRememberedValue(dismissPicker)
                    }
                    composerImpl.endReplaceGroup()
                    android.support.v4.media.session.b_2.j(
                        "Elige un g\u00e9nero",
                        options,
                        currentGenre,
                        onGenreSelected as (Any?) -> Unit,
                        dismissPicker as () -> Unit,
                        composerImpl,
                        24582,
                    )
                }
                composerImpl.endReplaceGroup()

                // Loading wins over an error, so d is not shown while c is true. Otherwise a null
                // d shows the current tab and a non-null d shows its text.
                val loading = (uiState.value as Y6.q_2).c
                val center = w0.b_2.t
                if (loading) {
                    composerImpl.startReplaceGroup(1949498014)
                    val fill = D.K0_2.c
                    val boxPolicy = D.t_2.d(center, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxResolved = w0.a_2.c(composerImpl, fill)
                    val boxNode = W0.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(boxNode)
                    } else {
                        composerImpl.useNode()
                    }
                    g0.r.F(composerImpl, W0.g_2.f, boxPolicy)
                    g0.r.F(composerImpl, W0.g_2.e, boxLocals)
                    g0.r.F(composerImpl, W0.g_2.g, boxHash)
                    g0.r.B(composerImpl, W0.g_2.h)
                    g0.r.F(composerImpl, W0.g_2.d, boxResolved)
                    d0.d3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else if ((uiState.value as Y6.q_2).d == null) {
                    composerImpl.startReplaceGroup(305390618)
                    val ordinal = (uiState.value as Y6.q_2).e.ordinal
                    // Ordinal 0 renders the artist grid and 1 the playlists. Any other ordinal
                    // closes its group and throws D2.U_2(0), so a new tab value needs its own
                    // branch here.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composerImpl.startReplaceGroup(1949513960)
                            composerImpl.endReplaceGroup()
                            throw D2.U_2(0)
                        }
                        // Playlists tab
                        composerImpl.startReplaceGroup(1949624058)
                        val fill = D.K0_2.c
                        val boxPolicy = D.t_2.d(w0.b_2.p, false)
                        val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                        val boxLocals = composerImpl.currentCompositionLocalMap
                        val boxResolved = w0.a_2.c(composerImpl, fill)
                        val boxNode = W0.g_2.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(boxNode)
                        } else {
                            composerImpl.useNode()
                        }
                        val boxSetMeasurePolicy = W0.g_2.f
                        g0.r.F(composerImpl, boxSetMeasurePolicy, boxPolicy)
                        val boxSetLocals = W0.g_2.e
                        g0.r.F(composerImpl, boxSetLocals, boxLocals)
                        val boxSetHash = W0.g_2.g
                        g0.r.F(composerImpl, boxSetHash, boxHash)
                        val boxSetHashIfInserting = W0.g_2.h
                        g0.r.B(composerImpl, boxSetHashIfInserting)
                        val boxSetModifier = W0.g_2.d
                        g0.r.F(composerImpl, boxSetModifier, boxResolved)
                        val boxScope = D.x_2.a
                        // An empty playlist list shows a centered prompt instead of the list. The
                        // floating button below is emitted in both cases.
                        if (((uiState.value as Y6.q_2).b as Collection<*>).isEmpty()) {
                            composerImpl.startReplaceGroup(2010654813)
                            val emptyPolicy = D.t_2.d(center, false)
                            val emptyHash = composerImpl.compositeKeyHashCode.hashCode()
                            val emptyLocals = composerImpl.currentCompositionLocalMap
                            val emptyResolved = w0.a_2.c(composerImpl, fill)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(boxNode)
                            } else {
                                composerImpl.useNode()
                            }
                            g0.r.F(composerImpl, boxSetMeasurePolicy, emptyPolicy)
                            g0.r.F(composerImpl, boxSetLocals, emptyLocals)
                            u.a_2.r(emptyHash, composerImpl, boxSetHash, composerImpl, boxSetHashIfInserting)
                            g0.r.F(composerImpl, boxSetModifier, emptyResolved)
                            player.W4_2.b(
                                "Crea tu primera playlist", null, (composerImpl.consume(d0.j0_2.a) as d0.i0_2).s, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138,
                            )
                            composerImpl.endNode()
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(2011012429)
                            val listPadding = D.e_2.d(0.0f, spacing, 1)
                            composerImpl.startReplaceGroup(-1633490746)
                            // The list lambda is rebuilt when uiState changes or when the
                            // onPlaylistClick slot holds 32, the value changedInstance reports for
                            // a new callback.
                            val listChanged = composerImpl.changed(uiState) or ((dirtyFlags and 0x70) == 32)
                            var listContent = composerImpl.rememberedValue()
                            if (listChanged || listContent === empty) {
                                listContent = D7.d_2(1, uiState, onPlaylistClick)
                                composerImpl.updateRememberedValue(listContent)
                            }
                            composerImpl.endReplaceGroup()
                            android.support.v4.media.session.b_2.c(
                                fill, null, listPadding, null, null, null, false, null,
                                listContent as (Any?) -> Unit, composerImpl, 390, 506,
                            )
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.startReplaceGroup(5004770)
                        var openCreate = composerImpl.rememberedValue()
                        // openCreate has no key and is built once, because it captures only the
                        // remembered showCreateDialog state.
                        if (openCreate === empty) {
                            openCreate = A6.r(showCreateDialog, 22)
                            composerImpl.updateRememberedValue(openCreate)
                        }
                        composerImpl.endReplaceGroup()
                        val fabModifier = D.e_2.y(boxScope.a(baseModifier, w0.b_2.x), 16f)
                        d0.d1_2.a(openCreate as () -> Unit, fabModifier, null, 0L, 0L, null, composerImpl, 12582918)
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        // Artists tab
                        composerImpl.startReplaceGroup(305405126)
                        val cells = G.a_2(100f)
                        val gridPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(16f))
                        val gap = 12f
                        val verticalSpacing = D.m_2.h(gap)
                        val horizontalSpacing = D.m_2.h(gap)
                        val fill = D.K0_2.c
                        composerImpl.startReplaceGroup(-1224400529)
                        // The grid lambda is rebuilt on a uiState change, on a new onArtistClick
                        // (slot value 4), or on a new navigator or screenModel instance.
                        val gridChanged = composerImpl.changed(uiState) or ((dirtyFlags and 0xe) == 4) or
                            composerImpl.changedInstance(navigator) or composerImpl.changedInstance(screenModel)
                        var gridContent = composerImpl.rememberedValue()
                        if (gridChanged || gridContent === empty) {
                            gridContent = E7.a_2(uiState, onArtistClick, navigator, screenModel, 6)
                            composerImpl.updateRememberedValue(gridContent)
                        }
                        composerImpl.endReplaceGroup()
                        H3.e_2.a(
                            cells, fill, null, gridPadding, verticalSpacing, horizontalSpacing, null, false, null,
                            gridContent as (Any?) -> Unit, composerImpl, 1772592, 0, 916,
                        )
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1949503175)
                    val fill = D.K0_2.c
                    val boxPolicy = D.t_2.d(center, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxResolved = w0.a_2.c(composerImpl, fill)
                    val boxNode = W0.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(boxNode)
                    } else {
                        composerImpl.useNode()
                    }
                    g0.r.F(composerImpl, W0.g_2.f, boxPolicy)
                    g0.r.F(composerImpl, W0.g_2.e, boxLocals)
                    g0.r.F(composerImpl, W0.g_2.g, boxHash)
                    g0.r.B(composerImpl, W0.g_2.h)
                    g0.r.F(composerImpl, W0.g_2.d, boxResolved)
                    val errorMessage = (uiState.value as Y6.q_2).d ?: ""
                    player.W4_2.b(
                        errorMessage, null, (composerImpl.consume(d0.j0_2.a) as d0.i0_2).w, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262138,
                    )
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                // Closes the screen column opened at the top, so the create dialog below is
                // emitted after it rather than inside it.
                composerImpl.endNode()

                // The dialog stays up while showCreateDialog is true. Its dismiss and create
                // lambdas both capture screenModel and that state, and they are rebuilt when
                // screenModel changes instance.
                if (showCreateDialog.value as Boolean) {
                    val creating = (uiState.value as Y6.q_2).i
                    val createError = (uiState.value as Y6.q_2).j
                    composerImpl.startReplaceGroup(-1633490746)
                    val modelChangedForDismiss = composerImpl.changedInstance(screenModel)
                    var dismissDialog = composerImpl.rememberedValue()
                    if (modelChangedForDismiss || dismissDialog === empty) {
                        dismissDialog = C6.L_2(26, screenModel, showCreateDialog)
                        composerImpl.updateRememberedValue(dismissDialog)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1633490746)
                    val modelChangedForCreate = composerImpl.changedInstance(screenModel)
                    var createPlaylist = composerImpl.rememberedValue()
                    if (modelChangedForCreate || createPlaylist === empty) {
                        createPlaylist = A6.l(15, screenModel, showCreateDialog)
                        composerImpl.updateRememberedValue(createPlaylist)
                    }
                    composerImpl.endReplaceGroup()
                    a8.b_2.c(
                        null,
                        creating,
                        createError,
                        dismissDialog as () -> Unit,
                        createPlaylist as (Any?, Any?) -> Unit,
                        composerImpl,
                        6,
                    )
                }
                resultModifier = screenModifier
                resultViewModel = screenModel
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.f_2(onArtistClick, onPlaylistClick, resultModifier, resultViewModel, changed, 6) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Slots the caller already filled are kept as passed, and the composer is asked only about
         * slots left at 0. The body is skipped when bit 0 is clear and both slots say unchanged,
         * that is dirty masked by 0x13 equals 18 (bits 1 and 4).
         */
        @JvmStatic
        fun RoundIconButton(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-667915234)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val shape = L.f_2.a
                val colorSchemeLocal = d0.j0_2.a
                val containerColor = (composerImpl.consume(colorSchemeLocal) as d0.i0_2).a
                val contentColor = D0.v_2.d
                val disabledColor = D0.v_2.i
                val colorScheme = composerImpl.consume(colorSchemeLocal) as d0.i0_2
                // The default color set is built once per color scheme object from its f0.z_2
                // tokens and stored back in colorScheme.f0. Later calls with the same scheme reuse
                // it, and a different scheme object starts without one.
                var defaultColors = colorScheme.f0
                if (defaultColors == null) {
                    val container = d0.j0_2.c(colorScheme, f0.z_2.a)
                    val content = d0.j0_2.c(colorScheme, f0.z_2.f)
                    val disabledContainerBase = d0.j0_2.c(colorScheme, f0.z_2.b)
                    val disabledContainer = D0.v_2.c(f0.z_2.c, disabledContainerBase)
                    val disabledContentBase = d0.j0_2.c(colorScheme, f0.z_2.d)
                    val disabledContent = D0.v_2.c(f0.z_2.e, disabledContentBase)
                    defaultColors = d0.e1_2(container, content, disabledContainer, disabledContent)
                    colorScheme.f0 = defaultColors
                }
                // The defaults pass through defaultColors.a with the scheme's a color, D0.v_2.d,
                // and D0.v_2.i for both of the last two arguments.
                val colors = defaultColors.a(containerColor, contentColor, disabledColor, disabledColor)
                val sizedModifier = D.K0_2.o(modifier, 44f)
                // Only onClick's slot (dirty and 0xe) is forwarded, and the other bits are fixed.
                // The size comes from D.K0_2.o(modifier, 44f).
                d0.f3_2.f(onClick, sizedModifier, false, shape, colors, composerImpl, 0x180000 or (dirty and 0xe))
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.F_2(onClick, modifier, changed, 6) as (Composer, Int) -> Unit)
            }
        }

        /**
         * 0x180 presets the modifier slot, so skipping depends on items, onItemClick and extras,
         * all compared by instance. A new list holding the same elements still counts as changed.
         * On the run path the modifier used is w0.n_2.p.
         */
        @JvmStatic
        fun ItemRow(
            items: List<*>,
            onItemClick: (Any?) -> Unit,
            modifier: androidx.compose.ui.Modifier?,
            extras: Map<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(691527173)
            val dirty = changed or (if (composerImpl.changedInstance(items)) 4 else 2) or (if (composerImpl.changedInstance(onItemClick)) 32 else 16) or
                0x180 or (if (composerImpl.changedInstance(extras)) 2048 else 1024)
            val resultModifier: androidx.compose.ui.Modifier?
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = w0.n_2.p
                val padding = D.e_2.d(16f, 0.0f, 2)
                val arrangement = D.m_2.h(12f)
                composerImpl.startReplaceGroup(-1746271574)
                // The row lambda is rebuilt when onItemClick's slot holds 32 or when a new items
                // or extras instance arrives.
                val contentChanged = ((dirty and 0x70) == 32) or composerImpl.changedInstance(items) or composerImpl.changedInstance(extras)
                var rowContent = composerImpl.rememberedValue()
                if (contentChanged || rowContent === Composer.Empty) {
                    rowContent = A6.e_2(items, onItemClick, extras, 0)
                    composerImpl.updateRememberedValue(rowContent)
                }
                composerImpl.endReplaceGroup()
                android.support.v4.media.session.b_2.d(
                    resultModifier, null, padding, arrangement, null, null, false, null,
                    rowContent as (Any?) -> Unit, composerImpl, 24966, 490,
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.f_2(changed, 0, items, onItemClick, resultModifier, extras) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Only value is compared, so bit 1 must come from the caller for label. Example:
         * MovieInfoSection passes 6, and an unchanged value adds 16. That gives 22, which masks
         * with 0x13 to 18, so the body skips when the composer allows it.
         */
        @JvmStatic
        fun InfoRow(label: String, value: String, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-508423116)
            val dirty = changed or (if (composerImpl.changed(value)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val columnModifier = D.e_2.C(w0.n_2.p, 0.0f, 0.0f, 0.0f, 8f, 7)
                val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnResolved = w0.a_2.c(composerImpl, columnModifier)
                val createNode = W0.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                g0.r.F(composerImpl, W0.g_2.f, columnPolicy)
                g0.r.F(composerImpl, W0.g_2.e, columnLocals)
                g0.r.F(composerImpl, W0.g_2.g, columnHash)
                g0.r.B(composerImpl, W0.g_2.h)
                g0.r.F(composerImpl, W0.g_2.d, columnResolved)
                val typographyLocal = d0.q5_2.a
                val labelStyle = (composerImpl.consume(typographyLocal) as androidx.compose.material3.Typography).labelMedium
                val semiBold = l1.k.t
                val colorSchemeLocal = d0.j0_2.a
                player.W4_2.b(
                    label, null, (composerImpl.consume(colorSchemeLocal) as d0.i0_2).q, 0L, semiBold, 0L, null, 0L, 0, false,
                    0, 0, labelStyle, composerImpl, 1572870, 0, 131002,
                )
                val valueStyle = (composerImpl.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
                // (dirty shr 3) and 0xe moves value's slot from bits 4 to 6 down to the text
                // call's first slot, so an unchanged value (16) arrives as 2.
                player.W4_2.b(
                    value, null, (composerImpl.consume(colorSchemeLocal) as d0.i0_2).s, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, valueStyle, composerImpl, (dirty shr 3) and 0xe, 0, 131066,
                )
                composerImpl.endNode()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.l(label, value, changed, 9) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Composes a lazy grid layout. It remembers an item provider, scroll semantics, a
         * coroutine scope and a measure policy, each rebuilt only when its inputs change, and
         * hands them with a modifier chain to H.q_2.d. Defaults bits 0x200, 0x400, 0x800 and
         * 0x1000 mark horizontalAlignment, verticalArrangement, verticalAlignment and
         * horizontalArrangement as defaulted, and a defaulted one becomes null.
         */
        @JvmStatic
        fun LazyGrid(
            modifier: androidx.compose.ui.Modifier,
            state: F.A_2,
            contentPadding: androidx.compose.foundation.layout.PaddingValues,
            isVertical: Boolean,
            flingBehavior: z.I_2,
            userScrollEnabled: Boolean,
            overscrollEffect: x.u_2,
            horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
            verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
            verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
            horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
            content: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(924924659)
            // Slots in dirty take three bits each from bit 1, in this order: modifier, state,
            // contentPadding, the constant false, isVertical, flingBehavior, userScrollEnabled,
            // overscrollEffect, a preset slot 8 with no parameter, and horizontalAlignment. dirty1
            // holds verticalArrangement, verticalAlignment, horizontalArrangement and content in
            // slots 0 to 3.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVertical)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(overscrollEffect)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            // A defaulted parameter gets both low bits of its slot set (0x30000000 for slot 9) and
            // is never compared, because its value is replaced by null below.
            val alignmentDefaulted = defaults and 0x200
            if (alignmentDefaulted != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 536870912 else 268435456)
            }
            val verticalArrangementDefaulted = defaults and 0x400
            var dirty1 = if (verticalArrangementDefaulted != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(verticalArrangement)) 4 else 2)
            } else {
                changed1
            }
            val verticalAlignmentDefaulted = defaults and 0x800
            if (verticalAlignmentDefaulted != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(verticalAlignment)) 32 else 16)
            }
            val horizontalArrangementDefaulted = defaults and 0x1000
            if (horizontalArrangementDefaulted != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(horizontalArrangement)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(content)) 2048 else 1024)
            }
            val resultAlignment: androidx.compose.ui.Alignment.Horizontal?
            val resultVerticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?
            val resultVerticalAlignment: androidx.compose.ui.Alignment.Vertical?
            val resultHorizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170, dirty and 1)) {
                composerImpl.startDefaults()
                // Clears slot 8 (bits 25 to 27) before the shifts below.
                val maskedDirty = dirty and 0xf1ffffff.toInt()
                var alignment = horizontalAlignment
                val arrangement: androidx.compose.foundation.layout.Arrangement.Vertical?
                val alignmentVertical: androidx.compose.ui.Alignment.Vertical?
                val arrangementHorizontal: androidx.compose.foundation.layout.Arrangement.Horizontal?
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    arrangement = verticalArrangement
                    alignmentVertical = verticalAlignment
                    arrangementHorizontal = horizontalArrangement
                } else {
                    if (alignmentDefaulted != 0) {
                        alignment = null
                    }
                    arrangement = if (verticalArrangementDefaulted != 0) null else verticalArrangement
                    alignmentVertical = if (verticalAlignmentDefaulted != 0) null else verticalAlignment
                    arrangementHorizontal = if (horizontalArrangementDefaulted != 0) null else horizontalArrangement
                }
                composerImpl.endDefaults()
                val shiftedBy3 = maskedDirty shr 3
                val stateBits = shiftedBy3 and 0xe
                // providerFlags holds state's slot at bits 1 to 3 and content's slot, from dirty1
                // bits 10 to 12, at bits 4 to 6. Only the state slot is tested, and content
                // reaches the provider through latestContent.
                val providerFlags = stateBits or ((dirty1 shr 6) and 0x70)
                val latestContent = g0.r.D(content, composerImpl)
                // Slot decoding works by value. A slot of 0 gives 0 xor 6 = 6, which is greater
                // than 4, so composerImpl.changed(state) decides. A slot of 2 gives 4, which is not
                // greater than 4, so nothing is rebuilt. A slot of 4 gives 2, but 4 and 6 equals
                // 4, so the provider is always rebuilt. The same test decodes every slot below.
                val providerInvalid = (((providerFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) ||
                    (providerFlags and 6) == 4
                var itemProvider = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (providerInvalid || itemProvider === empty) {
                    // intervals starts with a and b at Int.MAX_VALUE. Both states come from g0.r.q
                    // with the referential-equality policy, so any new object counts as a change
                    // even if it is equal to the old one.
                    val intervals = F.d_2()
                    intervals.a = androidx.compose.runtime.mutableIntStateOf(Int.MAX_VALUE)
                    intervals.b = androidx.compose.runtime.mutableIntStateOf(Int.MAX_VALUE)
                    val policy = androidx.compose.runtime.referentialEqualityPolicy<Any?>()
                    val latestContentState = g0.r.q(policy, A6.r(latestContent, 6))
                    val providerState = g0.r.q(policy, D7.h_2(latestContentState, state, intervals, 1))
                    // C9.i_2 is built with providerState, the State class, and the getter name
                    // "value" with its descriptor. The result serves as the m8.s_2 given to both
                    // the semantics and the layout.
                    itemProvider = C9.i_2(0, 1, androidx.compose.runtime.State::class.java, providerState, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.updateRememberedValue(itemProvider)
                }
                val itemProviderProperty = itemProvider as m8.s_2
                val shiftedBy9 = maskedDirty shr 9
                // Moves isVertical's slot from bits 13 to 15 down to bits 4 to 6, beside state's
                // slot, so the semantics object is rebuilt when either state or isVertical
                // changes.
                val semanticsFlags = stateBits or (shiftedBy9 and 0x70)
                val stateChanged = (((semanticsFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) ||
                    (semanticsFlags and 6) == 4
                val orientationChanged = (((semanticsFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(isVertical)) ||
                    (semanticsFlags and 0x30) == 32
                var semanticState = composerImpl.rememberedValue()
                if ((orientationChanged or stateChanged) || semanticState === empty) {
                    semanticState = F.e_2(state, isVertical)
                    composerImpl.updateRememberedValue(semanticState)
                }
                val scrollSemantics = semanticState as H.c0_2
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    // The scope from g0.r.o is remembered with no key, so it lasts as long as this
                    // composable stays in the composition.
                    rememberedScope = g0.r.o(composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
                val graphicsContext = composerImpl.consume(X0.o0_2.g) as D0.A_2
                // stickyHeaders is H.q0_2.a when the X0.o0_2.w local is false and null when it is
                // true. It and graphicsContext are compared on every run for the measure policy.
                val stickyHeaders: H.g_2? = if (!(composerImpl.consume(X0.o0_2.w) as Boolean)) H.q0_2.a else null
                val shiftedBy18 = dirty1 shl 18
                // Puts each parameter in the slot its test below reads. Bits 4 to 15 keep state,
                // contentPadding, the constant false and isVertical in place. horizontalAlignment
                // moves from slot 9 to slot 6 with a shift of 9. verticalAlignment and
                // horizontalArrangement move from dirty1 slots 1 and 2 to slots 7 and 8 with a
                // shift of 18. verticalArrangement moves from dirty1 slot 0 to slot 9. Example:
                // dirty1 bit 1 shifted left 27 lands on bit 28, slot 9's low bit.
                val measureFlags = (maskedDirty and 0xfff0) or (shiftedBy9 and 0x380000) or (shiftedBy18 and 0x1c00000) or
                    (shiftedBy18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                // The terms are joined with the eager or, so each one is evaluated even after an
                // earlier one is true. changed(0), changed(graphicsContext) and
                // changed(stickyHeaders) run on every pass. The other changed calls run only when
                // their slot is uncertain.
                val measureInvalid =
                    ((((measureFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(state)) ||
                        (measureFlags and 0x30) == 32) or
                        ((((measureFlags and 0x380) xor 0x180) > 256 && composerImpl.changed(contentPadding)) ||
                            (measureFlags and 0x180) == 256) or
                        ((((measureFlags and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(false)) ||
                            (measureFlags and 0xc00) == 2048) or
                        ((((measureFlags and 0xe000) xor 0x6000) > 16384 && composerImpl.changed(isVertical)) ||
                            (measureFlags and 0x6000) == 16384) or
                        composerImpl.changed(0) or
                        ((((measureFlags and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(alignment)) ||
                            (measureFlags and 0x180000) == 1048576) or
                        ((((measureFlags and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.changed(alignmentVertical)) ||
                            (measureFlags and 0xc00000) == 8388608) or
                        ((((measureFlags and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.changed(arrangementHorizontal)) ||
                            (measureFlags and 0x6000000) == 67108864) or
                        ((((measureFlags and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.changed(arrangement)) ||
                            (measureFlags and 0x30000000) == 536870912) or
                        composerImpl.changed(graphicsContext) or
                        composerImpl.changed(stickyHeaders)
                var measurePolicy = composerImpl.rememberedValue()
                if (measureInvalid || measurePolicy === empty) {
                    // The policy holds itemProviderProperty rather than a fixed provider, along
                    // with the resolved arrangements and alignments, any of which may be null when
                    // defaulted.
                    measurePolicy = F.n_2(
                        state,
                        isVertical,
                        contentPadding,
                        itemProviderProperty,
                        arrangement,
                        arrangementHorizontal,
                        coroutineScope,
                        graphicsContext,
                        stickyHeaders,
                        alignment,
                        alignmentVertical,
                    )
                    composerImpl.updateRememberedValue(measurePolicy)
                }
                resultAlignment = alignment
                resultVerticalArrangement = arrangement
                resultVerticalAlignment = alignmentVertical
                resultHorizontalArrangement = arrangementHorizontal
                val orientation = if (isVertical) androidx.compose.foundation.gestures.Orientation.Vertical else androidx.compose.foundation.gestures.Orientation.Horizontal
                val scrollModifier: androidx.compose.ui.Modifier
                // Scroll input is added only when userScrollEnabled is true. The else branch still
                // opens its own empty replace group under a different key, so switching the flag
                // swaps the groups cleanly.
                if (userScrollEnabled) {
                    composerImpl.startReplaceGroup(-2077147368)
                    val scrollInvalid = ((((shiftedBy3 and 0xe) xor 6) > 4 && composerImpl.changed(state)) ||
                        (shiftedBy3 and 6) == 4) or composerImpl.changed(0)
                    var scrollSource = composerImpl.rememberedValue()
                    if (scrollInvalid || scrollSource === empty) {
                        scrollSource = F.f_2(state)
                        composerImpl.updateRememberedValue(scrollSource)
                    }
                    scrollModifier = H.q_2.p(scrollSource as F.f_2, state.p, orientation)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-2076718545)
                    composerImpl.endReplaceGroup()
                    scrollModifier = w0.n_2.p
                }
                // Modifier order: the caller's modifier, then state.m and state.n, then H.q_2.q
                // semantics, the scroll modifier and state.o.i. All of it is wrapped by x.z_2.v
                // with the orientation, overscroll, fling and state.g. H.q_2.d lays out with
                // state.q and the measure policy.
                H.q_2.d(
                    itemProviderProperty,
                    x.z_2.v(
                        H.q_2.q(
                            modifier.f(state.m).f(state.n),
                            itemProviderProperty,
                            scrollSemantics,
                            orientation,
                            userScrollEnabled,
                        ).f(scrollModifier).f(state.o.i),
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        flingBehavior,
                        state.g,
                        null,
                    ),
                    state.q,
                    measurePolicy as H.J_2,
                    composerImpl,
                    0,
                )
            } else {
                // On the skip path the passed values, not resolved defaults, go to the restart
                // lambda.
                composerImpl.skipToGroupEnd()
                resultVerticalArrangement = verticalArrangement
                resultVerticalAlignment = verticalAlignment
                resultHorizontalArrangement = horizontalArrangement
                resultAlignment = horizontalAlignment
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(F.l(
                    modifier,
                    state,
                    contentPadding,
                    isVertical,
                    flingBehavior,
                    userScrollEnabled,
                    overscrollEffect,
                    resultAlignment,
                    resultVerticalArrangement,
                    resultVerticalAlignment,
                    resultHorizontalArrangement,
                    content,
                    changed,
                    changed1,
                    defaults,
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Renders the synopsis and then up to four labelled rows for genres, director, cast and
         * country. Each block that is blank or empty is left out. Each optional block has its own
         * replace group, so one block appearing or vanishing leaves the slots of later blocks in
         * place.
         */
        @JvmStatic
        fun MovieInfoSection(movie: MovieModel, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-162937869)
            val resultModifier: androidx.compose.ui.Modifier?
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(movie)) 4 else 2) or changed else changed
            // Only movie is compared. 0x30 presets the modifier slot, and on the run path the
            // modifier used is w0.n_2.p.
            if (((dirty or 0x30) and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = w0.n_2.p
                val columnModifier = D.e_2.A(resultModifier, 16f, 0.0f, 2)
                val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnResolved = w0.a_2.c(composerImpl, columnModifier)
                val createNode = W0.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                g0.r.F(composerImpl, W0.g_2.f, columnPolicy)
                g0.r.F(composerImpl, W0.g_2.e, columnLocals)
                g0.r.F(composerImpl, W0.g_2.g, columnHash)
                g0.r.B(composerImpl, W0.g_2.h)
                g0.r.F(composerImpl, W0.g_2.d, columnResolved)
                var sinopsis = movie.sinopsis
                // Null and whitespace-only text are treated alike and skipped. director and pais
                // below follow the same rule.
                if (sinopsis == null || sinopsis.isBlank()) {
                    sinopsis = null
                }
                composerImpl.startReplaceGroup(369156933)
                if (sinopsis != null) {
                    val bodyStyle = (composerImpl.consume(d0.q5_2.a) as androidx.compose.material3.Typography).bodyMedium
                    player.W4_2.b(
                        sinopsis, null, (composerImpl.consume(d0.j0_2.a) as d0.i0_2).s, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, bodyStyle, composerImpl, 0, 0, 131066,
                    )
                    D.e_2.g(composerImpl, D.K0_2.h(resultModifier, 12f))
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(369165569)
                // Example: generosTmdb ["Drama", "Crimen"] renders "Drama, Crimen".
                if (movie.generosTmdb.isNotEmpty()) {
                    // The 6 sets both low bits of InfoRow's label slot, so InfoRow compares only
                    // the value.
                    InfoRow("G\u00e9neros", movie.generosTmdb.joinToString(", "), composerImpl, 6)
                }
                composerImpl.endReplaceGroup()
                var director = movie.director
                if (director == null || director.isBlank()) {
                    director = null
                }
                composerImpl.startReplaceGroup(369171456)
                if (director != null) {
                    InfoRow("Director", director, composerImpl, 6)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(369173985)
                if (movie.reparto.isNotEmpty()) {
                    // Only the first five cast names are shown, so a list of eight shows names one
                    // to five joined with ", ".
                    InfoRow("Reparto", movie.reparto.take(5).joinToString(", "), composerImpl, 6)
                }
                composerImpl.endReplaceGroup()
                var pais = movie.pais
                if (pais == null || pais.isBlank()) {
                    pais = null
                }
                composerImpl.startReplaceGroup(369179740)
                if (pais != null) {
                    InfoRow("Pa\u00eds", pais, composerImpl, 6)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(N6.i_2(movie, resultModifier, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a filter bar and then one of four content branches. freeOnly is remembered local
         * state that starts false, and when it is on the movie list is the uiState list filtered
         * by free. 0xb0 presets the modifier and viewModel slots, so skipping depends only on
         * onMovieClick and bit 0 of changed, with mask 0x93 and target 146.
         */
        @JvmStatic
        fun MoviesScreen(
            onMovieClick: (Any?) -> Unit,
            modifier: androidx.compose.ui.Modifier?,
            viewModel: P6.i_2?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1985459714)
            val dirty = changed or (if (composerImpl.changedInstance(onMovieClick)) 4 else 2) or 0xb0
            val resultModifier: androidx.compose.ui.Modifier?
            val resultViewModel: P6.i_2?
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
                resultViewModel = viewModel
            } else {
                composerImpl.startDefaults()
                val baseModifier: androidx.compose.ui.Modifier = w0.n_2.p
                val screenModel: P6.i_2
                val screenModifier: androidx.compose.ui.Modifier
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    screenModel = viewModel!!
                    screenModifier = modifier!!
                } else {
                    composerImpl.startReplaceableGroup(1890788296)
                    val owner = q2.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = a6.u_2.p(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    val created = b0.a_2.J(P6.i_2::class.java, owner, factory, extras, composerImpl)
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                    screenModel = created as P6.i_2
                    screenModifier = baseModifier
                }
                val dirtyFlags = dirty and 0x380.inv()
                composerImpl.endDefaults()
                val uiState = androidx.leanback.transition.k.n(screenModel.h, composerImpl)
                val navigator = composerImpl.consume(S5.f_2.a) as S5.g_2
                composerImpl.startReplaceGroup(1849434622)
                var rememberedFilter = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (rememberedFilter === empty) {
                    rememberedFilter = g0.r.y(false)
                    composerImpl.updateRememberedValue(rememberedFilter)
                }
                val freeOnly = rememberedFilter as androidx.compose.runtime.MutableState<Any?>
                composerImpl.endReplaceGroup()
                // filter returns a new list on every run of the body. So while freeOnly is on,
                // changedInstance(movies) reports a change and the grid lambda is rebuilt each
                // time.
                val movies: List<MovieModel> = if (freeOnly.value as Boolean) {
                    ((uiState.value as P6.b_2).a as Iterable<MovieModel>).filter { it.free }
                } else {
                    (uiState.value as P6.b_2).a as List<MovieModel>
                }

                // Screen column
                val fill = D.K0_2.c
                val columnModifier = screenModifier.f(fill)
                val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnResolved = w0.a_2.c(composerImpl, columnModifier)
                val createNode = W0.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = W0.g_2.f
                g0.r.F(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocals = W0.g_2.e
                g0.r.F(composerImpl, setLocals, columnLocals)
                val setHash = W0.g_2.g
                g0.r.F(composerImpl, setHash, columnHash)
                val setHashIfInserting = W0.g_2.h
                g0.r.B(composerImpl, setHashIfInserting)
                val setModifier = W0.g_2.d
                g0.r.F(composerImpl, setModifier, columnResolved)

                val genres = (uiState.value as P6.b_2).b
                val selectedGenreId = (uiState.value as P6.b_2).c.generoId
                composerImpl.startReplaceGroup(-1633490746)
                val modelChanged = composerImpl.changedInstance(screenModel)
                var onGenreSelected = composerImpl.rememberedValue()
                if (modelChanged || onGenreSelected === empty) {
                    // The genre callback captures both screenModel and freeOnly and is rebuilt
                    // only when screenModel changes instance. toggleFreeOnly captures only
                    // freeOnly and is built once.
                    onGenreSelected = A6.o_2(29, screenModel, freeOnly)
                    composerImpl.updateRememberedValue(onGenreSelected)
                }
                composerImpl.endReplaceGroup()
                val spacing = 8f
                val filterModifier = D.e_2.A(D.K0_2.f(baseModifier, 1.0f), 0.0f, spacing, 1)
                val freeOnlyValue = freeOnly.value as Boolean
                composerImpl.startReplaceGroup(5004770)
                var toggleFreeOnly = composerImpl.rememberedValue()
                if (toggleFreeOnly === empty) {
                    toggleFreeOnly = A6.r(freeOnly, 16)
                    composerImpl.updateRememberedValue(toggleFreeOnly)
                }
                composerImpl.endReplaceGroup()
                O9.l.a(
                    genres,
                    selectedGenreId,
                    onGenreSelected as (Any?) -> Unit,
                    filterModifier,
                    freeOnlyValue,
                    toggleFreeOnly as () -> Unit,
                    composerImpl,
                    199680,
                )
                // The branches are tried in order: loading hides an error, and an error hides the
                // empty message. An empty list with freeOnly off falls through to the grid and
                // shows an empty grid.
                val loading = (uiState.value as P6.b_2).f
                val center = w0.b_2.t
                if (loading) {
                    composerImpl.startReplaceGroup(1539016180)
                    val boxPolicy = D.t_2.d(center, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxResolved = w0.a_2.c(composerImpl, fill)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    g0.r.F(composerImpl, setMeasurePolicy, boxPolicy)
                    g0.r.F(composerImpl, setLocals, boxLocals)
                    u.a_2.r(boxHash, composerImpl, setHash, composerImpl, setHashIfInserting)
                    g0.r.F(composerImpl, setModifier, boxResolved)
                    d0.d3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else if ((uiState.value as P6.b_2).g != null) {
                    composerImpl.startReplaceGroup(1539021472)
                    val boxPolicy = D.t_2.d(center, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxResolved = w0.a_2.c(composerImpl, fill)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    g0.r.F(composerImpl, setMeasurePolicy, boxPolicy)
                    g0.r.F(composerImpl, setLocals, boxLocals)
                    u.a_2.r(boxHash, composerImpl, setHash, composerImpl, setHashIfInserting)
                    g0.r.F(composerImpl, setModifier, boxResolved)
                    val errorMessage = (uiState.value as P6.b_2).g ?: ""
                    player.W4_2.b(
                        errorMessage, null, (composerImpl.consume(d0.j0_2.a) as d0.i0_2).w, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, (composerImpl.consume(d0.q5_2.a) as androidx.compose.material3.Typography).bodyMedium, composerImpl, 0, 0, 131066,
                    )
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else if (movies.isEmpty() && freeOnly.value as Boolean) {
                    // The message appears only when the filtered list is empty with the filter on.
                    composerImpl.startReplaceGroup(1539032583)
                    val boxPolicy = D.t_2.d(center, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxResolved = w0.a_2.c(composerImpl, fill)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    g0.r.F(composerImpl, setMeasurePolicy, boxPolicy)
                    g0.r.F(composerImpl, setLocals, boxLocals)
                    u.a_2.r(boxHash, composerImpl, setHash, composerImpl, setHashIfInserting)
                    g0.r.F(composerImpl, setModifier, boxResolved)
                    player.W4_2.b(
                        "No hay pel\u00edculas gratis en este g\u00e9nero todav\u00eda.", null,
                        (composerImpl.consume(d0.j0_2.a) as d0.i0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(d0.q5_2.a) as androidx.compose.material3.Typography).bodyMedium, composerImpl, 6, 0, 131066,
                    )
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(465736239)
                    val cells = G.b_2(3)
                    val gridPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(12f), androidx.compose.ui.unit.Dp(12f), androidx.compose.ui.unit.Dp(12f), androidx.compose.ui.unit.Dp(12f))
                    val verticalSpacing = D.m_2.h(spacing)
                    val horizontalSpacing = D.m_2.h(spacing)
                    composerImpl.startReplaceGroup(-1224400529)
                    // The grid lambda is rebuilt on a new movies instance, a new onMovieClick
                    // (slot value 4), a uiState change, or a new navigator or screenModel
                    // instance.
                    val gridChanged = composerImpl.changedInstance(movies) or ((dirtyFlags and 0xe) == 4) or composerImpl.changed(uiState) or
                        composerImpl.changedInstance(navigator) or composerImpl.changedInstance(screenModel)
                    var gridContent = composerImpl.rememberedValue()
                    if (gridChanged || gridContent === empty) {
                        gridContent = M.p0_2(movies, onMovieClick, navigator, screenModel, uiState, 1)
                        composerImpl.updateRememberedValue(gridContent)
                    }
                    composerImpl.endReplaceGroup()
                    H3.e_2.a(
                        cells, fill, null, gridPadding, verticalSpacing, horizontalSpacing, null, false, null,
                        gridContent as (Any?) -> Unit, composerImpl, 1772592, 0, 916,
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
                resultModifier = screenModifier
                resultViewModel = screenModel
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.k(changed, 9, onMovieClick, resultModifier, resultViewModel, false) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out a column. Its first child is a clickable row holding the cover image, a fixed
         * gap, and a text column with the playlist name and song count. Its second child is
         * d0.f3_2.g.
         */
        @JvmStatic
        fun PlaylistRow(playlist: PlaylistModel, onClick: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1995129807)
            // playlist is compared by equality and onClick by instance. The body is skipped when
            // both are unchanged and bit 0 is clear (mask 0x13 equals 18).
            if (((changed or (if (composerImpl.changed(playlist)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)) and
                    0x13) == 18 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                val baseModifier = w0.n_2.p
                val verticalArrangement = D.m_2.c
                val startAlignment = w0.b_2.B

                // Outer column
                val columnPolicy = D.z_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnResolved = w0.a_2.c(composerImpl, baseModifier)
                val createNode = W0.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = W0.g_2.f
                g0.r.F(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocals = W0.g_2.e
                g0.r.F(composerImpl, setLocals, columnLocals)
                val setHash = W0.g_2.g
                g0.r.F(composerImpl, setHash, columnHash)
                val setHashIfInserting = W0.g_2.h
                g0.r.B(composerImpl, setHashIfInserting)
                val setModifier = W0.g_2.d
                g0.r.F(composerImpl, setModifier, columnResolved)

                // Clickable row
                val centerVertically = w0.b_2.z
                val clickableModifier = x.z_2.m(D.K0_2.f(baseModifier, 1.0f), false, null, onClick, 15)
                val gap = 12f
                val rowModifier = D.e_2.z(clickableModifier, 16f, gap)
                val rowPolicy = D.E0_2.a(D.m_2.a, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowResolved = w0.a_2.c(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                g0.r.F(composerImpl, setMeasurePolicy, rowPolicy)
                g0.r.F(composerImpl, setLocals, rowLocals)
                u.a_2.r(rowHash, composerImpl, setHash, composerImpl, setHashIfInserting)
                g0.r.F(composerImpl, setModifier, rowResolved)
                // The cover comes from c7.n0_2.h(playlist.id), so the image depends only on the
                // id. The modifier is sized through D.K0_2.o with 52 and shaped with the b value
                // from d0.x3_2.a.
                val coverRes = c7.n0_2.h(playlist.id)
                val crop = U0.h_2.a
                val coverModifier = A0.j_2.b(D.K0_2.o(baseModifier, 52f), (composerImpl.consume(d0.x3_2.a) as d0.w3_2).b)
                z4.p_2.b(coverRes, null, coverModifier, crop, composerImpl, 1572912)
                D.e_2.g(composerImpl, D.K0_2.s(baseModifier, gap))
                if (!(1.0f > 0.0)) {
                    E.a_2.a("invalid weight; must be greater than zero")
                }
                val weightedModifier = D.m0_2(1.0f, true)

                // Title and song count
                val textColumnPolicy = D.z_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val textColumnHash = composerImpl.compositeKeyHashCode.hashCode()
                val textColumnLocals = composerImpl.currentCompositionLocalMap
                val textColumnResolved = w0.a_2.c(composerImpl, weightedModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                g0.r.F(composerImpl, setMeasurePolicy, textColumnPolicy)
                g0.r.F(composerImpl, setLocals, textColumnLocals)
                u.a_2.r(textColumnHash, composerImpl, setHash, composerImpl, setHashIfInserting)
                g0.r.F(composerImpl, setModifier, textColumnResolved)
                val nombre = playlist.nombre
                val typographyLocal = d0.q5_2.a
                player.W4_2.b(
                    nombre, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    (composerImpl.consume(typographyLocal) as androidx.compose.material3.Typography).bodyLarge, composerImpl, 0, 24960, 110590,
                )
                val songCount = androidx.recyclerview.widget.d_2.f(playlist.totalCanciones, " canciones")
                val countStyle = (composerImpl.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
                player.W4_2.b(
                    songCount, null, (composerImpl.consume(d0.j0_2.a) as d0.i0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    countStyle, composerImpl, 0, 0, 131066,
                )
                // The first two endNode calls close the text column and then the row. The third,
                // after d0.f3_2.g, closes the outer column.
                composerImpl.endNode()
                composerImpl.endNode()
                d0.f3_2.g(D.e_2.C(baseModifier, 80f, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0L, composerImpl, 6, 6)
                composerImpl.endNode()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(A6.l(playlist, onClick, changed, 16) as (Composer, Int) -> Unit)
            }
        }
    }
}
