package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Doubly linked node whose links are updated through field updaters, so removed
 * nodes can be unlinked without locking.
 */
abstract class LinkedNode(prev: LinkedSegment?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    abstract val isRemoved: Boolean

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    fun getNext(): LinkedNode? {
        val next = NEXT_UPDATER.get(this)
        // A CLOSED marker reads as null, so a closed node looks like the tail.
        if (next === ListMarkers.CLOSED) return null
        return next as LinkedNode?
    }

    fun remove() {
        // The tail and closed nodes are never unlinked.
        if (getNext() == null) return
        while (true) {
            // Closest previous node that is still alive
            var prev = PREV_UPDATER.get(this) as LinkedNode?
            while (prev != null && prev.isRemoved) {
                prev = PREV_UPDATER.get(prev) as LinkedNode?
            }

            // Closest next node that is still alive, or the last one
            var next = getNext()!!
            while (next.isRemoved) {
                // Stops on the last node even if it is removed, because it has no successor.
                next = next.getNext() ?: break
            }

            // Link both neighbours past this node
            while (true) {
                val current = PREV_UPDATER.get(next)
                // A next node with a null prev keeps null; only a set prev is replaced.
                val newPrev = if (current == null) null else prev
                if (PREV_UPDATER.compareAndSet(next, current, newPrev)) break
            }
            if (prev != null) NEXT_UPDATER.set(prev, next)

            // A neighbour got removed meanwhile: try again
            if (next.isRemoved && next.getNext() != null || prev != null && prev.isRemoved) continue
            return
        }
    }

    companion object {
        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedNode::class.java,
                Any::class.java,
                "_next${'$'}volatile",
            )

        @JvmField
        val PREV_UPDATER: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                LinkedNode::class.java,
                Any::class.java,
                "_prev${'$'}volatile",
            )
    }
}
