// Compat: stands for androidx.media3.exoplayer.source.DefaultMediaSourceFactory as the minified
// MediaSourceBuilder drives it: o_2(context) = its constructor; b = the data source factory; a = its
// delegate factories holder (f = the data source factory they were made for, d/e = the made ones, cleared
// when it changes), the inlined body of setDataSourceFactory; f(factory) = setSubtitleParserFactory;
// d(item) = createMediaSource(item). The real fields are private, so the data source factory is handed to
// the real DefaultMediaSourceFactory when a media source is created.
package N2

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.common.MediaItem

class o_2(context: Context) {
    private val factory = DefaultMediaSourceFactory(context)

    @JvmField var b: DataSource.Factory? = null
    @JvmField val a = Delegates()

    class Delegates {
        @JvmField var f: DataSource.Factory? = null
        @JvmField val d: MutableMap<Int, Any> = HashMap()
        @JvmField val e: MutableMap<Int, Any> = HashMap()
    }

    fun f(subtitleParserFactory: SubtitleParser.Factory) {
        factory.setSubtitleParserFactory(subtitleParserFactory)
    }

    fun d(item: MediaItem): MediaSource {
        val dataSourceFactory = a.f ?: b
        if (dataSourceFactory != null) factory.setDataSourceFactory(dataSourceFactory)
        return factory.createMediaSource(item)
    }
}
