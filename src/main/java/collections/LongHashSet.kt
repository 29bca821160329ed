/*
 * Stores Long values in an open-addressed table: keys holds the values, and metadata packs one
 * control byte per slot, eight to a Long. A used slot's byte has the high bit clear and is matched
 * against seven hash bits, while allocate sets the other bytes to 0x80. Lookups and free-slot
 * searches read eight control bytes at once and test them with word-wide bit arithmetic. They move
 * on to further groups until one group settles the answer.
 */
package collections

import kotlin.math.max
import collections.N_2
import collections.q_2
import arrays.a_2

class LongHashSet(capacity: Int) {
    @JvmField var size = 0
    @JvmField var growthLeft = 0
    @JvmField var metadata: LongArray = N_2.a
    @JvmField var keys: LongArray = q_2.a
    /**
     * keys has exactly mask slots, and metadata byte number mask is the sentinel rather than a
     * slot.
     */
    @JvmField var mask = 0
    
    init {
        if (capacity < 0) a_2.c("Capacity must be a positive value.")
        allocate(N_2.d(capacity))
    }
    
    fun allocate(capacity: Int) {
        mask = if (capacity <= 0) 0 else max(7, N_2.c(capacity))
        metadata = if (mask == 0) N_2.a
        else {
            // Rounds mask plus 8 bytes up to whole Longs, so a group read that starts at the last
            // slot stays in bounds. For example, mask 7 gives (7 + 15) and -8 = 16 bytes, or 2
            // Longs.
            LongArray((mask + 15) and 7.inv() shr 3).also {
                it.fill(0x8080808080808080uL.toLong())
            }
        }
        // Marks the byte after the last slot as the sentinel
        val sentinel = 0xFFL shl ((mask and 7) shl 3)
        metadata[mask shr 3] = metadata[mask shr 3] and sentinel.inv() or sentinel
        growthLeft = N_2.a(mask) - size
        keys = LongArray(mask)
    }
    
    operator fun contains(value: Long): Boolean {
        // Spreads the key's hash. The low 7 bits become h2, which is compared with control bytes,
        // and the bits above pick the first group to probe.
        val scrambled = value.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val h2 = hash and 0x7f
        val mask = this.mask
        var seq = (hash ushr 7) and mask
        var step = 0
        while (true) {
            val metadata = this.metadata
            val slot = seq shr 3
            // When shift is 0 the sign mask zeroes the next-Long term, because shl 64 acts as shl
            // 0 on the JVM. For example, seq 10 takes bytes 2 to 7 of metadata[1] and bytes 0 to 1
            // of metadata[2].
            val shift = (seq and 7) shl 3
            // The 8 metadata bytes of the group starting at seq
            val g = (metadata[slot + 1] shl (64 - shift) and (-shift.toLong() shr 63)) or (metadata[slot] ushr shift)
            
            // High bit set in every byte equal to h2
            val x = h2.toLong() * 0x0101010101010101L xor g
            var m = x.inv() and (x - 0x0101010101010101L) and -9187201950435737472L
            while (m != 0L) {
                val index = ((m.countTrailingZeroBits() shr 3) + seq) and mask
                if (keys[index] == value) return true
                m = m and (m - 1L)
            }
            // An empty slot in the group ends the probe
            if ((g and (g.inv() shl 6) and -9187201950435737472L) != 0L) {
                return false
            }
            // Each round jumps one group further than the last, giving offsets of 8, 24, 48 and so
            // on from the start, wrapped by mask.
            step += 8
            seq = (seq + step) and mask
        }
    }
    
    /**
     * Starts at hash and mask directly, with no 7-bit shift, and then follows the same group and
     * step sequence as contains.
     */
    fun findEmptySlot(hash: Int): Int {
        val mask = this.mask
        var seq = hash and mask
        var step = 0
        while (true) {
            val metadata = this.metadata
            val slot = seq shr 3
            val shift = (seq and 7) shl 3
            val g = (metadata[slot + 1] shl (64 - shift) and (-shift.toLong() shr 63)) or (metadata[slot] ushr shift)
            // High bit set in every empty or deleted byte
            val m = g and (g.inv() shl 7) and -9187201950435737472L
            // Here the test is bit 7 set with bit 0 clear, which 0x80 meets and the 0xFF sentinel
            // does not.
            if (m != 0L) {
                return (seq + (m.countTrailingZeroBits() shr 3)) and mask
            }
            step += 8
            seq = (seq + step) and mask
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongHashSet) return false
        // Equal sizes, plus every own key being found in other, mean the two sets hold the same
        // values.
        if (other.size != size) return false
        val keys = this.keys
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var group = metadata[i]
                if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                    // Is 8 for every group except the last, which gets 7 so the sentinel byte is
                    // not read as a slot. For example, when i equals lastIndex, (0).inv() ushr 31
                    // is 1.
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((group and 0xFFL) < 128L && !other.contains(keys[(i shl 3) + j])) {
                            return false
                        }
                        group = group shr 8
                    }
                    if (groupSize != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }
    
    override fun hashCode(): Int {
        val keys = this.keys
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var result = 0
            while (true) {
                var group = metadata[i]
                if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((group and 0xFFL) < 128L) {
                            // Summing the key hashes makes the result independent of slot order,
                            // so equal sets hash alike.
                            result = keys[(i shl 3) + j].hashCode() + result
                        }
                        group = group shr 8
                    }
                    if (groupSize != 8) return result
                }
                if (i == lastIndex) return result
                i++
            }
        }
        return 0
    }
    
    override fun toString(): String {
        val sb = StringBuilder("[")
        val keys = this.keys
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var first = 0
            while (true) {
                var group = metadata[i]
                if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((group and 0xFFL) < 128L) {
                            val element = keys[(i shl 3) + j]
                            if (first == -1) {
                                sb.append("...")
                                return sb.toString()
                            }
                            // Used keys are written in slot order, separated by commas, inside
                            // brackets.
                            if (first != 0) sb.append(", ")
                            sb.append(element)
                            first++
                        }
                        group = group shr 8
                    }
                    if (groupSize != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        sb.append("]")
        return sb.toString()
    }
}
