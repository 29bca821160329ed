/*
 * Checks the TV series detail fragment against the stub, signed in as the free account. The
 * fragment is given ser-1 with resume off and shown in a test host activity on a wide screen. The
 * test waits for both season cards, then checks the logo, the synopsis and the season titles, and
 * clicks the favourite button. It then checks the button's new text and the server's favourite
 * list.
 */
package app.series.ui

import android.view.View
import androidx.core.os.bundleOf
import app.auth.tv.TvAuthTestHost
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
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
import org.robolectric.annotation.Config

/**
 * The TV series detail (SeriesDetailFragment over its SeriesDetailViewModel) against the stub,
 * signed in as libre, opened as HomeFragment opens it: Altiplano, its two seasons and its favourite button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h720dp")
class SeriesDetailFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theDetailShowsTheSeriesAndItsSeasonsAndTheFavouriteButtonTogglesIt() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // WorkManager is set up before the fragment's dependencies can ask for it.
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        // The fragment reads seriesId and resume from its arguments.
        val fragment = SeriesDetailFragment().apply { arguments = bundleOf("seriesId" to "ser-1", "resume" to false) }
        host.show(fragment)

        // The seasons load asynchronously; two children mean both seasons are in the row.
        awaitMain("the series' seasons") { fragment.seasonsRow.childCount == 2 }
        // The stub gives every series a logo, which stands in for the text title.
        assertEquals(View.VISIBLE, fragment.logoImg.visibility)
        assertEquals(View.GONE, fragment.titleTxt.visibility)
        assertEquals("Una familia sostiene su granja a cuatro mil metros.", fragment.synopsisTxt.text.toString())
        // Each child of the seasons row is cast to EpisodeCardView to read its title.
        val seasons = (0 until 2).map { (fragment.seasonsRow.getChildAt(it) as EpisodeCardView).titleView.text.toString() }
        assertEquals(listOf("Temporada 1", "Temporada 2"), seasons)
        assertEquals("Favorito", fragment.favoriteBtn.text.toString())

        fragment.favoriteBtn.performClick()
        // The label switches from Favorito to Quitar once the toggle completes.
        awaitMain("the series made a favourite") { fragment.favoriteBtn.text == "Quitar" }
        assertEquals(listOf("ser-1"), runBlocking { session.api.getSeriesFavoritos() }.series.orEmpty().map { it.id })
    }
}
