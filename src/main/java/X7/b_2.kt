/*
 * Runs a stored block once as a two-step state machine: the first resume invokes the block with
 * the receiver and this object, and the second returns the result's value or rethrows its failure.
 */
package X7

import g8.n_2

class b_2(
    completion: W7.c_2<Any?>,
    receiver: W7.c_2<Any?>,
    block: n_2<Any?, Any?, Any?>,
) : Y7.g_2(completion) {
    // 0 before the block starts, 1 while it runs, 2 once it has completed
    var p: Int = 0
    val q: n_2<Any?, Any?, Any?> = block
    val r: W7.c_2<Any?> = receiver

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (p) {
            0 -> {
                // Setting p before the invoke sends the next resume to the second branch.
                p = 1
                a.a_2.O(result)
                return q.invoke(r, this)
            }
            1 -> {
                p = 2
                a.a_2.O(result)
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
