/*
 * A context key tied to a ThreadLocal: keys that wrap equal ThreadLocals are equal and hash alike,
 * so they address the same context element.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<CoroutineContext.Element> {
    override fun equals(other: Any?): Boolean =
        (this === other) ||
        (other is ThreadLocalKey && threadLocal == other.threadLocal)

    override fun hashCode(): Int = threadLocal.hashCode()
    override fun toString(): String = "ThreadLocalKey(threadLocal=$threadLocal)"
}
