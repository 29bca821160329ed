package app.series.detail

import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone home's series opens series_detail (SeriesDetailScreen over the Hilt SeriesDetailViewModel) against the stub. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSeriesInTheHomeFeedOpensItsDetailWithItsFirstSeasonsEpisodes() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the series in the feed") { phone.node("Altiplano") != null }
        phone.click("Altiplano")
        awaitMain("its detail") { phone.node("Temporada 1") != null && phone.node("La helada") != null && phone.node("Altiplano") != null }
        phone.close()
    }
}
