/*
 * Routes many unrelated callback interfaces through one class. The `kind` chosen at construction
 * picks the branch each method runs. `target` and `argument` are cast to whatever types that
 * branch expects. The methods `a`, `accept`, `b`, `c` and `invoke` switch on `kind`; the other
 * methods ignore it and always use the same casts. A caller must therefore pair each `kind` with a
 * matching target and argument, or the casts throw `ClassCastException` when the callback fires.
 */
package app.player

import D2.I_2
import D2.c0_2
import E2.b_2
import G3.A1_2
import G3.D1_2
import G3.F1_2
import G3.I1_2
import G3.N_2
import G3.Q_2
import G3.X_2
import G3.i1_2
import G3.j1_2
import G3.p1_2
import G3.r1_2
import G3.s1_2
import G3.u1_2
import G3.w1_2
import G3.y1_2
import G3.z_2
import K2.w_2
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import runtime.state.I0_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import com.google.common.collect.ImmutableList
import t2.L_2
import t2.O_2
import t2.V_2
import t2.W_2
import t2.Y
import t2.a0
import t2.m0_2
import t2.r0_2
import t2.u_2
import w2.G_2
import w2.J_2
import w2.n_2
import app.tasks2.s_2

/**
 * Holds only three immutable values. Every behaviour difference comes from `kind`, and each method
 * reinterprets `target` and `argument` for its branch.
 */
public class CallbackAdapter(
    public val kind: Int,
    public val target: Any?,
    public val argument: Any?
) : w2.o_2, n_2, N_2, X_2, s_2, w2.j_2, r1_2, I0_2, G_2, w_2, W2.r, y1.j_2<Any?> {

    /**
     * Fixes `kind` 26 with the executor as `target` and the block as `argument`, which is the
     * pairing `d` casts back.
     */
    public constructor(
        executorService: ExecutorService,
        block: () -> Unit
    ) : this(26, executorService, block)

    /**
     * Fixes `kind` 15 with the command as `target` and the bundle as `argument`, which is the
     * pairing that branch 15 of `b` reads.
     */
    public constructor(flag: Boolean, command: D1_2, bundle: Bundle?) : this(15, command, bundle)

    @Throws(RemoteException::class)
    override fun a(session: G3.r, sequence: Int) {
        when (kind) {
            4 -> {
                val controller = target as Q_2
                val parameters = argument as W_2
                val bundle = Bundle()
                // Stores the two floats of the parameters under the keys `W_2.e` and `W_2.f` in a
                // fresh bundle.
                bundle.putFloat(W_2.e, parameters.a)
                bundle.putFloat(W_2.f, parameters.b)
                session.v(controller.c, sequence, bundle)
            }

            5 -> {
                val controller = target as Q_2
                val version = controller.m()
                // Serializes the argument for the controller's `m()` value, so the bundle shape
                // can vary with that value.
                val bundle = (argument as O_2).c(version)
                session.I(controller.c, sequence, bundle)
            }

            6 -> {
                session.R((target as Q_2).c, sequence, argument as Surface?)
            }

            8 -> {
                session.V((target as Q_2).c, sequence, (argument as r0_2).c())
            }

            else -> {
                // Covers every `kind` other than 4, 5, 6 and 8, and treats `argument` as a list
                // whose elements are all `L_2`.
                val controller = target as Q_2
                val builder = ImmutableList.builder<Bundle>()
                var index = 0
                // An empty list exits on the first check and sends an empty `ImmutableList`. Each
                // element is converted with the same `m()` value and the flag `true`.
                while (true) {
                    val list = argument as List<*>
                    if (index >= list.size) {
                        break
                    }
                    builder.add((list[index] as L_2).c(controller.m(), true))
                    index++
                }
                val items = builder.build()
                val retriever = t2.f_2(items)
                session.k(controller.c, sequence, retriever, true)
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            14 -> {
                // Kind 14: rewrites each track override whose group has a same-keyed entry in
                // `sessionImpl.g.w` before passing the parameters to the callback.
                val callback = o as A1_2
                val sessionImpl = target as u1_2
                var parameters = argument as r0_2
                val overrides = parameters.H
                // With no overrides the original parameters pass through without being rebuilt.
                if (!overrides.isEmpty()) {
                    val builder = parameters.a().c()
                    val iterator = overrides.e_3().m_4()
                    while (iterator.hasNext()) {
                        val trackOverride = iterator.next() as t2.n0_2
                        val group = trackOverride.a
                        val mappedGroup = sessionImpl.g.w[group.b] as m0_2?
                        if (mappedGroup == null || trackOverride.a.a != mappedGroup.a) {
                            builder.a(trackOverride)
                        } else {
                            builder.a(t2.n0_2(mappedGroup, trackOverride.b))
                        }
                    }
                    parameters = builder.b()
                }
                callback.B0(parameters)
            }

            16 -> {
                val callback = o as A1_2
                val sessionImpl = target as u1_2
                // fails when the referenced session is gone
                sessionImpl.d.get() as G3.x0_2
                // A null surface clears `sessionImpl.o` before notifying the callback. A non-null
                // surface is wrapped and stored first, so the callback and the field get the same
                // `s1_2` instance.
                val surface = argument as Surface?
                if (surface == null) {
                    callback.X(null)
                    sessionImpl.o = null
                } else {
                    sessionImpl.o = s1_2(surface)
                    callback.X(sessionImpl.o)
                }
            }

            17 -> {
                // Kind 17: a missing session or one whose `l()` is true makes this a no-op.
                val session = (target as u1_2).d.get() as G3.x0_2?
                if (session != null && !session.l()) {
                    session.i(argument as G3.n0_2?, false)
                }
            }

            25 -> {
                val listener = o as N2.F_2
                val source = target as D3.F_2
                val index = source.q
                val data = argument as N2.x_2?
                listener.O(index, source.r as N2.B_2?, data)
            }

            else -> {
                // Default branch: always adds the entry to `parser.c`. It only hands the entry to
                // `parser.g` when the threshold test passes.
                val cues = o as t3.a_2
                val parser = target as t3.h_2
                val entry = t3.g_2(cues.b, d2.c_2.l(cues.a, cues.c))
                parser.c.add(entry)
                val startTime = cues.d
                // -9223372036854775807L stands for an unset time
                if (startTime != -9223372036854775807L) {
                    val latest = argument as AtomicLong
                    // Keeps the largest start time seen. For example, with `latest` unset, 500
                    // sets it to 500; a later 300 leaves it at 500.
                    latest.set(if (latest.get() == -9223372036854775807L) startTime else Math.max(latest.get(), startTime))
                }
                val threshold = parser.l
                // An entry with an unset start time still reaches `g` when the threshold is also
                // unset.
                if (threshold == -9223372036854775807L || startTime >= threshold) {
                    parser.g(entry)
                }
            }
        }
    }

    override fun apply(o: Any?): app.tasks2.B_2<*> {
        // Passes the result and the nullable argument to the target's `w` before wrapping the same
        // result with `a7.h_2.M`.
        val result = o as G3.l0_2?
        val info = argument as G3.n0_2?
        (target as G3.x0_2).w(info, result)
        return a7.h_2.M(result)
    }

    override fun b(session: G3.x0_2, controller: G3.n0_2, sequence: Int): Any? {
        // Kinds 18 and the default share one shape and differ only in the argument type and in the
        // final 0 or 1 given to `j1_2`.
        return when (kind) {
            15 -> {
                session.p(controller, target as D1_2?, argument as Bundle?)
            }

            18 -> {
                // When `session.l()` is true, the inner `r1_2` target is never called, and a
                // result built from code -100 is returned instead.
                if (session.l()) {
                    a7.h_2.M(I1_2(-100))
                } else
                    J_2.d0(
                        (target as r1_2).b(session, controller, sequence) as app.tasks2.B_2<*>,
                        j1_2(session, controller, argument as i1_2?, 0)
                    )
            }

            else -> {
                if (session.l()) {
                    a7.h_2.M(I1_2(-100))
                } else
                    J_2.d0(
                        (target as r1_2).b(session, controller, sequence) as app.tasks2.B_2<*>,
                        j1_2(session, controller, argument as p1_2?, 1)
                    )
            }
        }
    }

    override fun c(controller: Q_2) {
        // Kind 10 forwards directly. The default branch applies new command sets, where `argument`
        // is the `Y` commands and `target` is the `F1_2` session commands.
        when (kind) {
            10 -> {
                val info = argument as w1_2?
                controller.r(target as y1_2?, info)
            }

            else -> {
                // Does nothing unless `controller.n()` holds, or when both new sets equal the
                // current ones.
                if (controller.n()) {
                    val previousCommands = controller.w
                    val newCommands = argument as Y
                    val commandsEqual = previousCommands == newCommands
                    val previousSessionCommands = controller.v
                    val newSessionCommands = target as F1_2
                    val sessionCommandsEqual = previousSessionCommands == newSessionCommands
                    if (!commandsEqual || !sessionCommandsEqual) {
                        controller.v = newSessionCommands
                        var onLooper = false
                        val combinedChanged: Boolean
                        if (!commandsEqual) {
                            controller.w = newCommands
                            val previousCombined = controller.y
                            // `y` is derived from the commands together with `controller.x`, so it
                            // is recomputed only when the commands themselves changed. It may
                            // still come out equal.
                            controller.y = controller.c(newCommands, controller.x)
                            combinedChanged = controller.y != previousCombined
                        } else {
                            combinedChanged = false
                        }
                        val firstListChanged: Boolean
                        val secondListChanged: Boolean
                        // `t` and `u_3` depend on both the session commands and `y`. `u_3` is
                        // computed from the new `t`, so `t` must be assigned first.
                        if (!sessionCommandsEqual || combinedChanged) {
                            val previousFirstList = controller.t
                            val previousSecondList = controller.u_3
                            controller.t = Q_2.v(controller.s, controller.r, newSessionCommands, controller.y, controller.I)
                            controller.u_3 = Q_2.u(controller.t, controller.r, controller.I, newSessionCommands, controller.y, controller.m())
                            firstListChanged = controller.t != previousFirstList
                            secondListChanged = controller.u_3 != previousSecondList
                        } else {
                            firstListChanged = false
                            secondListChanged = false
                        }
                        // Event 13 is queued only when the combined value `y` actually changed.
                        if (combinedChanged) {
                            val event = z_2(controller, 11)
                            controller.i.f(13, event)
                        }
                        val owner = controller.a
                        // Each notification below first passes to `a7.i_2.z` whether the current
                        // thread runs the owner's `t` looper. A changed `u_3` triggers only that
                        // check.
                        if (!sessionCommandsEqual) {
                            a7.i_2.z(Looper.myLooper() == owner.t.looper)
                            val holder = owner.s
                            holder.p.i(holder.q, false)
                        }
                        if (secondListChanged) {
                            a7.i_2.z(Looper.myLooper() == owner.t.looper)
                        }
                        if (firstListChanged) {
                            val current = Looper.myLooper()
                            if (current == owner.t.looper) {
                                onLooper = true
                            }
                            a7.i_2.z(onLooper)
                            owner.s.g()
                        }
                    }
                }
            }
        }
    }

    override fun d(completer: y1.i_2): Any? {
        // The flag is shared by the cancellation listener and the task, so a cancellation seen by
        // one is visible to the other.
        val cancelled = AtomicBoolean(false)
        val listener = l4.p_2(cancelled, 1)
        val executor = l4.m_2.INSTANCE
        val cancellationFuture = completer.c
        // Without a cancellation future no listener is registered, but the task is still submitted
        // to the target executor.
        if (cancellationFuture != null) {
            cancellationFuture.a(listener, executor)
        }
        val task = c0_2(cancelled, completer, argument as () -> Any?)
        (target as ExecutorService).execute(task)
        return Unit
    }

    override fun e(o: Any?, flags: t2.s_2) {
        val listener = o as b_2
        // Combines the incoming flags with the target's `t` before passing them, with the nullable
        // argument, to the listener.
        val events = V.p_2(flags, (target as E2.j_2).t)
        listener.f(argument as I_2?, events)
    }

    override fun f(): Boolean {
        val state = target as H.l0_2
        // Once `state.q` is true it latches. Later calls return at once without calling `h` or
        // touching the timer.
        if (state.q) {
            return state.q
        }
        state.h()
        val elapsed = state.o
        val timer = argument as H.c_2
        val updated = H.c_2.a(elapsed, timer.a)
        timer.a = updated
        // Stores `q` as the negation of `g`, which is given `state.n` and the updated value plus
        // `timer.b`.
        state.q = !state.g(state.n, updated + timer.b)
        return state.q
    }

    override fun g(): Array<W2.o_2> {
        val factory = target as N2.o_2
        val subtitleFactory = factory.c
        val format = argument as u_2
        // Always returns one element: a `t3.h_2` around the factory's output when `e` accepts the
        // format, otherwise an `a3.a_2` for the format.
        return arrayOf<W2.o_2>(if (subtitleFactory.e(format)) t3.h_2(factory.c.c(format)) else a3.a_2(format))
    }

    override fun h(o: Any?): Int {
        val codecInfo = o as K2.o_2
        val format = argument as u_2
        val sampleMimeType = format.p
        val mimeType = codecInfo.b
        // Scores 1 only when the codec's type matches the format's `p` or the `K2.x_2.c` value,
        // and both `c` (with the target context) and `d` accept the format. `c` and `d` are
        // skipped on a type mismatch.
        if ((mimeType.equals(sampleMimeType) || mimeType.equals(K2.x_2.c(format))) &&
            codecInfo.c(target as Context?, format, false) && codecInfo.d(format)
        ) {
            return 1
        }
        return 0
    }

    public override fun invoke(o: Any?): Unit {
        when (kind) {
            // Kinds 1 to 3 call a different `b_2` method with the same target source. The default
            // kind needs a non-null `Int` argument.
            1 -> {
                (o as b_2).d(target as E2.a_2?, argument as V_2?)
            }

            2 -> {
                (o as b_2).a(target as E2.a_2?, argument as N2.x_2?)
            }

            3 -> {
                val listener = o as b_2
                val source = target as E2.a_2?
                val size = argument as t2.x0_2
                listener.e(source, size)
                val firstValue = size.a
            }

            else -> {
                val listener = o as a0
                val value = argument as Int
                listener.Q(target as L_2?, value)
            }
        }
    }

    override fun run() {
        val renderer = target as K2.r
        val counter = renderer.T
        val buffer = renderer.N
        // Stores the result of the renderer's `y`, called on its `N` buffer from offset 0, into
        // its `T` counter.
        counter.set(renderer.y(argument as u4.l?, buffer, 0))
    }

}
