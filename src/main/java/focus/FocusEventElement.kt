/*
 * Builds a FocusEventNode carrying callback, and h puts a new callback into an existing node. Two
 * elements are equal only when they hold the very same callback instance.
 */
package focus

import B0.C_2
import W0.Z

internal class FocusEventElement(
	val callback: (C_2) -> Unit,
) : Z<FocusEventNode>() {
	override fun e(): FocusEventNode = FocusEventNode().apply { callback = this@FocusEventElement.callback }
	override fun h(node: FocusEventNode) { node.callback = callback }

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FocusEventElement) return false
		return callback === other.callback
	}

	override fun hashCode(): Int = callback.hashCode()
}
