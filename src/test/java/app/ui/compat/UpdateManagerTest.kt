package app.ui.compat

import com.branodor.app.BranoDorApp
import com.branodor.core.network.NetworkModule
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The self-update against the stub server: version check, then the download-and-install fallback. */
@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var app: BranoDorApp
    private lateinit var manager: UpdateManager

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication() as BranoDorApp
        val prefs = NetworkModule.sessionPrefs(app)
        val api = appApiService(prefs)
        manager = UpdateManager(app, api, UpdateUrlChecker(app), ApkFileUtils())
    }

    /** The stub keeps its published version in its state (seed `servidor`); the test publishes a newer one there. */
    private fun publish(code: Long, name: String) {
        val servidor = stub.state<MutableMap<String, Any>>("servidor")
        servidor["version_code"] = code
        servidor["version_name"] = name
    }

    @Test
    fun newerServerVersionIsOfferedAndADownloadThatIsNoPackageIsDiscarded() = runBlocking {
        // The seed publishes 102, the installed version: up to date.
        assertEquals(UpdateCheckResult.UpToDate, manager.checkManually())

        publish(103, "1.0.3")
        val info = UpdateInfo(103, "1.0.3", "Versión del servidor de prueba.", stub.server.baseUrl() + "/api/version/apk")
        assertEquals(Available(info), manager.checkManually())
        assertEquals(info, manager.latestVersion.value)

        // No launcher here, so the fallback downloads the stub's APK-like zip, which Android cannot
        // read as a package: it is deleted and the offer stays.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val message = async(start = CoroutineStart.UNDISPATCHED) { manager.messages.first() }
        manager.installUpdate(app, info)
        assertEquals("La actualización aún no está publicada — intentá más tarde", message.await())
        assertNull(manager.downloading.value)
        assertFalse(File(app.cacheDir, "update/branodor-103.apk").exists())
        assertEquals(info, manager.latestVersion.value)
    }
}
