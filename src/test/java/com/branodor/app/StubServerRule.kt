package com.branodor.app

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthModule
import app.auth.AuthRepository
import app.heartbeat.FreeConfigRepository
import app.interceptor.UnauthorizedInterceptor
import app.network.error.ErrorHandler
import app.player.state.Success
import app.session.SessionPrefs
import com.branodor.core.database.AppDatabase
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.core.network.api.ApiService
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Starts the stub server for a test and points the app at it with the `branodor.server` setting; stops it after. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("branodor.server", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("branodor.server")
        server.stop()
    }

    /** The stopped stub started again on its port, as a server that was down answers again: its sessions stand. */
    fun restart() {
        val sessions = state<MutableMap<String, Any>>("sessions")
        server = StubServer.start(java.net.URI(System.getProperty("branodor.server")).port)
        state<MutableMap<String, Any>>("sessions").putAll(sessions)
    }

    /** A field of the stub's in-memory state, for a test that changes or reads it directly. */
    @Suppress("UNCHECKED_CAST")
    fun <T> state(field: String): T {
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(store) as T
    }
}

/** The app's ApiService as NetworkModule builds it. */
fun appApiService(prefs: SessionPrefs, unauthorized: UnauthorizedInterceptor = NetworkModule.unauthorizedInterceptor(prefs)): ApiService {
    val client = NetworkModule.okHttpClient(prefs, unauthorized, NetworkModule.retryInterceptor())
    return NetworkModule.apiService(NetworkModule.retrofit(client, NetworkModule.moshi()))
}

/** What a signed-in test needs, built as the app's modules build it: the session, the API and the AuthRepository. */
data class AppSession(
    val prefs: SessionPrefs,
    val api: ApiService,
    val auth: AuthRepository,
    val premiumGate: FreeConfigRepository,
    val database: AppDatabase,
)

fun appSession(app: Application): AppSession {
    val prefs = NetworkModule.sessionPrefs(app)
    val api = appApiService(prefs)
    val database = DatabaseModule.appDatabase(app)
    val local = AuthModule.sessionManager(prefs, DatabaseModule.localStore(database))
    val premiumGate = AuthModule.freeConfigRepository(api, prefs, AuthModule.offlineCacheManager(emptySet()))
    val auth = AuthModule.authRepository(AuthModule.authRemoteDataSource(api, ErrorHandler()), local, premiumGate)
    return AppSession(prefs, api, auth, premiumGate, database)
}

/** WorkManager as the app configures it (its Hilt worker factory), running its work on the calling thread. */
fun initAppWorkManager(app: BranoDorApp) {
    WorkManagerTestInitHelper.initializeTestWorkManager(
        app,
        Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(SynchronousExecutor()).build(),
    )
}

/** The app's WorkManager set up and the seeded free account signed in with its first profile, as a TV start finds them. */
fun signInLibreProfile() = signInProfile("libre", "libre123", "p-libre-1", "1111")

/** The app's WorkManager set up and a seeded account signed in with one of its profiles. */
fun signInProfile(user: String, password: String, profile: String, pin: String) {
    val app = RuntimeEnvironment.getApplication() as BranoDorApp
    initAppWorkManager(app)
    val session = appSession(app)
    assertTrue(runBlocking { session.auth.login(LoginRequest(user, password)) } is Success)
    assertTrue(runBlocking { session.auth.selectPerfil(profile, pin) } is Success)
}

/** Runs the main looper until [done] holds; fails after about fifteen seconds (a loaded machine answers slowly). */
fun awaitMain(what: String, done: () -> Boolean) {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    error("timed out waiting for $what")
}

/**
 * Lets time pass as on a device, 10 ms of Robolectric's clock at a time (a player's audio plays as the clock runs:
 * RealTimeAudioTrack), until [done] holds; fails after about twenty seconds.
 */
fun playUntil(what: String, done: () -> Boolean) {
    repeat(8000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(2)
    }
    error("timed out waiting for $what")
}

/** The device on a validated network, as NetworkMonitor asks (Robolectric's isn't validated: the player pauses offline). */
fun deviceOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** MainActivity started and read through its Compose semantics; close() ends the composition and its spinners. */
class Phone {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    fun nodes(): List<SemanticsNode> { root.measureAndLayoutForTest(); return root.semanticsOwner.getAllSemanticsNodes(true) }
    fun node(text: String) = nodes().firstOrNull { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == text }
    }
    fun type(field: String, text: String) = node(field)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    fun click(text: String) = node(text)!!.config[SemanticsActions.OnClick].action!!()
    /** Runs [action] of the first node of that [text] that has it and is a tab (the section bar's) or, [tab] false, isn't. */
    fun act(text: String, tab: Boolean, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) =
        nodes().first { action in it.config && (it.config.getOrNull(SemanticsProperties.Role) == Role.Tab) == tab && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            .config[action].action!!()
    fun returnAfterAMinute() {
        FreeConfigRepository::class.java.getDeclaredField("lastFetchMillis").apply { isAccessible = true }.setLong(controller.get().premiumGate, 0L)
        controller.pause().resume()
    }
    fun close() { controller.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idle() }
}
