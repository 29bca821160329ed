package app.tv.ui

import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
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

/**
 * The TV home: HeroGridFragment with its Hilt HomeViewModel shows the stub's home sections as rows
 * for the signed-in free account, and a click on a card hands its item on to the host's callback.
 */
@RunWith(RobolectricTestRunner::class)
class HeroGridFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theHomeRowsShowAndACardClickHandsTheItemOn() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = HeroGridFragment()
        val opened = ArrayList<String>()
        fragment.onMovieClick = { opened.add("pelicula:$it") }
        fragment.onSeriesClick = { opened.add("serie:$it") }
        var ready = 0
        fragment.onReady = { ready++ }
        host.show(fragment)

        awaitMain("the home rows") { (fragment.rowAdapter2.rows as List<*>).isNotEmpty() }
        val names = (fragment.rowAdapter2.rows as List<*>).map { (it as SectionRow).seccion.nombre }
        // The stub's sections in their order, each filled from its own endpoint.
        assertEquals(listOf("Recién agregados", "Top 10"), names.take(2))
        assertTrue(names.toString(), names.containsAll(listOf("Películas", "Series")))
        assertEquals(1, ready)

        // The first row's first card opens its movie or series.
        awaitMain("the first row's cards") { views(fragment.requireView()).any { it is MediaCard } }
        val card = views(fragment.requireView()).filterIsInstance<MediaCard>().first()
        val item = card.item!!
        card.performClick()
        assertEquals(listOf("${item.tipo}:${item.id}"), opened)
    }
}
