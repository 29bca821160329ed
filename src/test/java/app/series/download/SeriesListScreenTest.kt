package app.series.download

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.database.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The section bar's Series opens series_list (SeriesListScreen over the Hilt SeriesListViewModel) against the stub: a card's download queues every episode, a tap opens the detail. */
@RunWith(RobolectricTestRunner::class)
class SeriesListScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSeriesCardQueuesItsEpisodesAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val dao = DatabaseModule.moviesDao(appSession(app).database)
        val phone = Phone()
        awaitMain("the section bar") { phone.node("Inicio") != null }
        phone.act("Series", tab = true)
        awaitMain("the series") { phone.node("Altiplano") != null && phone.node("Brújula Rota") != null }
        // The card's download button queues each episode of both seasons through the app's DownloadManager.
        phone.node("Altiplano")!!.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val episodes = listOf("t1-e1", "t1-e2", "t1-e3", "t2-e1", "t2-e2").map { "series-ser-1-$it" }
        awaitMain("its episodes' downloads") { episodes.all { runBlocking { dao.getByContentId(it) }.isNotEmpty() } }
        phone.click("Altiplano")
        awaitMain("its detail") { phone.node("Temporada 1") != null && phone.node("La helada") != null }
        phone.close()
    }
}
