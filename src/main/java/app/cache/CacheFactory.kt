/*
 * Builds a two-tier bitmap cache: createCache picks a sized cache, sizes a memory tier from
 * cachePercent and the app's memory class, wraps the sized cache inside that tier, and returns
 * both as a CachePair. cachePercent is read on each createCache call, so changing it affects only
 * caches built afterwards.
 */
package app.cache

import adapters.SurfaceSyncHolder
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.util.ComponentHolder
import caching.DefaultSizedCache
import fallback.EmptySizedCache

class CacheFactory(val context: Context) {

    /**
     * Porcentaje [0.0..1.0] de la memoria de la app para el caché L1 en RAM.
     */
    var cachePercent: Double = defaultCachePercent(context)

    val memoryCacheEnabled: Boolean = true

    val diskCacheEnabled: Boolean = true

    /**
     * Runs once at construction through the cachePercent initializer; any exception while querying
     * ActivityManager yields 0.20.
     */
    private fun defaultCachePercent(ctx: Context): Double {
        return try {
            val am = ctx.getSystemService(ActivityManager::class.java)
            if (am.isLowRamDevice) 0.15 else 0.20
        } catch (e: Exception) {
            0.20
        }
    }

    fun createCache(): CachePair {
        val diskCache: SizedBitmapCache = if (diskCacheEnabled) {
            DefaultSizedCache(3)
        } else {
            EmptySizedCache(8)
        }

        // Memory Cache
        val memoryCache: BitmapCache = if (memoryCacheEnabled) {
            val percent = cachePercent
            // Bytes = percent × memory class in MB × 1024²; for example, 0.20 × 256 MB gives
            // 53,687,091. A percent of zero or less gives 0, and toInt clamps oversized results at
            // Int.MAX_VALUE.
            val cacheSize = if (percent > 0.0) {
                // Clase de memoria de la app en MB (256 si no se puede leer)
                var memoryClassMb = 256
                try {
                    // A missing service makes !! throw, and the empty catch then keeps the 256 MB
                    // default.
                    val am = context.getSystemService(ActivityManager::class.java)!!
                    memoryClassMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        am.largeMemoryClass
                    } else {
                        am.memoryClass
                    }
                } catch (e: Exception) {
                }
                (percent * memoryClassMb * 1024.0 * 1024.0).toInt()
            } else {
                0
            }

            if (cacheSize > 0) {
                ComponentHolder().also { holder ->
                    holder.primary = diskCache
                    holder.secondary = BitmapCallbackAdapter(cacheSize, holder)
                }
            } else {

                SurfaceSyncHolder(22, diskCache)
            }
        } else {
            SurfaceSyncHolder(22, diskCache)
        }

        return CachePair(memoryCache, diskCache)
    }
}
