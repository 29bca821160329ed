// Stands for androidx.media3.common.AudioAttributes' constructor as AudioAttributes.Builder.build() calls it:
// d_2(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior, isContentSpatialized,
// isHapticChannelsMuted) = AudioAttributes.Builder() with the same values. The last one (a newer media3 than
// 1.8.0) has no setter in 1.8.0 and is not handed on.
@file:JvmName("d_2Kt")

package t2

import androidx.media3.common.AudioAttributes

fun d_2(
    contentType: Int,
    flags: Int,
    usage: Int,
    allowedCapturePolicy: Int,
    spatializationBehavior: Int,
    isContentSpatialized: Boolean,
    isHapticChannelsMuted: Boolean
): AudioAttributes = AudioAttributes.Builder()
    .setContentType(contentType)
    .setFlags(flags)
    .setUsage(usage)
    .setAllowedCapturePolicy(allowedCapturePolicy)
    .setSpatializationBehavior(spatializationBehavior)
    .setIsContentSpatialized(isContentSpatialized)
    .build()
