package com.branodor.app

import androidx.work.WorkManager
import com.branodor.stubs.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command (not part of the test run): starts the stub server and the app under
 * Robolectric, pointed at the stub, and says what ran. The activities join it as they come into the build.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("branodor.server", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication() as BranoDorApp
            // What the Application enqueued, in its own WorkManager; the tests' one replaces it after.
            val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("search_index_sync").get()
            initAppWorkManager(app)
            println("Started ${app.javaClass.name} against the stub server at ${server.baseUrl()}")
            println("search_index_sync: ${sync.map { it.state }}")
            val tv = Robolectric.buildActivity(TvActivity::class.java).setup().get()
            awaitMain("the TV start's first screen") { tv.supportFragmentManager.findFragmentByTag("tv_login") != null }
            println("TvActivity shows ${tv.supportFragmentManager.fragments.map { it.javaClass.simpleName }} (no session yet: the login)")
            val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("${phone.javaClass.simpleName} (phone) started: its sign-in flow, then the main scaffold (MainActivityTest)")
        } finally {
            System.clearProperty("branodor.server")
            server.stop()
        }
    }
}
