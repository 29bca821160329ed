/*
 * Signs in as premium through the app session, hosts ProfilesFragment in the test host activity,
 * and checks its grid before and after a delete. A tile's click opens a menu as the latest alert
 * dialog, and its item at index 1 deletes the profile. The result is then checked twice: in the
 * grid, and in the server's own profile list.
 */
package app.auth.tv

import android.view.View
import android.widget.TextView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.ProfilesInfo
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The TV profile management screen (ProfilesFragment with its Hilt ManageProfilesViewModel)
 * against the stub, signed in as the family account, which has two profiles.
 */
@RunWith(RobolectricTestRunner::class)
class TvManageProfilesTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theGridListsTheProfilesAndItsMenuDeletesOne() {
        val session = appSession(RuntimeEnvironment.getApplication() as BranoDorApp)
        assertTrue(runBlocking { session.auth.login(LoginRequest("premium", "premium123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = ProfilesFragment()
        host.show(fragment)
        // Reads every TextView in the grid on each call, so the waits see the current tiles.
        fun names() = views(fragment.grid).filterIsInstance<TextView>().map { it.text.toString() }
        awaitMain("profile tiles") { "Niños" in names() }
        // Other text in the grid is filtered out; only the two profiles and their order are
        // checked.
        assertEquals(listOf("Mamá", "Niños"), names().filter { it == "Mamá" || it == "Niños" })

        views(fragment.grid).filterIsInstance<TextView>().first { it.text == "Niños" }.let { (it.parent as View).performClick() }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)

        awaitMain("the grid without the deleted profile") { "Niños" !in names() && "Mamá" in names() }
        // The server must agree with the grid: read through the remote source, only Mamá is left.
        val left = runBlocking { session.auth.remote.getProfilesInfo() } as Success
        assertEquals(listOf("Mamá"), (left.data as ProfilesInfo).profiles.map { it.nombre })
    }
}
