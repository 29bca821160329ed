/*
 * Starts TvActivity with an intent while a profile is signed in and checks where it lands. A movie
 * deep link opens the movie detail in the home's content slot, and a channel link starts
 * PlayerActivity with a zapping list. An ACTION_SEARCH delivered to an already running activity
 * opens the search with its query. content() returns null until the home fragment has a view, so
 * the waits can poll it before the home exists.
 */
package com.branodor.app

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.home.ui.SearchViewModel
import app.movies.ui.MovieDetailFragment
import app.tv.ui.VoiceSearchFragment
import app.ui2.HomeFragment
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.ui.mobile.PlayerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** TvActivity's intents with a signed-in profile: a branodor:// deep link at launch, the system search later. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h720dp")
class TvIntentsTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun signIn() {
        signInLibreProfile()
    }

    /**
     * Gives null while there is no "tv_main" home or it has no view yet, and otherwise the
     * fragment in its content container.
     */
    private fun content(activity: TvActivity) = (activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment)
        ?.takeIf { it.view != null }?.childFragmentManager?.findFragmentById(R.id.content_container)

    @Test
    fun aDeepLinkAtLaunchOpensItsMovieOverTheHome() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("branodor://pelicula/pel-2"))
        val activity = Robolectric.buildActivity(TvActivity::class.java, link).setup().get()
        awaitMain("movie detail") { content(activity) is MovieDetailFragment }
        // The id in the link's path reaches the detail fragment as its "movieId" argument.
        assertEquals("pel-2", content(activity)!!.requireArguments().getString("movieId"))
    }

    @Test
    fun aChannelLinkAtLaunchPlaysTheChannelWithTheZappingList() {
        // Signs in again with the premium account, after @Before has already signed in the free
        // one.
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("branodor://canal/can-4"))
        val activity = Robolectric.buildActivity(TvActivity::class.java, link).setup().get()
        var started: Intent? = null
        // The first started activity may be the notification-permission request.
        awaitMain("the player") { started = shadowOf(activity).nextStartedActivity; started?.component?.className == PlayerActivity::class.java.name }
        val config = started!!.getParcelableExtra("player_config", PlayerConfig::class.java)!!
        // config.url is passed as the failure message, so a mismatch shows the actual address.
        assertTrue(config.url, config.url.endsWith("/api/tvenvivo/proxy/can-4"))
        // zapIndex must point at the linked channel inside the zapping list.
        assertEquals("can-4", config.canalesZap[config.zapIndex].id)
    }

    @Test
    fun aSystemSearchOpensTheSearchWithItsQuery() {
        val controller = Robolectric.buildActivity(TvActivity::class.java).setup()
        val activity = controller.get()
        awaitMain("home") { content(activity) != null }
        // newIntent hands the search to the running activity, as the system does for an activity
        // already on screen.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "sur"))
        awaitMain("search") { content(activity) is VoiceSearchFragment }
        val search = content(activity)!!
        // The search starts once the query has rested for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val state = ViewModelProvider(search)[SearchViewModel::class.java].queryFlow
        assertEquals("sur", state.value.query)
        awaitMain("search results") { state.value.results.isNotEmpty() }
        // The stub's results for "sur", in the order the state lists them.
        assertEquals(listOf("Liga Sur", "Viento del Sur"), state.value.results.map { it.titulo })
    }
}
