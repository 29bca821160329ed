package app.tv.ui

import android.Manifest
import android.os.Looper
import android.widget.TextView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.grid.ButtonViews
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.features.auth.data.model.LoginRequest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV search screen: VoiceSearchFragment with its Hilt SearchViewModel (HomeViewModelSource
 * over HomeRemoteDataSource) against the stub, signed in as libre, typed into through its own
 * keyboard; its mic key asks for the microphone's permission.
 */
@RunWith(RobolectricTestRunner::class)
// A TV-sized screen: the result grid's columns are worked out from the screen width.
@Config(qualifiers = "w960dp-h720dp")
class TvSearchTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aTypedQueryListsTheMatchingContentAndAChosenChannelGoesToTheHost() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        assertTrue(runBlocking { appSession(app).auth.login(LoginRequest("libre", "libre123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val canales = ArrayList<Any?>()
        val fragment = VoiceSearchFragment().apply { onPlayCanal = { canales.add(it) } }
        host.show(fragment)
        fun key(label: String) = views(fragment.requireView()).filterIsInstance<TextView>().single { it.text == label }

        listOf("S", "U", "R", "X").forEach { key(it).performClick() }
        key("← Borrar").performClick()
        // The search starts once typing has paused for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val results = { views(fragment.requireView()).mapNotNull { (it as? TierPosterCard)?.item ?: (it as? MediaCard)?.item } }
        awaitMain("search results") { results().isNotEmpty() }

        // A channel and a song hold "sur"; no station or artist does.
        assertEquals(listOf("Liga Sur", "Viento del Sur"), results().map { it.titulo })
        views(fragment.requireView()).filterIsInstance<TierPosterCard>().single().performClick()
        assertEquals(listOf("can-5"), canales)

        // On a fresh install the mic key first asks for the microphone.
        key(ButtonViews.emoji).performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(host).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
