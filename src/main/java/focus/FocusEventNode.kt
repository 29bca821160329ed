package focus

import B0.C_2
import B0.g_2
import w0.p_2

class FocusEventNode : p_2(), g_2 {
	/**
	 * Must be assigned before N is first called, otherwise the lateinit access throws.
	 */
	lateinit var callback: (C_2) -> Unit
	/**
	 * Starts as null, so the first N call always fires the callback.
	 */
	var focusState: C_2? = null

	override fun N(state: C_2) {
		// Only invoke the callback when the focusState changes.
		if (focusState != state) {
			focusState = state
			callback.invoke(state)
		}
	}
}
