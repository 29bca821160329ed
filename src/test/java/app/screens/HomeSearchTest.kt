package app.screens

import android.os.Looper
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone home's Buscar opens home_search (routeHost over the Hilt SearchViewModel) against the stub: a series found by part of its title opens its detail. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSeriesFoundByPartOfItsTitleOpensItsDetail() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the home's top bar") { phone.node("Buscar") != null }
        phone.click("Buscar")
        val field = "Buscar películas, series, música…"
        awaitMain("the search field") { phone.node(field) != null && phone.node("Altiplano") == null }
        phone.type(field, "altipl")
        // The search starts once typing has paused for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain("the series among the results") { phone.node("Altiplano") != null }
        phone.click("Altiplano")
        awaitMain("its detail") { phone.node("Temporada 1") != null && phone.node("La helada") != null }
        phone.close()
    }
}
