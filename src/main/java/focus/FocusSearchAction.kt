/*
 * Searches from root only while focusedChild is still the focus owner's g() result, and returns
 * true without searching otherwise. id 0 runs d_2.B with focusedItem as E_2, and any other id runs
 * d_2.A with it as c_2.
 */
package focus

import B0.E_2
import B0.d_2
import B0.r
import C0.c_2
import U0.e_2
import W0.l
import X0.v_2

class FocusSearchAction(
	val focusedChild: E_2,
	val root: E_2,
	val focusedItem: Any,
	val focusDirection: Int,
	val onFound: FocusLambda,
	val id: Int,
) : (e_2) -> Boolean? {
	override fun invoke(e: e_2): Boolean? {
		return if (focusedChild !== ((l.y(root) as v_2).getFocusOwner() as r).g()) true
		else when (id) {
			0 -> d_2.B(root, focusedItem as E_2, focusDirection, onFound)
			else -> d_2.A(focusDirection, onFound, root, focusedItem as c_2)
		}.takeUnless { !it && e.a() } // A failed search yields null while e.a() is true.
	}
}
