/*
 * Builds RadioViewModel from the app's playback controller, a default AppConfig and the radio
 * filter over the live TV mapper, then plays station rad-1. The view model must fire a PLAY
 * intent, and a service built from that intent must load the station's stream URL and title. The
 * controller's current track must then follow that URL. A second PLAY intent with another URL,
 * started in the same service, must reset the view model's state to a fresh RadioPlayerState.
 */
package radio.viewmodel

import android.content.Intent
import app.config.AppConfig
import app.livetv.LiveTvModule
import app.main.MainModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.player.service.MusicPlaybackService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The radio player: RadioViewModel (SwitchingProvider2 case 24: the PlaybackController, AppConfig and the
 * selector-1 RadioFilterUseCase) plays a station of the stub through MusicPlaybackService and follows the
 * service's stream.
 */
@RunWith(RobolectricTestRunner::class)
class RadioViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aStationPlaysThroughTheService() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val controller = MainModule.playbackController(app)
        val mapper = LiveTvModule.liveTvMapper(LiveTvModule.liveTvRepository(api, ErrorHandler()))
        val viewModel = RadioViewModel(controller, AppConfig(), LiveTvModule.radioFilterUseCase(mapper))
        viewModel.playStation("rad-1")
        awaitMain("the station") { viewModel.state.value.currentStation != null }
        val station = viewModel.state.value.currentStation!!

        // Robolectric records startService calls instead of running them, so the intent is taken
        // here and the service is driven by hand.
        val intent = shadowOf(app).nextStartedService
        assertEquals("com.branodor.PLAY", intent.action)
        val service = Robolectric.buildService(MusicPlaybackService::class.java, intent).create().startCommand(0, 1)
        // The first media item is the station, so its URI and title show the intent carried both.
        val item = service.get().player.getMediaItemAt(0)
        assertEquals(station.urlStream, item.localConfiguration?.uri.toString())
        assertEquals("Radio Andina", item.mediaMetadata.title)
        // The controller learns the URL back from the service, so this waits for that round trip.
        awaitMain("the service's URL") { controller.currentTrackFlow.value == station.urlStream }
        // While its own stream plays, the station stays current.
        assertEquals("rad-1", viewModel.state.value.currentStation?.id)

        // Another stream started in the service replaces the station: the view model lets it go.
        val other = Intent(app, MusicPlaybackService::class.java).setAction("com.branodor.PLAY").putExtra("extra_url", "https://streaming.example/otra")
        // Start id 2 is delivered as a later command to the same service instance.
        service.withIntent(other).startCommand(0, 2)
        // Comparing with a fresh RadioPlayerState() requires every field back at its default, not
        // only currentStation cleared.
        awaitMain("the station to be let go") { viewModel.state.value == RadioPlayerState() }
        service.destroy()
    }
}
