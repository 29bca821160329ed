package app.common

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The section bar's Películas opens movies_list (MoviesScreen over the Hilt MoviesViewModel) against the stub: a genre narrows it, a movie opens its detail. */
@RunWith(RobolectricTestRunner::class)
class MoviesScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aGenreNarrowsTheMoviesAndAMovieOpensItsDetail() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        // The home feed has a "Películas" row title too: the section is the one that clicks.
        awaitMain("the section bar") { phone.node("Inicio") != null }
        phone.nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Películas" } }
            .config[SemanticsActions.OnClick].action!!()
        awaitMain("the movies") { phone.node("El Puerto Olvidado") != null && phone.node("Noche de Risas") != null }
        phone.click("Comedia")
        awaitMain("the genre's movies") { phone.node("Noche de Risas") != null && phone.node("El Puerto Olvidado") == null }
        phone.click("Noche de Risas")
        awaitMain("its detail") { phone.node("Tres amigos montan un espectáculo en una sola noche.") != null }
        phone.close()
    }
}
