/*
 * Starts TvAuthFragment in a new test host for each case and reads where it sends the user from
 * the host's records: a shown fragment with its tag, or a count of loadMain calls. The stored
 * session is set up beforehand through appSession, by logging in, by selecting a profile, or by
 * writing a token into prefs.
 */
package app.auth.tv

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

/** The TV start (TvAuthFragment with AuthViewModel): the stored session decides where it goes. */
@RunWith(RobolectricTestRunner::class)
class TvStartTest {
    @get:Rule val stub = StubServerRule()
    /**
     * JUnit makes a new instance for each test, so each test gets its own session object.
     */
    private val session = appSession(RuntimeEnvironment.getApplication() as BranoDorApp)

    /**
     * A new host on each call, so each start records only its own navigation.
     */
    private fun start(): TvAuthTestHost =
        Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get().apply { show(TvAuthFragment()) }

    @Test
    fun aSignedInAccountWithAChosenProfileGoesHomeAndOneWithoutAProfileToTheGrid() {
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        val noProfile = start()
        awaitMain("profile grid") { noProfile.shown.isNotEmpty() }
        assertEquals("tv_profiles", noProfile.shown.single().second)

        // Choosing the profile with its PIN is what makes the second start call loadMain instead
        // of showing the grid.
        assertTrue(runBlocking { session.auth.selectPerfil("p-libre-1", "1111") } is Success)
        val withProfile = start()
        awaitMain("home") { withProfile.mainLoads > 0 }
        assertTrue(withProfile.shown.isEmpty())
    }

    @Test
    fun noTokenOrOneTheServerRejectsLeadsToTheLogin() {
        val fresh = start()
        awaitMain("login") { fresh.shown.isNotEmpty() }
        assertTrue(fresh.shown.single().first is TvLoginFragment)

        // Replaces the stored token with one the stub rejects. commit writes it synchronously,
        // before the next start reads it.
        session.prefs.getPreferences().edit().putString("jwt_token", "caducado").commit()
        val rejected = start()
        awaitMain("login after a rejected token") { rejected.shown.isNotEmpty() }
        assertEquals("tv_login", rejected.shown.single().second)
        // A rejected token must not reach the home at all.
        assertEquals(0, rejected.mainLoads)
    }
}
