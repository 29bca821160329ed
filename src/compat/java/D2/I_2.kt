// Stands for androidx.media3.exoplayer.ExoPlayer (ExoPlayerImpl) as the minified service builds and drives it:
// I_2(builder) = ExoPlayer.Builder(...).build() from the fields of D2.p_2; B.a(listener) = addListener;
// I1 = getMediaItemCount, T1(index, positionMs, false) = seekTo(index, positionMs),
// U1(5, positionMs) = seekTo(positionMs) (COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM), t = setMediaItems(items,
// startIndex, startPositionMs), G = setMediaItem, A0 = setRepeatMode, M = setShuffleModeEnabled, h = prepare,
// v = setPlayWhenReady, s0 = play, F0 = pause, L1 = hasNextMediaItem, Q = seekToNextMediaItem,
// M1 = hasPreviousMediaItem, r0 = seekToPreviousMediaItem, D1 = clearMediaItems, w2 = release. It is the
// ExoPlayer too (every other call hands on to it), as the app's own callers use the service's player.
package D2

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.MediaSource

class I_2 private constructor(@JvmField val player: ExoPlayer) : ExoPlayer by player {
    constructor(builder: p_2) : this(
        ExoPlayer.Builder(
            builder.context,
            builder.renderersFactorySupplier.get() as RenderersFactory,
            builder.d.get() as MediaSource.Factory
        ).apply {
            setWakeMode(builder.m)
            setHandleAudioBecomingNoisy(builder.n)
            setAudioAttributes(builder.k, builder.l)
            builder.f?.let { setLoadControl(it.get() as LoadControl) }
        }.build()
    )

    /** ExoPlayerImpl's listener set: a = addListener. */
    @JvmField val B: Listeners = Listeners(player)

    class Listeners(private val player: ExoPlayer) {
        fun a(listener: Player.Listener) = player.addListener(listener)
    }

    fun I1(): Int = player.mediaItemCount
    fun T1(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) = player.seekTo(mediaItemIndex, positionMs)
    fun U1(seekCommand: Int, positionMs: Long) = player.seekTo(positionMs)
    fun t(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) = player.setMediaItems(mediaItems, startIndex, startPositionMs)
    fun G(mediaItem: MediaItem) = player.setMediaItem(mediaItem)
    fun A0(repeatMode: Int) { player.repeatMode = repeatMode }
    fun M(shuffleModeEnabled: Boolean) { player.shuffleModeEnabled = shuffleModeEnabled }
    fun h() = player.prepare()
    fun v(playWhenReady: Boolean) { player.playWhenReady = playWhenReady }
    fun s0() = player.play()
    fun F0() = player.pause()
    fun L1(): Boolean = player.hasNextMediaItem()
    fun Q() = player.seekToNextMediaItem()
    fun M1(): Boolean = player.hasPreviousMediaItem()
    fun r0() = player.seekToPreviousMediaItem()
    fun D1() = player.clearMediaItems()
    fun w2() = player.release()
}
