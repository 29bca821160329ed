// Stands for the R8 lambda group holding DefaultMediaNotificationProvider.Builder's default notification id
// provider (kind 24: every session gets DEFAULT_NOTIFICATION_ID).
package E2

import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

class i_2(private val kind: Int) : DefaultMediaNotificationProvider.NotificationIdProvider {
    override fun getNotificationId(mediaSession: MediaSession): Int = DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID
}
