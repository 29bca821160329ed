// Compat: stands for androidx.media3.datasource.cache.CacheDataSource.Factory as the minified MediaSourceBuilder
// fills it (kind 0 of an R8-merged class): q = cache, s = upstream data source factory, p = flags. Its fields
// are private, so the values are held here and handed to the real factory when a source is created.
package A2

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource

@Suppress("UNUSED_PARAMETER")
class d_2(kind: Int) : DataSource.Factory {
    @JvmField var q: w_2? = null
    @JvmField var s: DataSource.Factory? = null
    @JvmField var p: Int = 0

    override fun createDataSource(): DataSource =
        CacheDataSource.Factory()
            .setCache(q!!)
            .setUpstreamDataSourceFactory(s)
            .setFlags(p)
            .createDataSource()
}
