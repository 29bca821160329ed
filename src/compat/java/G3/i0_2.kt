// Stands for androidx.media3.session.MediaSession.Builder as the minified service fills it before its inlined
// build(): a = context, b = player, c = id, d = callback, e = token extras, f = session extras, g = bitmap
// loader, h = showPlayButtonIfPlaybackIsSuppressed, i = custom layout, j = media button preferences,
// k = command buttons for media items, l = periodic position updates, m = built. n is the newer media3's shared
// cache of the display sizes (SDK 29). The values are held here and handed to MediaSession.Builder by G3.p_2.
package G3

import android.content.Context
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import java.util.concurrent.atomic.AtomicReference

class i0_2(@JvmField val a: Context, @JvmField val b: Player) {
    @JvmField var c: String = ""
    @JvmField var d: MediaSession.Callback = object : MediaSession.Callback {}
    @JvmField var e: Bundle = Bundle.EMPTY
    @JvmField var f: Bundle = Bundle.EMPTY
    @JvmField var g: BitmapLoader? = null
    @JvmField var h: Boolean = true
    @JvmField var i: ImmutableList<CommandButton> = ImmutableList.of()
    @JvmField var j: ImmutableList<CommandButton> = ImmutableList.of()
    @JvmField var k: ImmutableList<CommandButton> = ImmutableList.of()
    @JvmField var l: Boolean = true
    @JvmField var m: Boolean = false

    companion object {
        @JvmField val n: AtomicReference<Any?> = AtomicReference(null)
    }
}
