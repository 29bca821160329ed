package app.browse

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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV live screen: LiveTvFragment with its Hilt ChannelsViewModel shows the stub's live channels
 * for the signed-in free account, its "Favoritos" tab narrows the list to the favourite ones, and
 * a long press on a channel toggles its favourite on the stub.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theLiveChannelsShowAndTheFavouritesTabFiltersThem() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        runBlocking { api.toggleTvFavorito("can-3") }

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = LiveTvFragment()
        host.show(fragment)
        val list = views(fragment.requireView()).filterIsInstance<KeyNavGridView>().single()
        fun shown() = views(list).filterIsInstance<ImageView>().map { it.contentDescription?.toString() }
        awaitMain("the live channels") { shown() == listOf("Noticias 24", "Canal Kids") }

        views(fragment.requireView()).single { it.tag == "favoritos" }.performClick()
        awaitMain("the favourite channels") { shown() == listOf("Canal Kids") }

        // A long press on the card takes the channel out of the favourites, here and on the stub.
        views(list).filterIsInstance<ChannelCardView>().single().performLongClick()
        awaitMain("the unfavourited channel gone") { shown().isEmpty() }
        awaitMain("the stub's favourites emptied") { runBlocking { api.getTvFavoritos() }.canales.orEmpty().isEmpty() }
    }

    @Test
    fun theGratisTabNarrowsTheShownChannelsToTheFreeOnesAtOnce() {
        val (_, _, auth) = appSession(RuntimeEnvironment.getApplication() as BranoDorApp)
        assertTrue(runBlocking { auth.login(LoginRequest("premium", "premium123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = LiveTvFragment()
        host.show(fragment)
        val list = views(fragment.requireView()).filterIsInstance<KeyNavGridView>().single()
        fun shown() = views(list).filterIsInstance<ImageView>().map { it.contentDescription?.toString() }
        awaitMain("the live channels") { "Deporte Total" in shown() }
        views(fragment.requireView()).single { it.tag == "gratis" }.performClick()
        awaitMain("the free channels") { shown() == listOf("Noticias 24", "Canal Kids") }
    }
}
