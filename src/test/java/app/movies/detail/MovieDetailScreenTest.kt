package app.movies.detail

import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.network.api.dto.session.ProgresoRequestDto
import com.branodor.features.player.data.model.PlayerConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone home's movie opens movies_detail (MovieDetailScreen over the Hilt MovieDetailViewModel) against the stub: its title, synopsis and play from the start, and Continuar at the saved progress. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aMovieInTheHomeFeedOpensItsDetailWhichPlaysFromTheStartOrTheSavedProgress() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        // Saved progress past a minute: the detail offers Continuar at it.
        runBlocking { appSession(RuntimeEnvironment.getApplication()).api.savePeliculaProgreso("pel-1", ProgresoRequestDto(125, false)) }
        val phone = Phone()
        awaitMain("the movie in the feed") { phone.node("El Puerto Olvidado") != null }
        phone.click("El Puerto Olvidado")
        awaitMain("its detail") { phone.node("Reproducir") != null && phone.node("Un farero descubre un barco que nadie más puede ver.") != null && phone.node("El Puerto Olvidado") != null }
        phone.click("Reproducir")
        val config = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("pel-1" to 0L, config.contentId to config.posicionInicialMs)
        awaitMain("Continuar") { phone.node("Continuar") != null }
        phone.click("Continuar")
        val resumed = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("pel-1" to 125000L, resumed.contentId to resumed.posicionInicialMs)
        phone.close()
    }
}
