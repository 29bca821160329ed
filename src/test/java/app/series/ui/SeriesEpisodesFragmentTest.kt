package app.series.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.player.data.model.PlayerConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV episode list (SeriesEpisodesFragment over its parent's SeriesDetailViewModel) against the stub,
 * signed in as libre: it shows the first season of Brújula Rota, whose episodes past the second are premium for free accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h720dp")
class SeriesEpisodesFragmentTest {
    @get:Rule val stub = StubServerRule()

    /** Stands in for the series detail screen the episode list sits in: it holds the series id and the view model. */
    class DetailParent : Fragment() {
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = requireActivity().defaultViewModelProviderFactory

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = CHILD }
    }

    @Test
    fun theFirstSeasonsEpisodesShowWithTheFreeAccountsPremiumOnesMarkedAndATappedOnePlays() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        runBlocking { session.premiumGate.refreshConfig() }
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val parent = DetailParent().apply { arguments = bundleOf("seriesId" to "ser-2") }
        host.show(parent)
        val fragment = SeriesEpisodesFragment()
        parent.childFragmentManager.beginTransaction().replace(CHILD, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(android.R.id.list)
        awaitMain("the season's episodes") { list.childCount == 4 }
        val rows = (0 until 4).map { i -> views(list.getChildAt(i)).filterIsInstance<TextView>().map { it.text.toString() } }
        assertEquals(listOf("1", "2", "3", "4"), rows.map { it[0] })
        // The stub lets free accounts watch the first two episodes of this season.
        assertEquals(listOf("GRATIS", "GRATIS", "PREMIUM", "PREMIUM"), rows.map { it[1] })
        // A tapped episode plays.
        list.getChildAt(1).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("series-ser-2-t1-e2", started.getParcelableExtra<PlayerConfig>("player_config")!!.contentId)
    }

    private companion object {
        const val CHILD = 0x7f0a0002
    }
}
