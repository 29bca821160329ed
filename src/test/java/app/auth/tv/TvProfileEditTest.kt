/*
 * Exercises the profile editor in two ways. The first test runs the whole TvActivity on a TV-sized
 * configuration with touch mode off. It opens the profiles section from the home, picks the edit
 * item from Mamá's tile menu, and sends D-pad key events until Guardar holds focus and is fully
 * visible; then it presses Guardar and reads the saved name back from the stub. The second test
 * hosts a bare ProfileEditFragment in the test host, fills in the name and PIN, clicks Guardar,
 * and waits for onClose before checking the new profile on the server.
 */
package app.auth.tv

import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.player.state.Success
import app.tv.ui.MenuDefaults
import app.ui2.HomeFragment
import com.branodor.app.BranoDorApp
import com.branodor.app.R
import com.branodor.app.StubServerRule
import com.branodor.app.TvActivity
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.app.signInProfile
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The TV profile editor (ProfileEditFragment over ProfileEditViewModel) against the stub, opened
 * as HomeFragment opens it: with a profile id it renames that profile, without one it creates a
 * profile with its PIN.
 */
@RunWith(RobolectricTestRunner::class)
class TvProfileEditTest {
    @get:Rule val stub = StubServerRule()

    /**
     * On a 1080p TV, from TvActivity's start: Gestionar perfiles draws the profiles' avatars from
     * the server, and Mamá's Editar form, taller than the screen, scrolls as the D-pad goes down it
     * to Guardar, whose press saves the new name.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun theFormsGuardarIsReachedByTheDpadAndSaves() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        // A remote's keys, not touches, drive a TV: focus goes to any focusable view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        awaitMain("home") { (activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment)?.view != null }
        val home = activity.supportFragmentManager.findFragmentByTag("tv_main") as HomeFragment
        // The home shows its sections as child fragments in its content container; content()
        // returns whichever one is there now.
        fun content() = home.childFragmentManager.findFragmentById(R.id.content_container)
        home.showSection(MenuDefaults.PROFILES)
        // Two ImageViews with drawables means both profiles' avatars have been set.
        awaitMain("the avatars") {
            (content() as? ProfilesFragment)?.let { f -> views(f.grid).filterIsInstance<ImageView>().count { it.drawable != null } == 2 } == true
        }
        views((content() as ProfilesFragment).grid).filterIsInstance<TextView>().first { it.text == "Mamá" }.let { (it.parent as View).performClick() }
        // In the tile's menu, index 0 is the edit item.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Waits for the stored name, so the new name below is set on a form that has already
        // filled itself.
        awaitMain("the stored name") { (content() as? ProfileEditFragment)?.nameField?.text.toString() == "Mamá" }
        (content() as ProfileEditFragment).nameField!!.setText("Mamita")

        // Each press sends a key down and a key up, then idles the main looper, so focus moves and
        // scrolling finish before the next press.
        fun press(code: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun focused() = (activity.window.decorView.findFocus() as? TextView)?.text?.toString()
        // At most eight downs. The check skips the press once Guardar has focus, so any remaining
        // iterations do nothing.
        repeat(8) { if (focused() != "Guardar") press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals("Guardar", focused())
        val onScreen = Rect()
        val guardar = activity.window.decorView.findFocus()
        // The visible rect's height equal to the view's full height means Guardar is wholly on
        // screen, not clipped by the scrolling form.
        assertTrue(guardar.getGlobalVisibleRect(onScreen) && onScreen.height() == guardar.height)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitMain("the form closed") { content() is ProfilesFragment }
        val saved = runBlocking { appSession(activity.application).api.getPerfiles() }.perfiles.orEmpty()
        // The renamed profile keeps its place, before Niños.
        assertEquals(listOf("Mamita", "Niños"), saved.map { it.nombre })
    }

    @Test
    fun aNewProfileIsCreatedWithItsPin() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("premium", "premium123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()

        // Counts onClose calls, which this test uses as the sign that the save has ended.
        var closed = 0
        val create = ProfileEditFragment().apply { onClose = { closed++ } }
        host.show(create)
        create.nameField!!.setText("Abuela")
        create.pinField!!.setText("4321")
        views(create.requireView()).filterIsInstance<TextView>().single { it.text == "Guardar" }.performClick()
        // Waiting for one close call means the save has finished before the server is read.
        awaitMain("the new profile saved") { closed == 1 }
        val created = runBlocking { session.api.getPerfiles() }.perfiles.orEmpty().single { it.nombre == "Abuela" }
        // The profile was made with the PIN typed above, so the server marks it as having one.
        assertTrue(created.tienePin)
    }
}
