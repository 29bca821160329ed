// Stands for androidx.media3.session.MediaStyleNotificationHelper.MediaStyle: a_2(session) = MediaStyle(session).
package A8

import androidx.media3.session.MediaStyleNotificationHelper
import G3.p0_2

/**
 * MediaStyle's constructor needs a MediaSession, so the holder's session field is unwrapped and
 * passed on.
 */
fun a_2(session: p0_2): MediaStyleNotificationHelper.MediaStyle = MediaStyleNotificationHelper.MediaStyle(session.session)
