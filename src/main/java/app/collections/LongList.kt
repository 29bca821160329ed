/*
 * Keeps longs in a growable array whose first size slots are live; get, contains and remove ignore
 * slots past size. The no-arg constructor makes add skip values already present, and the capacity
 * constructor makes it append everything.
 */
package app.collections

/**
 * A growable long array. In mode 0 [add] skips items that are already present,
 * in mode 1 it appends every item.
 */
class LongList {
    var size = 0
    val mode: Int
    lateinit var items: LongArray

    constructor() {
        mode = 0
        items = LongArray(0)
    }

    constructor(capacity: Int) {
        mode = 1
        // A negative capacity makes LongArray throw NegativeArraySizeException.
        items = LongArray(capacity)
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return items[index]
    }

    operator fun contains(item: Long): Boolean {
        for (i in 0 until size) {
            if (items[i] == item) return true
        }
        return false
    }

    fun add(item: Long) {
        if (mode != 0) {
            if (size == items.size) {
                // Doubles the capacity, or goes from 0 to 1 when empty: size 4 grows to 8.
                items = items.copyOf(maxOf(size + 1, size * 2))
            }
            items[size++] = item
        } else {
            if (!contains(item)) {
                if (size >= items.size) {
                    items = items.copyOf(maxOf(size + 1, items.size * 2))
                }
                items[size++] = item
            }
        }
    }

    /**
     * Only the first match is removed and later items shift left one slot; an absent item leaves
     * the list unchanged.
     */
    fun remove(item: Long) {
        for (i in 0 until size) {
            if (item == items[i]) {
                for (j in i until size - 1) {
                    items[j] = items[j + 1]
                }
                size--
                break
            }
        }
    }

    fun addAll(src: LongArray) {
        // Grows to the larger of double the capacity and the needed length (capacity 4, size 4, 10
        // new items gives 14); duplicates are appended in either mode.
        if (size + src.size > items.size) {
            items = items.copyOf(maxOf(items.size * 2, size + src.size))
        }
        System.arraycopy(src, 0, items, size, src.size)
        size += src.size
    }
}
