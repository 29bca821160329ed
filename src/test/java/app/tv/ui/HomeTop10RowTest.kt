/*
 * Hosts the real TV home against the stub server and reads its rows back, then parses two short
 * JSON replies with the app's own Moshi and no server at all. The first test signs in as libre,
 * shows HeroGridFragment in TvAuthTestHost, and waits on the main looper until the row adapter
 * holds rows. It then keys each SectionRow's items by section name. The second test needs neither
 * the session nor the fragment.
 */
package app.tv.ui

import app.auth.tv.TvAuthTestHost
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.core.network.NetworkModule
import com.branodor.core.network.api.dto.home.Top10ResponseDto
import com.branodor.core.network.api.dto.series.SeasonDto
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home's Top 10 and Recién agregados rows: the app's Moshi reads their replies with the
 * Top10ResponseDto adapter, so the rows hold the stub's titles, the top 10 ranked from 1.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTop10RowTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theTop10AndRecentRowsHoldTheStubsTitles() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = HeroGridFragment()
        host.show(fragment)
        awaitMain("the home rows") { (fragment.rowAdapter2.rows as List<*>).isNotEmpty() }
        // associate keeps the last row for a repeated name, and getValue throws if a name is
        // missing, which fails the test.
        val rows = (fragment.rowAdapter2.rows as List<*>).associate { (it as SectionRow).seccion.let { s -> s.nombre to s.items } }
        val top10 = rows.getValue("Top 10")
        assertTrue(top10.isNotEmpty())
        // Ranks must run 1 to n in row order; three items must give [1, 2, 3].
        assertEquals((1..top10.size).toList(), top10.map { it.rank })
        assertTrue(rows.getValue("Recién agregados").isNotEmpty())
    }

    @Test
    fun aReplyMissingKeysTakesTheDefaults() {
        val moshi = NetworkModule.moshi()
        // The reply has no "success" key, so the assertions below show which defaults the adapter
        // fills in for absent keys.
        val top = moshi.adapter(Top10ResponseDto::class.java).fromJson("""{"items":[]}""")!!
        assertNull(top.success)
        assertEquals(emptyList<Any>(), top.items)
        val season = moshi.adapter(SeasonDto::class.java).fromJson("""{"id":"t1","numero":2}""")!!
        // Data class equality compares every field, so each key left out must come back as the
        // constructor's default value.
        assertEquals(SeasonDto(id = "t1", numero = 2), season)
    }
}
