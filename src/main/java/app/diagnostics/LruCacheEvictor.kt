package app.diagnostics

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan
import java.util.TreeSet

// Expulsa fragmentos en el orden del comparador, con un límite para los que empiezan
// en los primeros 16 MiB del archivo y otro límite para el resto
class LruCacheEvictor : CacheEvictor {
    val smallSpans: TreeSet<CacheSpan>
    val largeSpans: TreeSet<CacheSpan>
    /**
     * Byte totals of each set, compared against the limits.
     */
    var smallSpanBytes = 0L
    var largeSpanBytes = 0L

    init {
        // Least recently touched first; spans touched at the same time in their own order.
        val comparator = compareBy<CacheSpan>({ it.lastTouchTimestamp }, { it })
        smallSpans = TreeSet(comparator)
        largeSpans = TreeSet(comparator)
    }

    // The order is by last touch, so the cache reports each read.
    override fun requiresCacheSpanTouches() = true

    override fun onCacheInitialized() {}


    /**
     * Removing the old span first keeps its bytes from being counted twice during eviction.
     */
    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan){
        onSpanRemoved(cache, oldSpan)
        onSpanAdded(cache, newSpan)
    }

    override fun onSpanAdded(cache: Cache, span: CacheSpan){
        var smallSpan = span.position < 16777216L
        var length = span.length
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

    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long){
        // A length of -1 reserves nothing ahead of the write.
        if (length != -1L){
            if(position < 16777216L){
                evictSmallSpans(cache, length)
            }else{
                evictLargeSpans(cache, length)
            }
        }
    }

    fun evictSmallSpans(cache: Cache, required: Long){
        // 256 MiB
        while(smallSpanBytes + required > 268435456L && !smallSpans.isEmpty()){
            // The loop ends only if cache.removeSpan calls back into onSpanRemoved, which shrinks the
            // set and its byte total.
            val firstSpan = smallSpans.first()
            synchronized(cache){
                cache.removeSpan(firstSpan)
            }
        }


    }
    fun evictLargeSpans(cache: Cache, required: Long){
        // 500 MB
        while(largeSpanBytes + required > 524288000L && !largeSpans.isEmpty()){
            val firstSpan = largeSpans.first()
            synchronized(cache){
                cache.removeSpan(firstSpan)
            }

        }
    }


    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        var smallSpan = span.position < 16777216L
        var length = span.length
        if (smallSpan) {
            smallSpans.remove(span)
            smallSpanBytes -= length
        } else {
            largeSpans.remove(span)
            largeSpanBytes -= length
        }
    }
}
