package app.diagnostics

import A2.f_2
import A2.j_2
import A2.w_2
import A2.x_2
import util.sort.SortingComparator
import java.util.TreeSet

// Expulsa fragmentos en el orden del comparador, con un límite para los que empiezan
// en los primeros 16 MiB del archivo y otro límite para el resto
class LruCacheEvictor : f_2 {
    val smallSpans: TreeSet<j_2>
    val largeSpans: TreeSet<j_2>
    /**
     * Byte totals of each set, compared against the limits.
     */
    var smallSpanBytes = 0L
    var largeSpanBytes = 0L

    init {
        val comparator = SortingComparator(22)
        smallSpans = TreeSet(comparator)
        largeSpans = TreeSet(comparator)
    }


    /**
     * Removing the old span first keeps its bytes from being counted twice during eviction.
     */
    override fun a(cache: w_2, oldSpan: x_2, newSpan: x_2){
        d(cache, oldSpan)
        b(cache, newSpan)
    }

    override fun b(cache: w_2, span: x_2){
        var smallSpan = span.q < 16777216L
        var length = span.r
        if (smallSpan) {
            smallSpans.add(span)
            smallSpanBytes += length
            // Evicting after adding can remove the new span itself if the comparator orders it
            // first.
            evictSmallSpans(cache, 0L)
        } else {
            largeSpans.add(span)
            largeSpanBytes += length
            evictLargeSpans(cache, 0L)
        }
    }

    override fun c(cache: w_2, key: String, position: Long, length: Long){
        // A length of -1 reserves nothing ahead of the write.
        if (length != -1L){
            if(position < 16777216L){
                evictSmallSpans(cache, length)
            }else{
                evictLargeSpans(cache, length)
            }
        }
    }

    fun evictSmallSpans(cache: w_2, required: Long){
        // 256 MiB
        while(smallSpanBytes + required > 268435456L && !smallSpans.isEmpty()){
            // The loop ends only if cache.k calls back into d, which shrinks the set and its byte
            // total.
            val firstSpan = smallSpans.first()
            synchronized(cache){
                cache.k(firstSpan)
            }
        }


    }
    fun evictLargeSpans(cache: w_2, required: Long){
        // 500 MB
        while(largeSpanBytes + required > 524288000L && !largeSpans.isEmpty()){
            val firstSpan = largeSpans.first()
            synchronized(cache){
                cache.k(firstSpan)
            }

        }
    }


    override fun d(cache: w_2, span: j_2) {
        var smallSpan = span.q < 16777216L
        var length = span.r
        if (smallSpan) {
            smallSpans.remove(span)
            smallSpanBytes -= length
        } else {
            largeSpans.remove(span)
            largeSpanBytes -= length
        }
    }
}
