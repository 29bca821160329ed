package app.auth.tv

import android.os.Bundle
import android.widget.TextView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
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

/**
 * The TV profile editor (ProfileEditFragment over ProfileEditViewModel) against the stub, opened
 * as HomeFragment opens it: with a profile id it renames that profile, without one it creates a
 * profile with its PIN.
 */
@RunWith(RobolectricTestRunner::class)
class TvProfileEditTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aChangedNameIsSavedAndANewProfileIsCreatedWithItsPin() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("premium", "premium123")) } is Success)
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        fun save(fragment: ProfileEditFragment) =
            views(fragment.requireView()).filterIsInstance<TextView>().single { it.text == "Guardar" }.performClick()

        var closed = 0
        val edit = ProfileEditFragment().apply {
            arguments = Bundle().apply { putString("profileId", "p-prem-1") }
            onClose = { closed++ }
        }
        host.show(edit)
        awaitMain("the stored name") { edit.nameField?.text.toString() == "Mamá" }
        edit.nameField!!.setText("Mamita")
        save(edit)
        awaitMain("the edit saved") { closed == 1 }
        val afterEdit = runBlocking { session.api.getPerfiles() }.perfiles.orEmpty()
        assertEquals(listOf("Mamita", "Niños"), afterEdit.map { it.nombre })

        val create = ProfileEditFragment().apply { onClose = { closed++ } }
        host.show(create)
        create.nameField!!.setText("Abuela")
        create.pinField!!.setText("4321")
        save(create)
        awaitMain("the new profile saved") { closed == 2 }
        val created = runBlocking { session.api.getPerfiles() }.perfiles.orEmpty().single { it.nombre == "Abuela" }
        assertTrue(created.tienePin)
    }
}
