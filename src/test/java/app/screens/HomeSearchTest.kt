package app.screens

import android.os.Looper
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone home's Buscar opens home_search (routeHost over the Hilt SearchViewModel) against the stub: a series found
 * by part of its title opens its detail; a channel found plays (PlayerActivity starts live on its stream for the profile).
 */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSeriesFoundByPartOfItsTitleOpensItsDetail() {
        val phone = searchAndTap("altipl", "Altiplano")
        awaitMain("its detail") { phone.node("Temporada 1") != null && phone.node("La helada") != null }
        phone.close()
    }

    @Test
    fun aChannelFoundBySearchPlaysInThePlayer() {
        val phone = searchAndTap("deporte", "Deporte Total")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        awaitMain("the player") { started = app.nextStartedActivity; started != null }
        assertEquals(PlayerActivity::class.java.name, started!!.component!!.className)
        val expected = PlayerConfig(
            url = stub.server.baseUrl() + "/api/tvenvivo/proxy/can-2", perfilId = "p-prem-1", perfilNombre = "Mamá",
            tipo = PlayerType.LIVE, contentType = "LIVE_TV", contentId = "can-2", titulo = "Deporte Total"
        )
        assertEquals(expected, started!!.getParcelableExtra("player_config", PlayerConfig::class.java))
        phone.close()
    }

    /** Signs the premium profile in, types [query] into the home's search and taps the result titled [result]. */
    private fun searchAndTap(query: String, result: String): Phone {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the home's top bar") { phone.node("Buscar") != null }
        phone.click("Buscar")
        val field = "Buscar películas, series, música…"
        awaitMain("the search field") { phone.node(field) != null && phone.node(result) == null }
        phone.type(field, query)
        // The search starts once typing has paused for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain("the result") { phone.node(result) != null }
        phone.click(result)
        return phone
    }
}
