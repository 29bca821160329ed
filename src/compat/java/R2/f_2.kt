// Stands for androidx.media3.exoplayer.upstream.DefaultAllocator as DefaultLoadControl.Builder makes it:
// f_2() = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE).
package R2

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultAllocator

fun f_2(): DefaultAllocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
