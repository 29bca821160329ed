package app.ui.screen

import android.os.Looper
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

/** A station found by the phone home's Buscar plays and opens radio_list (DestinationScreen) against the stub, where it is marked; back home, its playing bar stops it. */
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
        // Back home, the playing station's bar stops it.
        phone.click("Inicio")
        awaitMain("the station's playing bar") { phone.node("Cerrar") != null }
        phone.click("Cerrar")
        awaitMain("the stopped station's bar to go") { phone.node("Cerrar") == null }
        assertEquals("com.branodor.STOP", shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.action)
        phone.close()
    }
}
