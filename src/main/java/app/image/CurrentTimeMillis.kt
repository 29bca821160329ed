/*
 * Supplies the current wall-clock time in milliseconds as a no-argument function object.
 */
package app.image

object CurrentTimeMillis : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
