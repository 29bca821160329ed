package app.series.detail

import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.features.player.data.model.PlayerConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone home's series opens series_detail (SeriesDetailScreen over the Hilt SeriesDetailViewModel) against the stub: its first season's episodes and an episode's play. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSeriesInTheHomeFeedOpensItsDetailWhoseEpisodePlays() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the series in the feed") { phone.node("Altiplano") != null }
        phone.click("Altiplano")
        awaitMain("its detail") { phone.node("Temporada 1") != null && phone.node("La helada") != null && phone.node("Altiplano") != null }
        // A premium account's episodes carry no lock (AppNavigation provides its locks).
        awaitMain("no lock for premium") { phone.node("\ud83d\udd12") == null }
        // An episode plays from the start.
        phone.click("La helada")
        val config = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("series-ser-1-t1-e1" to 0L, config.contentId to config.posicionInicialMs)
        phone.close()
    }
}
