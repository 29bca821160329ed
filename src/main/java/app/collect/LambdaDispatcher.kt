/*
 * One class stands in for many separate two-argument lambdas. Each instance is fixed to one branch
 * of `invoke` by `kind`, and `kind` is its only state. The branches cover equality checks, grid
 * span values, coroutine-context fold steps, Compose `SaverScope` save functions and item-key
 * selectors. Each branch casts `p1` and `p2` to the types it expects. A caller that pairs a `kind`
 * with the wrong argument types gets a `ClassCastException` at call time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collect

import androidx.compose.runtime.saveable.SaverScope
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.radio.data.model.RadioStationModel
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Shared body of several two-argument lambdas; [kind] selects which one runs.
 */
class LambdaDispatcher(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Most casts use plain `as`, so a null or mismatched argument throws unless the target type is
     * nullable or the cast is `as?`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val r = when (kind) {
            // Uses `equals`, so two nulls compare true.
            0 -> p1 == p2
            1 -> {
                // Only `p2` is read. The `tipo` comparison is exact and case-sensitive, so "Radio"
                // takes the `b(1)` branch.
                val item = p2 as HomeItemModel
                // Channels and radios take three grid cells, everything else one.
                G.d_2(
                    if (item.tipo != "canal" && item.tipo != "canal_branodor" && item.tipo != "radio") {
                        a.a_2.b(1)
                    } else {
                        a.a_2.b(3)
                    },
                )
            }
            // Throws if `p1` is null or not an Int.
            2 -> (p1 as Int) + 1
            3 -> {
                val elem = p2 as CoroutineContext.Element
                if (elem is ThreadContextElement<*>) {
                    // Fold step counting `ThreadContextElement`s from an accumulator of 0. The
                    // first match returns the element itself. The next match sees a non-Int,
                    // treats it as 1 and returns 2, and a third returns 3. Other elements pass the
                    // accumulator through unchanged.
                    val count = p1 as? Int ?: 1
                    if (count == 0) elem else count + 1
                } else {
                    p1
                }
            }
            4 -> {
                // Keeps the first match: a non-null `p1` wins, otherwise `p2` if it is a
                // `ThreadContextElement`, otherwise null.
                p1 as ThreadContextElement<*>? ?: p2 as? ThreadContextElement<*>
            }
            5 -> {
                val stack = p1 as C9.y_2
                val elem = p2 as CoroutineContext.Element
                if (elem is ThreadContextElement<*>) {
                    // Records the old value in `b` and the element in `c` at the same index `d`,
                    // then advances `d`, so the two arrays stay parallel. Both arrays need room
                    // for every such element.
                    val oldValue = elem.updateThreadContext(stack.a)
                    val j = stack.d
                    stack.b[j] = oldValue
                    stack.d = j + 1
                    stack.c[j] = elem
                }
                stack
            }
            6 -> {
                val scope = p1 as SaverScope
                val holder = p2 as F.A_2
                with(scope) {
                    // `scope` only serves as receiver. The saved value is a two-item list.
                    listOf<Any?>(holder.e.b.g(), holder.e.c.g())
                }
            }
            7 -> {
                val scope = p1 as G.m_2
                val index = p2 as Int
                // `scope` and `index` are both ignored, so every index gets the same value as kind
                // 1's non-channel case.
                G.d_2(a.a_2.b(1))
            }
            8 -> {
                val scope = p1 as SaverScope
                val lazyItem = p2 as G.C_2
                with(scope) {
                    listOf<Any?>(lazyItem.d.b.g(), lazyItem.d.c.g())
                }
            }
            9 -> {
                val scope = p1 as SaverScope
                val holder = p2 as H.i0_2
                // An empty result becomes null, which a `Saver` treats as nothing to save.
                holder.c().takeUnless { it.isEmpty() }
            }
            10 -> {
                // Two nulls compare equal. Otherwise stations match on `id` alone.
                val a = p1 as RadioStationModel?
                val b = p2 as RadioStationModel?
                a?.id == b?.id
            }
            11 -> {
                val scope = p1 as SaverScope
                val holder = p2 as I.b_2
                with(scope) {
                    listOf<Any?>(
                        holder.d.b.g(),
                        holder.d.c.g().coerceIn(-0.5f, 0.5f),
                        holder.l(),
                    )
                }
            }
            12 -> {
                val scope = p1 as SaverScope
                val state = p2 as M.E0_2
                with(scope) {
                    listOf<Any?>(
                        state.a.g(),
                        state.f.value == androidx.compose.foundation.gestures.Orientation.Vertical,
                    )
                }
            }
            // Returns `Unit` whatever the arguments.
            13 -> Unit
            14 -> {
                val acc = p1 as String
                val elem = p2 as CoroutineContext.Element
                // Joins context elements: "" with A gives "A", then "A" with B gives "A, B".
                if (acc.isEmpty()) {
                    elem.toString()
                } else {
                    "$acc, $elem"
                }
            }
            15 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the same key first makes the new element replace an existing one.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keep the interceptor last so it is found quickly.
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // With Job plus interceptor as accumulator and Name as element, `left`
                            // is Job, giving ((Job, Name), interceptor).
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            16 -> {
                // Kinds 16 and 17 are identical. The index is ignored and the key is the song's
                // `id`.
                val index = p1 as Int
                val song = p2 as SongModel
                song.id
            }
            17 -> {
                val index = p1 as Int
                val song = p2 as SongModel
                song.id
            }
            18 -> {
                // Same id-based equality as kind 10, for songs.
                val a = p1 as SongModel?
                val b = p2 as SongModel?
                a?.id == b?.id
            }
            19 -> {
                val scope = p1 as SaverScope
                val handle = p2 as player.N0_2
                // Throws if `handle.b.i` is not a `MutableState`.
                with(scope) {
                    (handle.b.i as androidx.compose.runtime.MutableState<*>).value
                }
            }
            // Kinds 20 to 23 each forward the Int to a different method on `p1` and return its
            // result.
            20 -> (p1 as U0.P_2).Z(p2 as Int)
            21 -> (p1 as U0.P_2).X(p2 as Int)
            22 -> (p1 as U0.P_2).f(p2 as Int)
            23 -> (p1 as U0.P_2).N(p2 as Int)
            24 -> {
                val scope = p1 as SaverScope
                val holder = p2 as player.E3_2
                with(scope) {
                    (holder.d.h as androidx.compose.runtime.MutableState<*>).value
                }
            }
            25 -> {
                val scope = p1 as SaverScope
                val holder = p2 as h1.g_2
                with(scope) {
                    // Saves `q` as is and `p` through `h1.D_2.a` with `h1.D_2.a` as the second
                    // argument.
                    arrayListOf<Any?>(holder.q, h1.D_2.a(holder.p, h1.D_2.a, scope))
                }
            }
            26 -> {
                val scope = p1 as SaverScope
                val holder = p2 as s1.l
                with(scope) {
                    holder.a
                }
            }
            27 -> {
                val scope = p1 as SaverScope
                val value = p2 as s1.p_2
                with(scope) {
                    arrayListOf<Any?>(value.a, value.b)
                }
            }
            28 -> {
                val scope = p1 as SaverScope
                val value = p2 as s1.q_2
                with(scope) {
                    // Both fields go through the same wrapping and converter, so the two list
                    // entries share one format.
                    val converter = h1.D_2.v
                    arrayListOf<Any?>(
                        h1.D_2.a(t1.o_2(value.a), converter, scope),
                        h1.D_2.a(t1.o_2(value.b), converter, scope),
                    )
                }
            }
            else -> {
                // Any `kind` outside 0 to 28, negative values included, lands here and saves the
                // font weight's Int.
                val scope = p1 as SaverScope
                val holder = p2 as androidx.compose.ui.text.font.FontWeight
                with(scope) {
                    holder.weight
                }
            }
        }
        return r
    }
}
