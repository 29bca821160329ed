/*
 * Checks StreamSyncManager against the stub server with the free account. The first test saves a
 * movie's progress, reads it back from the local store, and then reads it through a second manager
 * whose in-memory database is empty, so the value comes from the server. The second test sends a
 * heartbeat after each of two logins and waits on the StreamLimitEvents that the manager was built
 * with. Each manager gets its own ProgressRepository and LocalProgressStore.
 */
package app.sync

import androidx.room.Room
import app.events.StreamLimitEvents
import app.network.error.ErrorHandler
import app.player.state.Success
import app.progress2.LocalProgressStore
import app.progress2.ProgressRepository
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.core.database.AppDatabase
import com.branodor.core.database.DatabaseModule
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** StreamSyncManager, built as the app's singleton provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StreamSyncManagerTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountSavesAMoviesProgressAndResumesFromTheServer() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val session = appSession(app)
        val (prefs, api, auth) = session
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        // An empty string is used if no profile is stored.
        val profileId = prefs.getProfileId() ?: ""
        val sync = StreamSyncManager(
            ProgressRepository(api, ErrorHandler()),
            LocalProgressStore(DatabaseModule.favoriteStore(session.database)),
            StreamLimitEvents(),
        )

        // 12:34.5 of 90 minutes watched of pel-1: kept locally, the server gets whole seconds.
        runBlocking { sync.saveItem("pel-1", "MOVIE", 754_500L, 5_400_000L, profileId, false) }
        // 754,500 ms is truncated to 754 whole seconds on the server.
        assertEquals(754, runBlocking { api.getPeliculaProgreso("pel-1") }.data?.segundo)

        // The local row keeps the full 754,500 ms, so it is read back as is.
        assertEquals(754_500L, runBlocking { sync.getRetryAfter("pel-1", profileId) })

        // Another device (its own database, no local row) resumes where the server has it.
        val otherDevice = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val fresh = StreamSyncManager(
            ProgressRepository(api, ErrorHandler()),
            LocalProgressStore(DatabaseModule.favoriteStore(otherDevice)),
            StreamLimitEvents(),
        )
        // Only the server's 754 seconds exist here, so the result is 754 × 1000 = 754,000 ms; the
        // 500 ms is lost.
        assertEquals(754_000L, runBlocking { fresh.getRetryAfter("pel-1", profileId) })
    }

    @Test
    fun aSecondScreenPlayingBeyondThePlansLimitRaisesTheStreamLimitEvent() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val session = appSession(app)
        val (prefs, api, auth) = session
        val events = StreamLimitEvents()
        val sync = StreamSyncManager(
            ProgressRepository(api, ErrorHandler()),
            LocalProgressStore(DatabaseModule.favoriteStore(session.database)),
            events,
        )
        // Reads the profile id on each call, so each heartbeat uses whichever login is current.
        val heartbeat: suspend () -> Unit = {
            sync.sendHeartbeat(prefs.getProfileId() ?: "", "Libre", "pelicula", "pel-1", "El Puerto Olvidado", 60L, 5400L, true)
        }
        // The free plan has one screen: a first device plays, then a second sign-in plays too.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        // The first login's heartbeat takes the plan's only screen.
        runBlocking { heartbeat() }
        // The second login acts as a second screen.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        val raised = runBlocking {
            // Starting undispatched means the collector is listening before the heartbeat runs, so
            // an event emitted during it is not missed; after 5 seconds the timeout yields null.
            val first = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(5_000L) { events.events.first() } }
            heartbeat()
            first.await()
        }
        // Unit means the event arrived; null would mean the timeout passed without one.
        assertEquals(Unit, raised)
    }
}
