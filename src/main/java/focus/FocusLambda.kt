/*
 * Holds three captured values and an id, and runs one of nine actions on a single argument,
 * casting the captured values as that action needs. id 0 filters focus-search candidates. Ids 2
 * and 3 add back-press callbacks for a lifecycle owner. Ids 5 and 6 derive values from v.s0_2
 * states and u.C_2 ordinals. id 7 draws a held view, and the last branch matches a drag-and-drop
 * target.
 */
package focus

import B0.E_2
import B0.r
import android.view.View
import kotlin.jvm.internal.Ref

class FocusLambda(
	val root: Any?,
	val receiver: Any?,
	val checkFocusProperties: Any?,
	private val id: Int,
) : (Any?) -> Any? {
	constructor(root: E_2, receiver: r, checkFocusProperties: (E_2) -> Boolean) : this(root, receiver, checkFocusProperties, 0)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(animatedContentScope: Any?): Any? = when (id) {
		0 -> {
			val node = animatedContentScope as E_2
			// The root never qualifies. Any other node equal to receiver.c throws
			// IllegalStateException, and every remaining node goes to checkFocusProperties.
			node != root as E_2 && run {
				check(node != (receiver as r).c) { "Focus search landed at the root." }
				(checkFocusProperties as (E_2) -> Boolean).invoke(node)
			}
		}
		1 -> {
			val entry = receiver as androidx.navigation.NavBackStackEntry
			val entries = root as u0.q_2
			entries.add(entry)
			K3.k(checkFocusProperties as K3.s_2, entry, entries, 0)
		}
		2 -> {
			val dispatcher = root as androidx.activity.OnBackPressedDispatcher
			val owner = receiver as androidx.lifecycle.LifecycleOwner
			val callback = checkFocusProperties as d.e_2
			dispatcher.addCallback(owner, callback)
			H.B_2(8, callback)
		}
		3 -> {
			val dispatcher = root as androidx.activity.OnBackPressedDispatcher
			val owner = receiver as androidx.lifecycle.LifecycleOwner
			val callback = checkFocusProperties as d.l
			dispatcher.addCallback(owner, callback)
			H.B_2(9, callback)
		}
		4 -> K3.k(root as u0.q_2, receiver, checkFocusProperties as u.r)
		5 -> {
			val scope = animatedContentScope as D0.P_2
			val alpha = root as v.s0_2?
			scope.b(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
			val scale = receiver as v.s0_2?
			scope.h(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
			scope.i(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
			val origin = checkFocusProperties as v.s0_2?
			scope.r(if (origin != null) (origin.value as D0.W_2).a else D0.W_2.b)
			Unit
		}
		6 -> {
			val ordinal = (animatedContentScope as u.C_2).ordinal
			var origin: D0.W_2? = null
			val transition = checkFocusProperties as u.O_2
			// Ordinal 1 takes root as the origin, and ordinals 0 and 2 leave it null, so D0.W_2.b
			// is used. Any other ordinal throws D2.U_2.
			if (ordinal != 0) {
				if (ordinal != 1) {
					if (ordinal != 2) {
						throw D2.U_2(0)
					}
					transition.a
				} else {
					origin = root as D0.W_2
				}
			} else {
				transition.a
			}
			D0.W_2(origin?.a ?: D0.W_2.b)
		}
		7 -> {
			val canvasHolder = (animatedContentScope as F0.d_2).C().u()
			val holder = root as w1.y_2
			// A GONE view is skipped. Otherwise holder.N is true only while the draw runs.
			if (holder.view.visibility != View.GONE) {
				holder.N = true
				val owner = (receiver as W0.G_2).C as? X0.v_2
				if (owner != null) {
					val canvas = D0.b_2.a(canvasHolder)
					owner.`getAndroidViewsHandler$ui`()
					(checkFocusProperties as w1.y_2).draw(canvas)
				}
				holder.N = false
			}
			Unit
		}
		else -> {
			val node = animatedContentScope as W0.F0_2
			val target = node as z0.f_2
			val source = receiver as z0.f_2
			if (((W0.l.y(source) as X0.v_2).getDragAndDropManager() as z0.b_2).b.contains(target)
				&& a7.i_2.g(target, a8.b_2.y(checkFocusProperties as y.d_2))
			) {
				(root as Ref.ObjectRef<Any?>).element = node
				W0.E0_2.CancelTraversal
			} else {
				W0.E0_2.ContinueTraversal
			}
		}
	}
}
