package app.download

import android.os.Looper
import app.config.AppConfig
import app.player.ui.click
import app.player.state.Success
import app.ui2.AppEvent
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.app.signInLibreProfile
import com.branodor.core.database.DatabaseModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.offline.data.model.DownloadRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import offline.download.DownloadModule
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The download starter the list view models take: a free account (the stub's config has no free
 * offline) gets nothing enqueued and the premium event is posted; a premium account's download is
 * enqueued. On the phone, a free account's Descargar opens the premium dialog, whose button opens the Yape payment.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumDownloadGateTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aFreeAccountIsSentToPremiumAndAPremiumAccountDownloads() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val (prefs, api, auth, premiumGate, database) = appSession(app)
        val dao = DatabaseModule.moviesDao(database)
        val store = DownloadModule.settingsStore(app, dao, DownloadModule.workManager(app), prefs)
        val appConfig = AppConfig()
        val downloads = DownloadManager(store, premiumGate, appConfig)
        val request = DownloadRequest(
            contentId = "pel-1",
            contentType = "MOVIE",
            title = "El Puerto Olvidado",
            subtitle = null,
            posterUrl = "",
            downloadUrl = "https://vod.example/api/peliculas/pel-1/download",
        )

        assertTrue(auth.login(LoginRequest("libre", "libre123")) is Success)
        // The login refreshes the free config in the background; it lands before the next login's.
        awaitMain("the free account's config") { prefs.getPreferences().contains("free_offline") }
        val event = async(start = CoroutineStart.UNDISPATCHED) { appConfig.events.first() }
        assertEquals("", downloads.fetchDownload(request))
        assertEquals(AppEvent.ShowPremiumDialog("offline"), event.await())
        assertTrue(dao.getByContentId("pel-1").isEmpty())

        assertTrue(auth.login(LoginRequest("premium", "premium123")) is Success)
        val id = downloads.fetchDownload(request)
        assertEquals(listOf(id), dao.getByContentId("pel-1").map { it.id })
    }

    @Test
    fun aFreeAccountsDescargarOpensThePremiumDialogWhoseButtonOpensThePayment() {
        signInLibreProfile()
        val dao = DatabaseModule.moviesDao(appSession(RuntimeEnvironment.getApplication() as BranoDorApp).database)
        val phone = Phone()
        awaitMain("the section bar") { phone.node("Inicio") != null }
        phone.act("Pel\u00edculas", tab = true)
        awaitMain("the movies") { phone.node("Comedia") != null }
        phone.click("Comedia")
        awaitMain("the genre's premium movie") { phone.node("Noche de Risas") != null && phone.node("El Puerto Olvidado") == null }
        phone.click("Descargar")
        // The dialog's premium button shimmers without end, so the looper never idles while it shows: one task at a time.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        repeat(5000) { if (dialog() == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(runBlocking { dao.getByContentId("pel-2") }.isEmpty())
        dialog()!!.window!!.decorView.click("Hazte Premium")
        awaitMain("the Yape payment") { phone.node("987654321") != null }
        phone.close()
    }
}
