/*
 * Same two-step machine as X7.b_2, but it also passes a context to Y7.c_2, and its constructor
 * takes the block before the receiver. The first resume invokes the block with the receiver and
 * this object, and the second returns the result's value or rethrows its failure.
 */
package X7

import W7.h_2
import g8.n_2

class c_2(
    completion: W7.c_2<Any?>,
    context: h_2,
    block: n_2<Any?, Any?, Any?>,
    receiver: W7.c_2<Any?>,
) : Y7.c_2(completion, context) {
    // 0 before the block starts, 1 while it runs, 2 once it has completed
    var p: Int = 0
    val q: n_2<Any?, Any?, Any?> = block
    val r: W7.c_2<Any?> = receiver

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (p) {
            0 -> {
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
