// Stands for androidx.media3.exoplayer.analytics.PlayerId as DefaultLoadControl's per-player target sizes key
// it: c = UNSET, whose a = name.
package E2

import androidx.media3.exoplayer.analytics.PlayerId

object p_2 {
    @JvmField val c: Id = Id(PlayerId.UNSET)

    class Id(playerId: PlayerId) {
        @JvmField val a: String = playerId.name
    }
}
