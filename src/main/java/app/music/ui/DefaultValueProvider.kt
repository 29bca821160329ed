/*
 * Supplies a default value chosen by caseIndex. Some cases return fixed values such as 1.0f, true,
 * false or null, others build a fresh object such as a random UUID, a Material3 Typography or a
 * map-backed t0.c_2, and several throw instead of returning. Where a case names a static field
 * before its result, it only touches that field, and the block returns its last expression. Each
 * call evaluates its case again, so the builder cases return a new instance every time.
 */
package app.music.ui

import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.tasks.IllegalResultException

class DefaultValueProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                SelectableTileView.INITIAL_SELECTION
                Unit
            }
            1 -> {
                ActionRowView.focusedTint
                Unit
            }
            2 -> {
                SongListView.NONE
                Unit
            }
            3 -> {
                TabHolder.NONE
                Unit
            }
            4 -> {
                d0.h_2.a
                d0.v0_2.a
            }
            5 -> {
                d0.q_2.a
                player.B0_2.a
            }
            6 -> {
                d0.q_2.a
                player.C0_2.a
            }
            // Builds d0.i0_2 from a fixed sequence of f0.n_2 fields, passed in this order.
            7 -> d0.i0_2(
                f0.n_2.z, f0.n_2.j, f0.n_2.A, f0.n_2.k, f0.n_2.e, f0.n_2.E, f0.n_2.n, f0.n_2.F,
                f0.n_2.o, f0.n_2.R, f0.n_2.t, f0.n_2.S, f0.n_2.u, f0.n_2.a, f0.n_2.g, f0.n_2.I,
                f0.n_2.r, f0.n_2.Q, f0.n_2.s, f0.n_2.z, f0.n_2.f, f0.n_2.d, f0.n_2.b, f0.n_2.h,
                f0.n_2.c, f0.n_2.i, f0.n_2.x, f0.n_2.y, f0.n_2.D, f0.n_2.J, f0.n_2.P, f0.n_2.K,
                f0.n_2.L, f0.n_2.M, f0.n_2.N, f0.n_2.O, f0.n_2.B, f0.n_2.C, f0.n_2.l, f0.n_2.m,
                f0.n_2.G, f0.n_2.H, f0.n_2.p, f0.n_2.q, f0.n_2.T, f0.n_2.U, f0.n_2.v, f0.n_2.w
            )
            8 -> {
                d0.j0_2.a
                true
            }
            9 -> 1.0f
            10 -> {
                d0.k1_2.a
                true
            }
            11 -> t1.f_2(48)
            12 -> {
                d0.v1_2.a
                false
            }
            13 -> d0.j2_2.a
            // A new random UUID is made on every call, so each default gets its own id.
            14 -> UUID.randomUUID()
            15 -> {
                d0.w2_2.a
                d0.w0_2.a
            }
            16 -> d0.e3_2()
            17 -> d0.w3_2()
            18 -> t1.f_2(0)
            19 -> f0.e0_2.a
            20 -> androidx.compose.material3.Typography()
            21 -> {
                val builder = G9.w_2()
                // The builder gets a 30-second duration, 60 through a(), and a zero-millisecond
                // duration before G9.x_2 builds the result from it.
                builder.v = H9.b_2.b(30L, TimeUnit.SECONDS)
                builder.a(60L)
                builder.x = H9.b_2.b(0L, TimeUnit.MILLISECONDS)
                G9.x_2(builder)
            }
            // Cases 22 to 24 always throw. Case 22 passes its message to g0.m_2.b first and then
            // throws IllegalResultException(0).
            22 -> {
                g0.m_2.b("Unexpected call to default provider")
                throw IllegalResultException(0)
            }
            23 -> throw IllegalStateException("CompositionLocal LocalHostDefaultProvider not present")
            24 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            25 -> {
                q2.a_2.a
                null
            }
            26 -> t7.t_2()
            27 -> A2.t_2()
            28 -> {
                r0.b_2.a
                r0.a_2.p
            }
            else -> t0.c_2(LinkedHashMap())
        }
    }
}
