// Stands for androidx.core.app.NotificationCompat.Builder as the minified service fills it: g_2(context,
// channelId), r = the notification under construction (r.icon = small icon), e = content title, f = content
// text, s = silent (the field after mNotification), n = visibility (a reading: an int the minified names don't
// show; the service sets 1, VISIBILITY_PUBLIC for a media notification), c(flag, on) = setFlag, e(style) =
// setStyle, a() = build(); b(text) = limitCharSequenceLength. Its fields are not public, so the values are held
// here and handed on to the real builder on a().
package H1

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

class g_2(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    @JvmField val r: Notification = Notification()
    @JvmField var e: CharSequence? = null
    @JvmField var f: CharSequence? = null
    @JvmField var s: Boolean = false
    @JvmField var n: Int = NotificationCompat.VISIBILITY_PRIVATE
    private var ongoing = false

    fun c(flag: Int, on: Boolean) {
        if (flag == Notification.FLAG_ONGOING_EVENT) ongoing = on
    }

    fun e(style: NotificationCompat.Style) {
        builder.setStyle(style)
    }

    fun a(): Notification = builder
        .setSmallIcon(r.icon)
        .setContentTitle(e)
        .setContentText(f)
        .setSilent(s)
        .setVisibility(n)
        .setOngoing(ongoing)
        .build()

    companion object {
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
