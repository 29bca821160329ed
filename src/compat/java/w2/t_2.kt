// Stands for androidx.media3.session.DefaultMediaNotificationProvider.Builder as the minified service fills it:
// t_2(context, kind) = Builder(context) (kind picks the merged constructor), e = channelId, a = channelName
// resource, d = notificationIdProvider, b = built. Its fields are private, so the values are held here and
// handed to the real builder by G3.n_2.
package w2

import android.content.Context
import androidx.media3.session.DefaultMediaNotificationProvider

class t_2(@JvmField val context: Context, private val kind: Int) {
    @JvmField var e: String = DefaultMediaNotificationProvider.DEFAULT_CHANNEL_ID
    @JvmField var a: Int = DefaultMediaNotificationProvider.DEFAULT_CHANNEL_NAME_RESOURCE_ID
    @JvmField var d: DefaultMediaNotificationProvider.NotificationIdProvider =
        DefaultMediaNotificationProvider.NotificationIdProvider { DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID }
    @JvmField var b: Boolean = false
}
