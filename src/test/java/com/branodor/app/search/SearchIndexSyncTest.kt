/*
 * Checks the search-index sync from start to finish. First, BranoDorApp must already have enqueued
 * the unique work search_index_sync on its own. Next, a session token is obtained by logging in
 * through AuthRepository and stored where the worker looks for it, and the worker, built by the
 * app's worker factory, must succeed. Last, the suggestions content provider must answer a query
 * with exactly one row taken from the filled index.
 */
package com.branodor.app.search

import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.network.error.ErrorHandler
import app.player.state.Success
import app.reseller.AuthRepository
import com.branodor.app.BranoDorApp
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.LoginResponse
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search-index sync, from BranoDorApp's own WorkManager setup to the suggestion provider's answer. */
@RunWith(RobolectricTestRunner::class)
class SearchIndexSyncTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun syncFillsTheIndexThatSuggestionsComeFrom() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // No test code enqueues this work, so finding it ENQUEUED shows the application scheduled
        // it at startup. single() also fails if the unique name holds more than one entry.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("search_index_sync").get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)

        // Log in as the app does, so the worker finds a session token.
        val prefs = NetworkModule.sessionPrefs(app)
        val remote = AuthRepository(appApiService(prefs), ErrorHandler())
        // A failed login gives a non-Success result, and the cast then throws ClassCastException,
        // which fails the test at this point.
        val token = ((remote.login(LoginRequest("libre", "libre123")) as Success).data as LoginResponse).token
        // commit() writes synchronously, unlike apply(), so jwt_token is stored before the worker
        // runs.
        prefs.getPreferences().edit().putString("jwt_token", token).commit()

        // Passing the app's workerFactory builds the worker the way the app would, instead of the
        // builder's default reflective construction.
        val worker = TestListenableWorkerBuilder<SearchIndexSyncWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        // doWork is called directly, so the scheduled work and its constraints play no part in
        // this run.
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)

        // Room refuses the main thread, as a real provider call never comes on it.
        val uri = Uri.parse("content://com.branodor.app.search/search_suggest_query/pequeno%20cometa")
        // The query runs on a separate thread and the test blocks on get(). Any exception inside
        // comes back wrapped in ExecutionException.
        val rows = Executors.newSingleThreadExecutor().submit<List<String>> {
            // A null cursor becomes a failure through !!, and use closes the cursor. Columns 1 and
            // 5 are read by position, so a change to the provider's column order breaks this test.
            app.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(1) + "|" + cursor.getString(5) else null }.toList()
            }
        }.get()
        // Exactly one suggestion must come back, so the query must not also match other indexed
        // titles.
        assertEquals(1, rows.size)
        // Only the prefix of the link is fixed. The row itself is the failure message, so a
        // mismatch prints the actual title and link.
        assertTrue(rows.single(), rows.single().startsWith("El Pequeño Cometa|branodor://pelicula/"))
    }
}
