/*
 * Implements many callback interfaces in one class; the integer kind, fixed by the caller or by a
 * secondary constructor, picks the branch in each override, and target is cast to the type that
 * branch needs. apply turns a Throwable into a post on a service handler, or resizes a Bitmap to
 * fit a limit. c copies a connection result into a controller once, and applies later state or
 * intent updates only under the checks shown. The remaining overrides forward their arguments to
 * methods on target.
 */
package app.tv.ui

import G3.A1_2
import G3.D1_2
import G3.F1_2
import G3.H1_2
import G3.I1_2
import G3.J1_2
import G3.K1_2
import G3.o1_2
import G3.r1_2
import G3.u1_2
import G3.v1_2
import G3.w0_2
import android.app.PendingIntent
import android.graphics.Bitmap
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import java.util.Objects
import com.google.common.collect.ImmutableList

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * and [target] is the object it works on.
 */
public class MultiDispatch(public val kind: Int, public val target: Any?) : f.b_2, D.k, w2.n_2, x2.s_2, G3.X_2, w0_2,
        q5.j_2, r1_2, o1_2, z2.g_2, Q2.n_2 {

    /**
     * Kind is fixed to 16, so this instance reaches the else branch of c, which stores the
     * PendingIntent.
     */
    public constructor(unused: Int, intent: PendingIntent?) : this(16, intent as Any?)

    /**
     * Kind 11 keeps only listenerTarget; invoke then passes it to E2.b_2.c.
     */
    public constructor(eventTime: E2.a_2?, listenerTarget: D2.c_2?) : this(11, listenerTarget)

    /**
     * Kind 12 stores value; in invoke it only reaches the else branch.
     */
    public constructor(eventTime: E2.a_2?, value: Any?, time: Long) : this(12, value)

    /**
     * Kind 17 stores the command that f passes to its callback.
     */
    public constructor(command: D1_2?) : this(17, command)

    /**
     * Builds one entry per index from 0 up to group.a, reading selections[index] for each, so
     * selections must hold at least group.a values.
     */
    public override fun a(i: Int, group: t2.m0_2, selections: IntArray): ImmutableList<*> {
        val builder: com.google.common.collect.ImmutableList.Builder<Any?> = com.google.common.collect.ImmutableList.builder()
        for (index: Int in 0 until group.a) {
            builder.add(Q2.i_2(i, group, index, target as Q2.l, selections[index]))
        }
        return builder.build()
    }

    public override fun apply(o: Any?): Any? {
        when (kind) {
            // Always returns false. On API 31+ it posts RunnableTask(11, service) to service.r_2,
            // but only when F2.a_2.y accepts the throwable.
            18 -> {
                val e: Throwable = o as Throwable
                val service: u7.a_2 = target as u7.a_2
                if (Build.VERSION.SDK_INT >= 31 && F2.a_2.y(e)) {
                    service.r_2.post(RunnableTask(11, service))
                }
                return false
            }

            22 -> {
                val loader: u4.t_2 = target as u4.t_2
                var bitmap: Bitmap = o as Bitmap
                val height: Int = bitmap.getHeight()
                val width: Int = bitmap.getWidth()
                val size: Int = Math.max(height, width)
                val sizeCheck = loader.q as v5.a_2
                // Rescales only when sizeCheck accepts the larger side; each side it accepts then
                // loses one pixel. If a(1000) and a(800) both hold, 1000x800 becomes 999x799. If
                // the check fails, the original bitmap is returned unchanged.
                if (sizeCheck.a(size)) {
                    val newHeight: Int = if (sizeCheck.a(height)) height - 1 else height
                    bitmap = Bitmap.createScaledBitmap(bitmap, if (sizeCheck.a(width)) width - 1 else width, newHeight, true)
                    if (Build.VERSION.SDK_INT >= 31) {
                        bitmap = bitmap.asShared()
                    }
                }
                return bitmap
            }

            else -> {
                val sizeLimit: G.y_2 = target as G.y_2
                var bitmap: Bitmap = o as Bitmap
                val width: Int = bitmap.getWidth()
                val maxSize: Int = sizeLimit.q
                // Downscales only when a side exceeds maxSize, using the smaller of the two ratios
                // so the aspect ratio is kept. With maxSize 512 and 1024x768, scale = min(0.5,
                // 0.667) = 0.5, giving 512x384; fractional sizes are truncated by toInt.
                if (width > maxSize || bitmap.getHeight() > maxSize) {
                    val width1: Int = bitmap.getWidth()
                    val height: Int = bitmap.getHeight()
                    val maxSizeF: Float = maxSize.toFloat()
                    val widthF: Float = width1.toFloat()
                    val heightF: Float = height.toFloat()
                    val scale: Float = Math.min(maxSizeF / widthF, maxSizeF / heightF)
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (widthF * scale).toInt(),
                        (heightF * scale).toInt(),
                        true
                    )
                }
                // On API 31+ the result is always converted with asShared, whether or not it was
                // scaled.
                return if (Build.VERSION.SDK_INT >= 31) bitmap.asShared() else bitmap
            }
        }
    }

    public override fun b(session: G3.x0_2, controller: G3.n0_2, sequence: Int): Any? {
        when (kind) {
            // Does its work only when session.l() is false: it calls session.x(), passes session.t
            // to target's g, then calls u1_2.t0. Both paths return w5.y_2.q.
            19 -> {
                if (!session.l()) {
                    session.x()
                    val t: A1_2 = session.t
                    (target as o1_2).g(t, controller)
                    u1_2.t0(session, controller, sequence, I1_2(0))
                }
                return w5.y_2.q
            }

            else -> return session.s(controller, com.google.common.collect.ImmutableList.of(target as t2.L_2), -1, -9223372036854775807L)
        }
    }

    public override fun c(controller: G3.Q_2) {
        when (kind) {
            // Runs the full setup only the first time, while controller.D is null. A later call
            // logs and calls instance.a().
            14 -> {
                val connectionState: G3.k = target as G3.k
                val previousSession: G3.r? = controller.D
                val instance: G3.v_2 = controller.a
                if (previousSession == null) {
                    val sessionBinder: G3.r = connectionState.c
                    // D is set before linkToDeath, so after a failed link any repeat call takes
                    // the logging branch.
                    controller.D = sessionBinder
                    controller.p = connectionState.j
                    controller.q = connectionState.d
                    controller.v = connectionState.e
                    controller.w = connectionState.f
                    controller.x = connectionState.g
                    // The value from controller.c(w, x) is stored as y, then used with v and the
                    // state's extras to resolve t and u_3.
                    val playerCommands: t2.Y = controller.c(controller.w, controller.x)
                    controller.y = playerCommands
                    val customLayout: com.google.common.collect.ImmutableList<*> = connectionState.k
                    controller.r = customLayout
                    val buttonPreferences: com.google.common.collect.ImmutableList<*> = connectionState.l
                    controller.s = buttonPreferences
                    val commands: F1_2 = controller.v
                    val extras: Bundle = connectionState.i
                    val resolvedButtons: ImmutableList<*> = G3.Q_2.v(buttonPreferences, customLayout, commands, playerCommands, extras)
                    controller.t = resolvedButtons
                    controller.u_3 = G3.Q_2.u(
                        resolvedButtons,
                        controller.r,
                        connectionState.i,
                        controller.v,
                        controller.y,
                        connectionState.b
                    )
                    val commandButtons: D3.F_2 = D3.F_2(4)
                    var index: Int = 0
                    // Collects the buttons whose command has a == 0, keyed by that command's b.
                    while (index < connectionState.n.s) {
                        val button: G3.d_2 = connectionState.n.get(index) as G3.d_2
                        val sessionCommand: D1_2? = button.a
                        if (sessionCommand != null && sessionCommand.a == 0) {
                            commandButtons.y(sessionCommand.b, button)
                        }
                        index++
                    }
                    commandButtons.d(true)
                    val token: J1_2 = controller.e
                    var sessionToken: MediaSession.Token? = connectionState.m
                    // Takes the token from the connection state, falling back to token.a.i; a
                    // MediaController is created only if one of them is non-null.
                    if (sessionToken == null) {
                        sessionToken = token.a.i
                    }
                    if (sessionToken != null) {
                        controller.E = MediaController(controller.d, sessionToken)
                    }
                    try {
                        sessionBinder.asBinder().linkToDeath(controller.g, 0)
                    } catch (e: RemoteException) {
                        instance.a()
                        return
                    }
                    val tokenImpl: K1_2 = token.a
                    controller.n = J1_2(
                        tokenImpl.a,
                        connectionState.a,
                        connectionState.b,
                        tokenImpl.d,
                        connectionState.c,
                        connectionState.h,
                        sessionToken,
                        connectionState.o
                    )
                    controller.I = extras
                    a7.i_2.z(Looper.myLooper() == instance.t.getLooper())
                    // Sets instance.v and listeners.y, then hands a pending listeners.x, if any,
                    // to listeners.l.
                    a7.i_2.z(!instance.v)
                    instance.v = true
                    val listeners: G3.w_2 = instance.w
                    listeners.y = true
                    val pending: G3.v_2? = listeners.x
                    if (pending != null) {
                        listeners.l(pending)
                    }
                    return
                }
                w2.b_2.c("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                instance.a()
                return
            }

            15 -> {
                // Takes the update only while controller.n() holds and controller.k is empty. The
                // update's c must be strictly greater, and v1_2.e must accept the pair: current c
                // 5 with update c 7 passes, equal values do not.
                if (controller.n() && controller.k.isEmpty()) {
                    val current: H1_2 = controller.p.c
                    val update: H1_2 = target as H1_2
                    if (current.c < update.c && v1_2.e(update, current)) {
                        controller.p = controller.p.h(update)
                    }
                }
                return
            }

            else -> {
                if (controller.n()) {
                    val intent: PendingIntent? = target as PendingIntent?
                    if (!Objects.equals(controller.q, intent)) {
                        controller.q = intent
                        val instance: G3.v_2 = controller.a
                        a7.i_2.z(Looper.myLooper() == instance.t.getLooper())
                    }
                }
                return
            }
        }
    }

    public override fun d(o: Any?) {
        val granted: Boolean = o as Boolean
        val voiceSearchFragment: VoiceSearchFragment = target as VoiceSearchFragment
        // A fragment without a view is left untouched. Otherwise granted starts listening, and
        // denial shows the no-microphone message.
        if (voiceSearchFragment.view == null) {
            return
        }
        if (granted) {
            voiceSearchFragment.startListening()
            return
        }
        voiceSearchFragment.showMessage("Sin permiso de micrófono no se puede buscar por voz.")
    }

    public override fun e(time: Long, data: w2.v_2) {
        when (kind) {
            // Kind 9 forwards to W2.a_2.c and every other kind to W2.a_2.d, both with the target's
            // c.
            9 -> W2.a_2.c(time, data, (target as D3.E_2).c)
            else -> W2.a_2.d(time, data, (target as D3.E_2).c)
        }
    }

    @Throws(RemoteException::class)
    public override fun f(callback: G3.m0_2, sequence: Int) {
        val command: D1_2 = target as D1_2
        // Any RemoteException from the callback propagates to the caller.
        callback.e(sequence, command)
    }

    public override fun g(info: A1_2, controller: G3.n0_2) {
        (target as w2.j_2).accept(info)
    }

    public override fun h(i: Int, m: t1.m_2): Int {
        // Passes 0 as the first argument along with i and m.
        return (target as androidx.compose.ui.Alignment.Horizontal).a(0, i, m)
    }

    public override fun invoke(o: Any?) {
        when (kind) {
            // Kinds 2 through 7 cast o to t2.a0 and call one of its methods with the stored
            // target.
            2 -> (o as t2.a0).M(target as t2.d_2)
            3 -> (o as t2.a0).o(target as v2.c_2)
            4 -> (o as t2.a0).R((target as D2.D_2).p.g0)
            5 -> (o as t2.a0).n(target as t2.Q_2)
            6 -> (o as t2.a0).C(target as ImmutableList<*>)
            7 -> (o as t2.a0).b(target as t2.x0_2)
            11 -> (o as E2.b_2).c(target as D2.c_2)
            else -> o as E2.b_2
        }
    }

    public override fun n(): z2.h_2 {
        // Delegates to n() on target's q.
        return ((target as A.b_2).q as z2.g_2).n()
    }
}
