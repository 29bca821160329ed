package com.branodor.app

import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's audio output for every test (robolectric.properties): a track plays its frames as Robolectric's clock
 * runs and takes no more than its buffer holds, as a real one does; Robolectric's own counts a frame played the moment
 * it is written, so a player would reach the end of any file at once. A test plays by running the clock (playUntil).
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var written = 0L
    private var played = 0L
    private var playingSince = -1L

    private fun head() = if (playingSince < 0) played
        else minOf(written, played + (SystemClock.elapsedRealtimeNanos() - playingSince) * track.sampleRate / 1_000_000_000)

    /** Counts what has played until now; a track that ran dry goes on from now. */
    private fun settle() {
        played = head()
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtimeNanos()
    }

    @Implementation override fun getPlaybackHeadPosition() = head().toInt()

    @Implementation override fun play() {
        super.play()
        settle()
        if (playingSince < 0) playingSince = SystemClock.elapsedRealtimeNanos()
    }

    @Implementation protected fun native_pause() {
        settle()
        playingSince = -1
    }

    @Implementation override fun flush() {
        super.flush()
        written = 0
        played = 0
    }

    @Implementation override fun native_write_native_bytes(buffer: ByteBuffer, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
        settle()
        val frame = track.format.frameSizeInBytes
        val room = (track.bufferSizeInFrames - (written - played)).toInt() * frame
        return super.native_write_native_bytes(buffer, offset, minOf(size, room), format, blocking).also { if (it > 0) written += it / frame }
    }
}
