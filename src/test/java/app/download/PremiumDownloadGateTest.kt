package app.download

import app.config.AppConfig
import app.player.state.Success
import app.ui2.AppEvent
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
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

/**
 * The download starter the list view models take: a free account (the stub's config has no free
 * offline) gets nothing enqueued and the premium event is posted; a premium account's download is
 * enqueued.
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
}
