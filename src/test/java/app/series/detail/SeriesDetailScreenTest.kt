package app.series.detail

import android.provider.Settings
import androidx.media3.common.Player
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.branodor.app.BranoDorApp
import com.branodor.app.appSession
import com.branodor.core.database.DatabaseModule
import kotlinx.coroutines.runBlocking
import android.os.Looper
import app.player.ui.click
import app.player.ui.shows
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.deviceOnline
import com.branodor.app.playUntil
import com.branodor.app.signInLibreProfile
import com.branodor.app.signInProfile
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.ui.mobile.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The phone home's series opens series_detail (SeriesDetailScreen over the Hilt SeriesDetailViewModel) against the stub:
 * its first season's episodes, an episode's download and its play, whose player plays the stub's file and, left while it
 * plays, saves the progress, which the detail's Continuar resumes; the player steps to the next episode and back. At an episode's end
 * the next one counts down and plays; a premium episode opened by the free account shows the premium lock.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSeriesInTheHomeFeedOpensItsDetailWhoseEpisodePlaysResumesAndStepsToTheNextAndBack() {
        deviceOnline()
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the series in the feed") { phone.node("Altiplano") != null }
        phone.click("Altiplano")
        awaitMain("its detail") { phone.node("Temporada 1") != null && phone.node("La helada") != null && phone.node("Altiplano") != null }
        // A premium account's episodes carry no lock (AppNavigation provides its locks).
        awaitMain("no lock for premium") { phone.node("\ud83d\udd12") == null }
        // An episode plays from the start.
        phone.click("La helada")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val config = intent.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("series-ser-1-t1-e1" to 0L, config.contentId to config.posicionInicialMs)
        // Its download button fetches it through the app's DownloadManager; the row then carries the downloaded mark.
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        val dao = DatabaseModule.moviesDao(appSession(app).database)
        phone.click("Descargar episodio")
        val work = { runBlocking { dao.getByContentId("series-ser-1-t1-e1") }.singleOrNull()?.let { WorkManager.getInstance(app).getWorkInfosByTag(it.id).get().singleOrNull() } }
        awaitMain("the episode's download") { work() != null }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work()!!.id)
        awaitMain("the downloaded mark") { phone.node("Descargado") != null }
        phone.close()
        // The player plays the stub's file: ready and playing, its position running, with no error. Left with back while
        // it plays, it pauses as it stops, which saves the progress on the stub, its destroy following at once.
        val first = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val player = { first.get().viewModel.playerFlow.value }
        playUntil("episode 1 past five seconds") { (player()?.currentPosition ?: 0L) > 5_000L }
        assertEquals(Player.STATE_READY to true, player()!!.playbackState to player()!!.isPlaying)
        assertEquals(null to null, player()!!.playerError to first.get().viewModel.state.value.error)
        first.get().onBackPressedDispatcher.onBackPressed()
        first.pause().stop().destroy()
        val api = appSession(app).api
        awaitMain("the progress on the stub") { (runBlocking { api.getEpisodioProgreso("ser-1", 1, 1) }.data?.segundo ?: 0) >= 5 }
        // Back in the detail, Continuar resumes the episode at the second saved.
        val again = Phone()
        awaitMain("the series in the feed") { again.node("Altiplano") != null }
        again.click("Altiplano")
        awaitMain("Continuar") { again.node("Continuar T1E1") != null }
        again.click("Continuar T1E1")
        val resumed = shadowOf(app).nextStartedActivity
        val resumedConfig = resumed.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("series-ser-1-t1-e1", resumedConfig.contentId)
        assertTrue(resumedConfig.posicionInicialMs!! >= 5_000L)
        again.close()
        // In the player the episode's buttons step to the next episode and back; they find the neighbours in the
        // series the player loads with each episode.
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, resumed).setup()
        val viewModel = controller.get().viewModel
        val playing = { viewModel.playerFlow.value?.currentMediaItem?.localConfiguration?.uri?.toString().orEmpty() }
        val next = { viewModel.state.value.nextEpisode?.episodio }
        awaitMain("episode 1's stream and its next") { "/temporadas/1/episodios/1/stream" in playing() && next() == 2 }
        val screen = controller.get().window.decorView
        screen.click("Siguiente episodio")
        awaitMain("episode 2's stream and its next") { "/temporadas/1/episodios/2/stream" in playing() && next() == 3 }
        screen.click("Episodio anterior")
        awaitMain("episode 1's stream again") { "/temporadas/1/episodios/1/stream" in playing() }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEpisodesEndCountsDownToTheNextWhichPlaysAndACancelledCountdownStays() {
        deviceOnline()
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, episodeFromTheDetail("Temporada 1", "La helada")).setup()
        val viewModel = controller.get().viewModel
        val screen = controller.get().window.decorView
        val player = { viewModel.playerFlow.value }
        val playing = { player()?.currentMediaItem?.localConfiguration?.uri?.toString().orEmpty() }
        // The next episode's button shows while episode 1 plays; at its end it counts down from 5, then episode 2 plays.
        awaitMain("episode 1's next") { screen.shows("\u25b6 Siguiente episodio") }
        playUntil("episode 1's end") { player()?.playbackState == Player.STATE_ENDED }
        awaitMain("the countdown") { screen.shows("\u25b6 Siguiente episodio (5)") }
        playUntil("episode 2 playing") { "/temporadas/1/episodios/2/stream" in playing() && player()!!.isPlaying }
        assertEquals(0L, player()!!.currentPosition / 1_000)
        // At episode 2's end the countdown's ✕ cancels it: the player stays there.
        playUntil("episode 2's end") { player()?.playbackState == Player.STATE_ENDED }
        awaitMain("the countdown") { screen.shows("\u25b6 Siguiente episodio (5)") }
        screen.click("\u2715")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue("/temporadas/1/episodios/2/stream" in playing() && player()!!.playbackState == Player.STATE_ENDED)
        assertFalse(screen.shows("\u25b6 Siguiente episodio"))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPremiumEpisodeOpenedByTheFreeAccountShowsThePremiumLock() {
        deviceOnline()
        signInLibreProfile()
        // Altiplano's second season is premium: its episode carries the lock and still opens the player, whose
        // stream the stub refuses (403 PREMIUM_REQUERIDO).
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, episodeFromTheDetail("Temporada 2", "Regreso")).setup()
        val screen = controller.get().window.decorView
        playUntil("the premium lock") { controller.get().viewModel.state.value.bloqueadoPremium && screen.shows("Este contenido es Premium") }
        assertEquals(false, controller.get().viewModel.playerFlow.value!!.isPlaying)
        // Ahora no leaves the player.
        screen.click("Ahora no")
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The player's intent of [episode] of Altiplano's [season], tapped in its detail from the phone's home. */
    private fun episodeFromTheDetail(season: String, episode: String): android.content.Intent {
        val phone = Phone()
        awaitMain("the series in the feed") { phone.node("Altiplano") != null }
        phone.click("Altiplano")
        awaitMain("its detail") { phone.node(season) != null }
        phone.click(season)
        awaitMain("the season's episodes") { phone.node(episode) != null }
        phone.click(episode)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        phone.close()
        return intent
    }
}
