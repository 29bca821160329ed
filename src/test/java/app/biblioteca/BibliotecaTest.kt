package app.biblioteca

import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.network.api.dto.music.AddMusicFavoriteRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home drawer's "Mi biblioteca" opens the phone's biblioteca route (BibliotecaScreen over the Hilt BibliotecaViewModel) against the stub. */
@RunWith(RobolectricTestRunner::class)
class BibliotecaTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var phone: Phone

    @Before
    fun premiumWithFavourites() {
        // premium's first profile marks a song (can-m1 of Los Luceros) and a movie (pel-1) through the stub's favourite endpoints.
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val api = appSession(RuntimeEnvironment.getApplication() as BranoDorApp).api
        runBlocking { api.agregarMusicaFavorito(AddMusicFavoriteRequestDto("cancion", "can-m1")); api.togglePeliculaFavorito("pel-1") }
        phone = Phone()
        awaitMain("the drawer's library entry") { phone.node("Mi biblioteca") != null }
        phone.click("Mi biblioteca")
    }

    @Test
    fun theLibraryShowsTheProfilesFavouriteSongAndMovie() {
        // Música is the first tab: the favourite song; Películas (the library's tab, before the section bar's) shows the movie's card.
        awaitMain("the favourite song") { phone.node("Luna de Playa") != null }
        phone.act("Pel\u00edculas", tab = true)
        awaitMain("the favourite movie") { phone.node("El Puerto Olvidado") != null && phone.node("Biblioteca") != null }
        phone.close()
    }

    @Test
    fun backStepsFromAnArtistToTheArtistsAndTheListBeforeLeaving() {
        awaitMain("the artists button") { phone.node("Artistas") != null }
        phone.click("Artistas")
        awaitMain("the artist's circle") { phone.node("Los Luceros") != null }
        phone.click("Los Luceros")
        awaitMain("the open artist") { phone.node("\u2665 Los Luceros") != null }
        phone.click("Volver")
        awaitMain("the artists again") { phone.node("Ver lista") != null }
        phone.click("Volver")
        awaitMain("the list again") { phone.node("Artistas") != null }
        phone.click("Volver")
        awaitMain("the home") { phone.node("Mi biblioteca") != null && phone.node("Biblioteca") == null }
        phone.close()
    }
}
