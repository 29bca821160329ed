package app.movies.detail

import android.content.Intent
import app.player.ui.click
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.deviceOnline
import com.branodor.app.playUntil
import com.branodor.app.signInProfile
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.ui.mobile.PlayerActivity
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

/**
 * The phone home's movie opens movies_detail (MovieDetailScreen over the Hilt MovieDetailViewModel) against the stub: its
 * title, synopsis and play from the start; left past a minute while it plays, Continuar resumes it there.
 */
@RunWith(RobolectricTestRunner::class)
class MovieDetailScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aMovieInTheHomeFeedOpensItsDetailWhichPlaysFromTheStartAndContinuesWhereItWasLeft() {
        deviceOnline()
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val intent = movieFromTheDetail("Reproducir")
        val config = intent.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("pel-1" to 0L, config.contentId to config.posicionInicialMs)
        // The player's 10 s forward takes it past a minute; left with back while it plays, it pauses as it stops, which
        // saves the position on the stub, though its stop and destroy come back to back as on a device.
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val player = { controller.get().viewModel.playerFlow.value }
        playUntil("pel-1 playing") { player()?.isPlaying == true }
        repeat(7) { controller.get().window.decorView.click("Adelantar 10s") }
        playUntil("past a minute") { player()!!.isPlaying && player()!!.currentPosition > 61_000 }
        val sought = player()!!.currentPosition
        playUntil("two seconds on") { player()!!.currentPosition > sought + 2_000 }
        val left = player()!!.currentPosition
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        val api = appSession(RuntimeEnvironment.getApplication()).api
        awaitMain("the position on the stub") { (runBlocking { api.getPeliculaProgreso("pel-1") }.data?.segundo ?: 0) >= left / 1_000 - 1 }
        // Back in its detail, Continuar resumes it there.
        val resumed = movieFromTheDetail("Continuar").getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("pel-1", resumed.contentId)
        assertTrue(resumed.posicionInicialMs!! in left - 2_000..left)
    }
}

/** The player's intent for El Puerto Olvidado, from the phone home's feed through its detail's [button]. */
internal fun movieFromTheDetail(button: String): Intent {
    val phone = Phone()
    awaitMain("the movie in the feed") { phone.node("El Puerto Olvidado") != null }
    phone.click("El Puerto Olvidado")
    awaitMain("its detail") { phone.node(button) != null && phone.node("Un farero descubre un barco que nadie m\u00e1s puede ver.") != null }
    phone.click(button)
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    phone.close()
    return intent
}
