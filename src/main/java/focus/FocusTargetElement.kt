/*
 * e() returns owner.c itself, h() changes nothing, and an element is equal only to itself.
 */
package focus

import B0.E_2
import B0.r
import W0.Z

class FocusTargetElement(
	val owner: r,
) : Z<E_2>() {
	override fun e(): E_2 = owner.c
	override fun h(node: E_2) = Unit
	override fun hashCode(): Int = owner.c.hashCode()
	override fun equals(other: Any?): Boolean = other === this
}
