// Stands for the R8 lambda group of MediaSessionService (kind 18: the runnable setMediaNotificationProvider
// posts, which hands the provider to the service's notification manager).
package D2

import androidx.media3.session.MediaNotification
import mediaservice.TrackHolder

class y_2(private val kind: Int, private val service: TrackHolder, private val provider: MediaNotification.Provider) : Runnable {
    override fun run() = service.setNotificationProvider(provider)
}
