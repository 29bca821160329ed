/*
 * Hosts the TV profile chooser and the PIN keypad fragments in the test host, after the @Before
 * step signs in as libre. The tests see the fragments' results through the host's recorded
 * callbacks: a tile click lands in selected, and an accepted PIN lands in authenticated.
 */
package app.auth.tv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV side of choosing a profile and entering its PIN: ProfilesFragment2 and PinFragment with
 * their Hilt view models (ProfileViewModel, PinViewModel) against the stub, signed in as libre.
 */
@RunWith(RobolectricTestRunner::class)
class TvProfilePinTest {
    @get:Rule val stub = StubServerRule()
    /**
     * Set by start, which runs before each test, so every test gets a new host.
     */
    private lateinit var host: TvAuthTestHost

    @Before
    fun start() {
        val session = appSession(RuntimeEnvironment.getApplication() as BranoDorApp)
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
    }

    @Test
    fun clickingAProfileTileHandsTheProfileToTheActivity() {
        val fragment = ProfilesFragment2()
        host.show(fragment)
        // The chooser keeps its RecyclerView in its root view's tag.
        val grid = fragment.requireView().tag as RecyclerView
        // The grid fills asynchronously; clicking before any child exists would find no tile.
        awaitMain("profile tiles") { grid.childCount > 0 }

        views(grid).filterIsInstance<TextView>().first { it.text == "Libre" }.let { (it.parent as View).performClick() }

        // The callback receives the whole profile; only its id is compared.
        assertEquals(listOf("p-libre-1"), host.selected.map { it.id })
    }

    @Test
    fun theKeypadChecksThePinWithTheServer() {
        // The keypad reads the profile to check from its profileId argument.
        val fragment = PinFragment().apply { arguments = android.os.Bundle().apply { putString("profileId", "p-libre-1") } }
        host.show(fragment)
        // Each digit key is the clickable TextView labelled with that digit; single fails if the
        // label is missing or repeated among clickable views.
        fun press(digits: String) = digits.forEach { d ->
            views(fragment.requireView()).filterIsInstance<TextView>().single { it.text == d.toString() && it.isClickable }.performClick()
        }

        // 1234 is not libre's PIN, so the error shows and no authentication is reported.
        press("1234")
        awaitMain("wrong PIN error") { fragment.errorText.visibility == View.VISIBLE }
        assertTrue(fragment.errorText.text.isNotBlank())
        assertTrue(host.authenticated.isEmpty())

        // The keypad accepts a new four digits after the error. 1111 is accepted: the callback
        // gets p-libre-1 as its second value, and the error line is hidden again.
        press("1111")
        awaitMain("PIN accepted") { host.authenticated.isNotEmpty() }
        assertEquals("p-libre-1", host.authenticated.first().second)
        assertEquals(View.GONE, fragment.errorText.visibility)
    }
}
