package app.ui.screen

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A station found by the phone home's Buscar plays and opens radio_list (DestinationScreen) against the stub, where it is
 * marked and a tap pauses it; back home, the paused station's card resumes it, pauses it and stops it.
 */
@RunWith(RobolectricTestRunner::class)
class RadioListTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aStationFoundBySearchPlaysAndOpensTheRadioList() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the home's top bar") { phone.node("Buscar") != null }
        phone.click("Buscar")
        val field = "Buscar películas, series, música…"
        awaitMain("the search field") { phone.node(field) != null }
        phone.type(field, "onda")
        // The search starts once typing has paused for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain("the station among the results") { phone.node("Onda Tropical") != null }
        phone.click("Onda Tropical")
        // radio_list's cards show the number before the name.
        awaitMain("the radio list") { phone.node("1  Radio Andina") != null && phone.node("2  Onda Tropical") != null }
        // RadioViewModel.play started the playback service with the station.
        assertEquals("Onda Tropical", shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.getStringExtra("extra_title"))
        // A tap on its card pauses it; back home, the paused station keeps its card (NowPlayingCard).
        val services = shadowOf(RuntimeEnvironment.getApplication())
        phone.click("2  Onda Tropical")
        assertEquals("com.branodor.PAUSE", services.nextStartedService.action)
        phone.click("Inicio")
        awaitMain("the paused station's card") { phone.node("2  \u00b7  Onda Tropical") != null && phone.node("Reproducir") != null }
        val playPause = phone.node("Reproducir")!!.config[SemanticsActions.OnClick].action!!
        playPause()
        assertEquals("com.branodor.RESUME", services.nextStartedService.action)
        // The playing card's equalizer bars never let the looper idle: its button pauses it again before the looper runs.
        playPause()
        assertEquals("com.branodor.PAUSE", services.nextStartedService.action)
        awaitMain("the paused card") { phone.node("Reproducir") != null }
        phone.click("Detener")
        awaitMain("the stopped station's card to go") { phone.node("Detener") == null }
        assertEquals("com.branodor.STOP", services.nextStartedService.action)
        phone.close()
    }
}
