package app.series.ui

import android.view.View
import android.widget.TextView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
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

/** The TV series grid (SeriesFragment over its Hilt SeriesListViewModel) against the stub, signed in as libre. */
@RunWith(RobolectricTestRunner::class)
class SeriesFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theGridShowsTheStubsSeriesAndAChosenOneGoesToTheHost() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        // What HomeFragment hands the grid: a chosen series opens its detail there.
        val opened = ArrayList<String>()
        val fragment = SeriesFragment().apply { onPosterClickListener = { opened.add(it) } }
        host.show(fragment)

        val grid = fragment.seriesGrid
        awaitMain("the series posters") { grid.childCount == 2 }
        val texts = views(grid).filterIsInstance<TextView>()
        assertTrue(texts.any { it.text == "Altiplano" } && texts.any { it.text == "Brújula Rota" })

        // A poster card's title is its own child, so the title's parent is the card.
        (texts.first { it.text == "Brújula Rota" }.parent as View).performClick()
        assertEquals(listOf("ser-2"), opened)
    }
}
