/*
 * Tests of choosing, editing, managing and deleting profiles and of the TV free sign-up, run
 * against the stub server. Most build a view model over the one AuthRepository from the session
 * and poll its StateFlow with await. One test taps through the phone's manage-profiles screens
 * instead, then reads the result from the server. Each test signs in itself, except the sign-up,
 * which starts signed out and signs in at the end.
 */
package app.profile

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthModule
import app.auth.AuthRepository
import app.auth.tv.TvAuthViewModel
import app.player.state.Success
import app.player.ui.click
import app.profile.edit.ProfileEditViewModel
import app.profiles.manage.ManageProfilesViewModel
import app.session.SessionPrefs
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile jobs through their view models, built with the arguments AuthModule gives them,
 * against the stub server: choose, edit and manage profiles, and the TV free sign-up; and the
 * phone's profile form from MainActivity's profile choice (add, then edit, from manage_profiles).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule val stub = StubServerRule()
    /**
     * The three fields are set in start before each test. repository is the session's auth, and it
     * signs in and backs every view model's holder.
     */
    private lateinit var app: BranoDorApp
    private lateinit var prefs: SessionPrefs
    private lateinit var repository: AuthRepository

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication() as BranoDorApp
        val session = appSession(app)
        prefs = session.prefs
        val api = session.api
        repository = session.auth
    }

    /**
     * Asserting Success stops the test at a failed sign-in rather than at a later, less clear
     * wait.
     */
    private fun login(user: String, password: String) =
        assertTrue(runBlocking { repository.login(LoginRequest(user, password)) } is Success)

    /**
     * Up to 600 rounds of idling the main looper, checking and sleeping 25 ms: about 15 s of
     * sleeps before it fails with the last value. It returns the value that passed.
     */
    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(25)
        }
        error("state never came: ${flow.value}")
    }

    /**
     * The form reads its profile from the "profileId" key, and all five holders wrap the same
     * repository.
     */
    private fun editForm(profileId: String) = ProfileEditViewModel(
        SavedStateHandle(mapOf("profileId" to profileId)),
        AuthModule.repositoryHolder(repository), AuthModule.repositoryHolder(repository), AuthModule.repositoryHolder(repository),
        AuthModule.repositoryHolder(repository), AuthModule.repositoryHolder(repository),
    )

    @Test
    fun profilesAreListedAndChoosingOneStoresIt() {
        login("libre", "libre123")
        // The seeded profile has a PIN, which only opens the PIN screen; it is removed first so
        // that choosing the profile selects it.
        assertTrue(runBlocking { repository.remote.changePin("p-libre-1", "1111", "") } is Success)
        val viewModel = ProfileViewModel(AuthModule.repositoryHolder(repository), AuthModule.repositoryHolder(repository))
        // The profiles are only listed once loading has ended.
        val listed = await(viewModel.uiState) { !it.isLoading }
        assertEquals(listOf("Libre"), listed.perfiles.map { it.nombre })

        viewModel.selectProfile(listed.perfiles.single())
        // Choosing is asynchronous, so the stored id is checked only after selectedPerfil is set.
        await(viewModel.uiState) { it.selectedPerfil != null }
        assertEquals("p-libre-1", prefs.getProfileId())
    }

    @Test
    fun anEditedProfileReadsBackFromTheServer() {
        login("libre", "libre123")
        val form = editForm("p-libre-1")
        // The wait needs both the name and the avatar list, or first below could run on an empty
        // list.
        val loaded = await(form.uiState) { !it.isLoading && it.name.isNotEmpty() && it.avatarList.isNotEmpty() }
        assertEquals("Libre", loaded.name)
        // An avatar other than the current one makes the saved change visible on reading back.
        val avatar = loaded.avatarList.first { it != loaded.avatar }

        // The padded " Casa " reads back as "Casa" below, so the saved name is trimmed.
        form.setName(" Casa ")
        form.setAvatar(avatar)
        form.saveProfile()
        // The state is the assertion message, so an error ending the wait shows what it was.
        await(form.uiState) { it.isSaved || it.error != null }.let { assertTrue(it.toString(), it.isSaved) }

        // A new form loads from the server, so these values are not the first form's own state.
        val again = await(editForm("p-libre-1").uiState) { !it.isLoading && it.name.isNotEmpty() }
        assertEquals("Casa", again.name)
        assertEquals(avatar, again.avatar)
    }

    @Test
    fun managedProfilesAddAKidsProfileThenRenameItAndGiveItAPin() {
        login("premium", "premium123")
        val phone = Phone()
        awaitMain("the profile choice") { phone.node("Gestionar perfiles") != null }
        phone.click("Gestionar perfiles")
        awaitMain("the add tile") { phone.node("Agregar perfil") != null }
        phone.click("Agregar perfil")
        awaitMain("the new profile's form") { phone.node("PIN (opcional)") != null }
        // The nodes this is used for have no text to click by: it waits until one matches, then
        // runs the first match's OnClick.
        fun clickNode(what: String, match: (SemanticsNode) -> Boolean) {
            awaitMain(what) { phone.nodes().any(match) }
            phone.nodes().first(match).config[SemanticsActions.OnClick].action!!()
        }
        // The name is typed first because the avatar's content description contains it, which the
        // matcher below relies on.
        phone.type("Nombre", "Abuela")
        // The avatar (described by the name) opens the picker.
        clickNode("the avatar") { SemanticsActions.OnClick in it.config && "Abuela" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        awaitMain("the avatar picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.click("gato.png")
        // The first node with the Switch role is taken as the kids switch.
        clickNode("the kids switch") { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
        phone.click("Guardar")
        // Both nodes are needed: the add tile shows that the list is back, and the name shows the
        // new profile.
        awaitMain("the new profile in the list") { phone.node("Agregar perfil") != null && phone.node("Abuela") != null }

        phone.click("Abuela")
        awaitMain("the profile's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.click("Editar")
        awaitMain("the profile's edit form") { phone.node("PIN actual") != null && phone.node("Abuela") != null }
        phone.type("Nombre", "Abuela Rosa")
        phone.type("Nuevo PIN (vac\u00edo para quitarlo)", "2580")
        // The PIN has its own button and confirmation, which come before Guardar saves the rest.
        phone.click("Cambiar PIN")
        awaitMain("the changed PIN") { phone.node("PIN actualizado \u2714") != null }
        phone.click("Guardar")
        awaitMain("the renamed profile in the list") { phone.node("Agregar perfil") != null && phone.node("Abuela Rosa") != null }
        phone.close()
        val perfil = ((runBlocking { repository.remote.getPerfiles() } as Success).data as List<PerfilModel>).single { it.nombre == "Abuela Rosa" }
        // The server's copy shows the picked avatar, the kids flag from the switch and the PIN set
        // in the edit form.
        assertEquals(listOf("gato.png", true, true), listOf(perfil.avatar, perfil.esInfantil, perfil.tienePin))
    }

    @Test
    fun aDeletedProfileLeavesTheList() {
        // The free plan holds one profile, which can't be deleted; the family account has two.
        login("premium", "premium123")
        val viewModel = ManageProfilesViewModel(AuthModule.repositoryHolder(repository), AuthModule.repositoryHolder(repository))
        viewModel.reload()
        val listed = await(viewModel.state) { !it.isLoading }
        assertEquals(listOf("Mamá", "Niños"), listed.profiles.map { it.nombre })
        // 5 is the limit the family account's listing reports.
        assertEquals(5, listed.limite)

        // requestDelete sets the pending id that confirmDelete acts on, so the order matters;
        // confirmDeleteId is null again afterwards.
        viewModel.requestDelete("p-prem-2")
        viewModel.confirmDelete()
        // This reads as (not loading and one profile left) or an error, so an error also ends the
        // wait and then fails the list check.
        val after = await(viewModel.state) { !it.isLoading && it.profiles.size == 1 || it.error != null }
        assertEquals(listOf("Mamá"), after.profiles.map { it.nombre })
        assertNull(after.confirmDeleteId)
    }

    @Test
    fun aFreeSignUpCreatesTheAccountAndLeavesItForTheLoginScreen() {
        val viewModel = TvAuthViewModel(AuthModule.callHolder(repository), AuthModule.repositoryHolder(repository), app)
        // The padded " nuevo " becomes "nuevo" in username.
        viewModel.registrar(" nuevo ", "clave123", "987000099")
        val done = await(viewModel.uiState) { it.creada || it.error != null }
        assertTrue(done.toString(), done.creada)
        assertEquals("nuevo", viewModel.username)
        // No token is stored, so the sign-up does not sign the account in; the login after it
        // shows the account exists with that password.
        assertNull(prefs.getToken())
        login("nuevo", "clave123")
    }
}
