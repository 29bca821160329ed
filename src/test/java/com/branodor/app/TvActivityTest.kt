package com.branodor.app

import app.auth.tv.TvLoginFragment
import app.movies.ui.MoviesFragment
import app.player.state.Success
import app.tv.ui.HeroGridFragment
import app.tv.ui.MenuDefaults
import app.ui2.HomeFragment
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The TV start: TvActivity with a signed-in profile goes through its start screen to the home. */
@RunWith(RobolectricTestRunner::class)
class TvActivityTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var activity: TvActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        assertTrue(runBlocking { session.auth.selectPerfil("p-libre-1", "1111") } is Success)
        activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        awaitMain("home") { (activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment)?.view != null }
        home = activity.supportFragmentManager.findFragmentByTag("tv_main") as HomeFragment
    }

    private fun content() = home.childFragmentManager.findFragmentById(R.id.content_container)

    @Test
    fun theHomeShowsTheFeedAndTheSideMenuOpensASection() {
        awaitMain("home feed") { content() is HeroGridFragment }
        home.sidebarView.menuItems.first { it.entry.item == MenuDefaults.MOVIES }.container!!.performClick()
        awaitMain("movies") { content() is MoviesFragment }
    }

    @Test
    fun loggingOutFromTheMenuGoesBackToTheLogin() {
        home.showSection(MenuDefaults.LOGOUT)
        awaitMain("login") { activity.supportFragmentManager.findFragmentByTag("tv_login") is TvLoginFragment }
    }
}
