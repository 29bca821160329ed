/*
 * Drives the admin notifier's poll loop one step at a time. HeldWaits runs the loop's work on IO
 * but keeps each delay's continuation instead of timing it, so the loop only moves on when the
 * test resumes it. One auth session is shared by every call. The test therefore signs in as admin
 * for the polls, switches to libre to write the suggestion, and switches back before letting the
 * next poll run. The notification channel is created before the loop starts, and the scope is
 * cancelled at the end.
 */
package app.ui2

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import app.auth.AuthModule
import app.main.MainModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.features.auth.data.model.LoginRequest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Logged in as the seeded admin, the notifier (as MainModule builds it and MainActivity starts it) records
 * the admin's unread suggestion count on its first poll; a client then writes a suggestion, and the next
 * poll posts a notification on the admin_sugerencias channel.
 */
@RunWith(RobolectricTestRunner::class)
class AdminSuggestionNotifierTest {
    @get:Rule val stub = StubServerRule()

    /** Runs the poll on IO, but holds each 30 s wait until the test lets it go on. */
    @OptIn(InternalCoroutinesApi::class)
    private class HeldWaits : CoroutineDispatcher(), Delay {
        // Hands each held continuation from the loop's IO thread to the blocked test thread.
        val waits = LinkedBlockingQueue<CancellableContinuation<Unit>>()
        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
        // Nothing is scheduled, so the requested time is ignored and the continuation waits until
        // the test calls resume.
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
            waits.put(continuation)
        // Returns once the loop has reached its next wait, meaning the poll before it has
        // finished. After 20 s with nothing queued, it throws and fails the test.
        fun next() = waits.poll(20, TimeUnit.SECONDS) ?: error("timed out waiting for a poll")
    }

    @Test
    fun aNewSuggestionIsNotifiedToTheAdmin() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // Grants the permission so the notifier's post is not refused for lacking it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (prefs, api, auth) = appSession(app)
        val source = AuthModule.usuarioRemoteSource(AuthModule.suggestionRepository(api, ErrorHandler()))
        fun login(user: String, password: String) =
            assertTrue(runBlocking { auth.login(LoginRequest(user, password)) } is Success)

        login("admin", "admin123")
        val notifier = MainModule.adminSuggestionNotifier(source, prefs, app)
        val manager = app.getSystemService(NotificationManager::class.java)
        // A notification posted on a channel that does not exist is not shown, so the channel is
        // made under the notifier's own id first.
        manager.createNotificationChannel(
            NotificationChannel(notifier.channelId, "Sugerencias del admin", NotificationManager.IMPORTANCE_HIGH)
        )
        val held = HeldWaits()
        // Passing held as the context makes every delay in the loop go through HeldWaits.
        notifier.scope.launch(held) { AdminPollLoop(notifier).run(this) }
        val firstWait = held.next()
        assertEquals(0, notifier.lastSeenId)
        assertEquals(0, shadowOf(manager).allNotifications.size)

        // The suggestion has to come from a client account, and the shared session switches to
        // that account here.
        login("libre", "libre123")
        assertTrue(runBlocking { source.remote.enviarSugerencia("problema", "La radio se corta otra vez") } is Success)
        login("admin", "admin123")
        // Lets the loop out of its first wait so it polls again, now as admin.
        firstWait.resume(Unit)
        // Blocks until the second poll has finished, so the assertions below see its result.
        held.next()
        assertEquals(1, notifier.lastSeenId)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("admin_sugerencias", posted.channelId)
        // Stops the loop, which would otherwise stay suspended in its second held wait.
        notifier.scope.cancel()
    }
}
