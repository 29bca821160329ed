/*
 * A shared no-argument function object whose invoke always returns false.
 */
package focus

object AlwaysFalse : () -> Boolean {
	override fun invoke(): Boolean = false
}
