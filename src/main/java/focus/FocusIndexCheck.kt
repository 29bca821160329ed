/*
 * Calls W0(index) on the given E_2, then both stores the answer in result and returns it.
 */
package focus

import B0.E_2
import kotlin.jvm.internal.Ref

class FocusIndexCheck(val result: Ref.ObjectRef<Boolean?>, val index: Int) : (E_2) -> Boolean? {
	override fun invoke(event: E_2): Boolean? {
		val found = event.W0(index)
		result.element = found
		return found
	}
}
