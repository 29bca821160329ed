/*
 * Checks the TV RadioFragment against the stub. The first test hosts the fragment in
 * TvAuthTestHost for the free account, waits for the three stations in the grid, clicks the first
 * and checks that the activity's RadioViewModel holds it and that a PLAY service start was
 * requested. The second starts TvActivity, switches HomeFragment to the radio section and opens
 * the Categorías chooser dialog. Picking Música then narrows the grid and closes the dialog.
 */
package app.home

import android.widget.ImageView
import android.widget.TextView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.grid.KeyNavGridView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.R
import com.branodor.app.StubServerRule
import com.branodor.app.TvActivity
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInLibreProfile
import com.branodor.features.auth.data.model.LoginRequest
import app.tv.ui.MenuDefaults
import app.ui2.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The TV radio screen: RadioFragment with its Hilt RadioListViewModel shows the stub's stations, and
 * a chosen station goes to the activity's RadioViewModel, which starts it in the playback service;
 * from TvActivity's home, its "Categorías" chooser names the stub's radio categories and narrows the list.
 */
@RunWith(RobolectricTestRunner::class)
class RadioFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theStationsShowAndAChosenOnePlays() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = RadioFragment()
        host.show(fragment)
        // The fragment holds a single KeyNavGridView; single() fails the test if that changes.
        val list = views(fragment.requireView()).filterIsInstance<KeyNavGridView>().single()
        fun logos() = views(list).filterIsInstance<ImageView>()
        // Stations are read from the logos' contentDescription, in the stub's order.
        awaitMain("the stations") { logos().map { it.contentDescription?.toString() } == listOf("Radio Andina", "Onda Tropical", "Clásica FM") }

        (logos().first().parent as ChannelItemView).performClick()
        // rad-1 is the first station in the list, so it is the one the click chose.
        awaitMain("the station to play") { fragment.radioViewModel.state.value.currentStation?.id == "rad-1" }
        // The station is started by a service intent whose action is com.branodor.PLAY.
        assertEquals("com.branodor.PLAY", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun theCategoryChooserListsTheStubsCategoriesAndOneNarrowsTheStations() {
        signInLibreProfile()
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        awaitMain("home") { (activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment)?.view != null }
        val home = activity.supportFragmentManager.findFragmentByTag("tv_main") as HomeFragment
        // showSection switches the content straight to the radio, without going through the
        // sidebar.
        home.showSection(MenuDefaults.RADIO)
        awaitMain("the radio") { (home.childFragmentManager.findFragmentById(R.id.content_container) as? RadioFragment)?.view != null }
        val radio = home.childFragmentManager.findFragmentById(R.id.content_container) as RadioFragment
        val list = views(radio.requireView()).filterIsInstance<KeyNavGridView>().single()
        fun shown() = views(list).filterIsInstance<ImageView>().map { it.contentDescription?.toString() }
        // The wait covers both the stations and the categories, so the chooser opened next already
        // has its options.
        awaitMain("the stations and categories") { shown().size == 3 && radio.catalogViewModel.state.value.categorias.isNotEmpty() }

        views(radio.requireView()).single { it.tag == "categorias" }.performClick()
        val chooser = ShadowDialog.getLatestDialog()
        fun options() = views(chooser.window!!.decorView).filterIsInstance<TextView>()
        // The dialog's first TextView is its title; the two categories follow.
        assertEquals(listOf("Elige una categoría", "Noticias", "Música"), options().map { it.text.toString() })
        options().single { it.text == "Música" }.performClick()
        // Choosing Música leaves two of the three stations.
        awaitMain("the category's stations") { shown() == listOf("Onda Tropical", "Clásica FM") }
        // Choosing an option also dismisses the chooser.
        assertFalse(chooser.isShowing)
    }
}
