/*
 * Packs many unrelated one-argument callbacks into one function type. The integer kind picks a
 * branch, and each branch casts target and the argument p1 to the types it expects, so a kind
 * paired with the wrong target or argument fails with a cast exception. Most branches set a color
 * on a card's background drawable. Kinds 8 and 10 turn a drag delta into consumed scroll, and
 * kinds 19 to 22 handle database objects. Branches with nothing to return yield Unit, while the
 * scroll, clamp and database branches return their computed value.
 */
package app.media.dispatch

import F.A_2
import F.m_2
import G.C_2
import G.z_2
import I.O_2
import M.E0_2
import N3.J_2
import U0.S_2
import U0.g0_2
import X.P_2
import X.Q_2
import X.o_2
import app.ui.compat.UpdateManager
import app.tv.ui.TierPosterCard
import app.tv.ui.MediaCard
import app.tv.ui.CompactPosterCard
import app.tv.ui.ContinueWatchingCard
import app.browse.LiveTvFragment
import app.series.ui.EpisodeCardView
import app.series.ui.PosterCardView
import app.series.ui.SeriesFragment
import app.movies.ui.PlanCardView
import app.movies.ui.MoviesFragment
import app.movies.ui.MovieCardView
import app.util.WorkSpecExistsCallable
import android.graphics.drawable.Drawable
import z.e1_2

class DispatchingAction : (Any?) -> Any? {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls through to the last branch.
     */
    val kind: Int
    /**
     * Receiver of the chosen branch; its required type depends on kind, and kind 13 is the only
     * branch whose cast accepts null.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(target: O_2, ignored: e1_2) {
        // Always builds a kind 14 action; the second argument only selects this overload.
        this.kind = 14
        this.target = target
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as LaunchSyncJob).completedNormally = true
            Unit
        }

        1 -> {
            (target as UpdateManager).downloadingState.value = p1 as Int
            Unit
        }

        // Kinds 2 to 5 and kinds 23, 24 and 27 differ only in which card's background drawable
        // receives the color int.
        2 -> { (target as TierPosterCard).tierPremiumBackground.setColor(p1 as Int); Unit }

        3 -> { (target as MediaCard).placeholderBackground.setColor(p1 as Int); Unit }

        4 -> { (target as CompactPosterCard).placeholderBackground.setColor(p1 as Int); Unit }

        5 -> { (target as ContinueWatchingCard).placeholderBackground.setColor(p1 as Int); Unit }

        6 -> {
            // The cast only checks the argument's type; the value is not used afterwards.
            p1 as g0_2
            val q = target as androidx.compose.runtime.collection.MutableVector<*>
            // The loop runs up to size rather than the length of content, since the backing array
            // can hold more slots than live elements.
            val items = q.content
            for (i in 0 until q.size) (items[i] as S_2).b()
            Unit
        }

        7 -> {
            val q = target as m_2
            q.a2(p1 as Int, q.s)
        }

        8 -> {
            // Negates the incoming delta, and the result is negated again on return. When
            // everything is consumed the branch returns p1 unchanged, and when the guard below
            // rejects the direction it returns zero.
            var f = -(p1 as Float)
            val q = target as A_2
            when {
                (f < 0.0f && !q.d()) || (f > 0.0f && !q.b()) -> {
                    // A negative delta with q.d() false, or a positive one with q.b() false,
                    // consumes nothing.
                    f = 0.0f
                }

                else -> {
                    if (!(Math.abs(q.h) <= 0.5f)) C.b_2.c("entered drag with non-zero pending scroll")
                    q.d = true
                    // Accumulates into the pending amount, and nothing moves until its magnitude
                    // passes 0.5. A delta of 0.3 starting from zero only updates q.h and is
                    // reported as fully consumed.
                    q.h += f
                    if (Math.abs(q.h) > 0.5f) {
                        val h = q.h
                        // The move is made in whole steps, so a pending 1.6 rounds to 2.
                        val round = Math.round(h)
                        var next: F.p_2? = (q.f.value as F.p_2).f(round, !q.b)
                        if (next != null) {
                            val current = q.c
                            if (current != null) {
                                // When q.c is set, it must also move by the same step. If it
                                // cannot, next is cleared and the fallback path below runs
                                // instead.
                                val moved = current.f(round, true)
                                if (moved != null) {
                                    q.c = moved
                                } else {
                                    next = null
                                }
                            }
                        }
                        if (next != null) {
                            q.g(next, q.b, true)
                            q.w.value = Unit
                            // Passes the difference between the saved amount h and what q.h holds
                            // after the move.
                            q.i(h - q.h, next)
                        } else {
                            q.l?.k()
                            q.i(h - q.h, q.h())
                        }
                    }
                    // Any pending amount still above 0.5 is dropped and subtracted from the
                    // consumed delta, so it is not carried into the next call.
                    if (!(Math.abs(q.h) <= 0.5f)) {
                        f -= q.h
                        q.h = 0.0f
                    }
                }
            }
            -f
        }

        9 -> (target as z_2).d(p1 as Int)

        10 -> {
            // Follows the same algorithm as kind 8, but on C_2 fields. Here q.g is the pending
            // amount and i8.a_2.J replaces Math.round.
            var f = -(p1 as Float)
            val q = target as C_2
            when {
                (f < 0.0f && !q.d()) || (f > 0.0f && !q.b()) -> {
                    f = 0.0f
                }

                else -> {
                    if (!(Math.abs(q.g) <= 0.5f)) C.b_2.c("entered drag with non-zero pending scroll")
                    q.g += f
                    if (Math.abs(q.g) > 0.5f) {
                        val g = q.g
                        val i = i8.a_2.J(g)
                        var next: G.r? = (q.e.value as G.r).f(i, !q.b)
                        if (next != null) {
                            val current = q.c
                            if (current != null) {
                                val moved = current.f(i, true)
                                if (moved != null) {
                                    q.c = moved
                                } else {
                                    next = null
                                }
                            }
                        }
                        if (next != null) {
                            q.f(next, q.b, true)
                            q.r_2.value = Unit
                            q.h(g - q.g, next)
                        } else {
                            q.j?.k()
                            q.h(g - q.g, q.g())
                        }
                    }
                    if (!(Math.abs(q.g) <= 0.5f)) {
                        f -= q.g
                        q.g = 0.0f
                    }
                }
            }
            -f
        }

        11 -> H.B_2(0, target as H.C_2)

        12 ->
            H.B_2(2, target as H.O_2)

        // Returns true when target is null, and also when b returns null.
        13 -> (target as t0.e_2?)?.b(p1) ?: true

        14 -> {
            val floatValue = p1 as Float
            val q = target as O_2
            // When q.b.n() is zero the ratio is taken as 0, which avoids dividing by zero. With p1
            // of 300 and n() of 100, J receives 3.0.
            val n = q.b.n()
            val state = q.b
            val offset = i8.a_2.J(if (n != 0) floatValue / state.n() else 0.0f)
            // The offset is added to state.d.b.g(), and the sum passes through state.j before
            // being handed to state.q.h.
            val index = state.j(state.d.b.g() + offset)
            state.q.h(index)
            Unit
        }

        15 -> { (target as LiveTvFragment).selectCategory(p1 as String); Unit }

        16 -> {
            (p1 as e1.z_2).a(
                Q_2.c,
                P_2(
                    M.O_2.Cursor,
                    (target as o_2).a(),
                    X.O_2.Middle,
                    true
                )
            )
            Unit
        }

        17 -> {
            var floatValue = p1 as Float
            val q = target as E0_2
            // Clamps the delta so that q.a ends between 0 and q.b.g(). With q.a at 10, q.b at 50
            // and p1 of 45, the sum 55 is too large. The delta therefore becomes 40, q.a is set to
            // 50, and 40 is returned.
            val f = q.a.g() + floatValue
            when {
                f > q.b.g() -> floatValue = q.b.g() - q.a.g()
                f < 0.0f -> floatValue = -q.a.g()
            }
            q.a.h(q.a.g() + floatValue)
            floatValue
        }

        18 ->
            (target as WorkSpecExistsCallable).call()

        19 -> { (target as N3.z_2).g = p1 as androidx.sqlite.db.SupportSQLiteDatabase; Unit }

        20 ->
            (target as androidx.room.RoomDatabase).g(p1 as N3.b_2)

        // Wraps the statement in N3.a_2 and hands it to another action stored as target; that
        // action's own kind decides what happens next.
        21 -> {
            (target as DispatchingAction).invoke(N3.a_2(p1 as androidx.sqlite.SQLiteStatement))
            Unit
        }

        22 -> {
            val statement = p1 as androidx.sqlite.SQLiteStatement
            val q = target as J_2
            // Parameter indices are 1-based and run through q.w inclusive, indexing the arrays
            // q.v, q.r, q.s, q.t and q.u.
            for (i in 1..q.w) {
                // Type code 1 binds null, 2 a long, 3 a double, 4 text and 5 a blob. Any other
                // code leaves that parameter unbound, and a null text or blob fails with
                // IllegalArgumentException.
                when (q.v[i]) {
                    1 -> statement.bindNull(i)
                    2 -> statement.bindLong(i, q.r[i])
                    3 -> statement.bindDouble(i, q.s[i])
                    4 -> statement.bindText(i, requireNotNull(q.t[i]) { "Required value was null." })
                    5 -> statement.bindBlob(i, requireNotNull(q.u[i]) { "Required value was null." })
                }
            }
            Unit
        }

        23 -> { (target as EpisodeCardView).placeholderBackground.setColor(p1 as Int); Unit }

        24 -> { (target as PosterCardView).placeholderBackground.setColor(p1 as Int); Unit }

        25 -> {
            val genreId = p1 as String
            val q = target as SeriesFragment
            // The flag is cleared before the view model call, so it is already false while
            // selectGenre runs.
            q.initialLoad = false
            q.viewModel().selectGenre(genreId)
            Unit
        }

        26 -> {
            val scope = p1 as F0.d_2
            val canvas = scope.C().u()
            // The size is packed as the bits of two floats: width high, height low.
            val width = Float.fromBits((scope.e() shr 32).toInt()).toInt()
            val height = Float.fromBits((scope.e() and 0xffffffffL).toInt()).toInt()
            val q = target as Drawable
            // Bounds are reset on every call before drawing, so the drawable follows the current
            // size of the scope.
            q.setBounds(0, 0, width, height)
            q.draw(D0.b_2.a(canvas))
            Unit
        }

        27 -> { (target as PlanCardView).placeholderBackground.setColor(p1 as Int); Unit }

        28 -> {
            val genreId = p1 as String
            val q = target as MoviesFragment
            // Same sequence as kind 25, applied to the movies fragment.
            q.initialLoad = false
            q.viewModel().selectGenre(genreId)
            Unit
        }

        else -> { (target as MovieCardView).focusedBackground.setColor(p1 as Int); Unit }
    }
}
