package app.home

import android.widget.ImageView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.grid.KeyNavGridView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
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
 * The TV radio screen: RadioFragment with its Hilt RadioListViewModel shows the stub's stations, and
 * a chosen station goes to the activity's RadioViewModel, which starts it in the playback service.
 */
@RunWith(RobolectricTestRunner::class)
class RadioFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theStationsShowAndAChosenOnePlays() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = RadioFragment()
        host.show(fragment)
        val list = views(fragment.requireView()).filterIsInstance<KeyNavGridView>().single()
        fun logos() = views(list).filterIsInstance<ImageView>()
        awaitMain("the stations") { logos().map { it.contentDescription?.toString() } == listOf("Radio Andina", "Onda Tropical", "Clásica FM") }

        (logos().first().parent as ChannelItemView).performClick()
        awaitMain("the station to play") { fragment.radioViewModel.state.value.currentStation?.id == "rad-1" }
        assertEquals("com.branodor.PLAY", shadowOf(app).nextStartedService.action)
    }
}
