// Stands for androidx.media3.exoplayer.DefaultLoadControl as DefaultLoadControl.Builder.build() reaches it:
// a(value1, value2, name1, name2) = the builder's assertGreaterOrEqual check; g_2(allocator, ...) = the
// protected constructor, here DefaultLoadControl.Builder().setAllocator(...).setBufferDurationsMs(minBufferMs,
// maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs).setPrioritizeTimeOverSizeThresholds(...)
// .setBackBuffer(0, retainBackBufferFromKeyframe).build(). The minified constructor (a newer media3 than
// 1.8.0) takes each duration twice and target buffer bytes per player name; 1.8.0 has one value each, so the
// first of each pair is handed on, and the target bytes when the map holds exactly one entry.
package D2

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

object g_2 {
    @JvmStatic
    fun a(value1: Int, value2: Int, name1: String, name2: String) {
        require(value1 >= value2) { "$name1 cannot be less than $name2" }
    }

    operator fun invoke(
        allocator: DefaultAllocator,
        minBufferMs: Int,
        minBufferMs2: Int,
        maxBufferMs: Int,
        maxBufferMs2: Int,
        bufferForPlaybackMs: Int,
        bufferForPlaybackMs2: Int,
        bufferForPlaybackAfterRebufferMs: Int,
        bufferForPlaybackAfterRebufferMs2: Int,
        prioritizeTimeOverSizeThresholds: Boolean,
        retainBackBufferFromKeyframe: Boolean,
        targetBufferBytes: Map<String, Int>
    ): DefaultLoadControl {
        val builder = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
            .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds)
            .setBackBuffer(DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS, retainBackBufferFromKeyframe)
        if (targetBufferBytes.size == 1) {
            builder.setTargetBufferBytes(targetBufferBytes.values.first())
        }
        return builder.build()
    }
}
