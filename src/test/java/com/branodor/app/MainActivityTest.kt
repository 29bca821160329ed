package com.branodor.app

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phone start: MainActivity on a fresh install checks the session, shows the login, and signing in opens the
 * profile choice, whose PIN opens the main scaffold; a signed-in profile's start goes on to the main scaffold, whose home shows the stub's feed.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aFreshInstallSignsInThroughTheProfileChoiceAndItsPinToTheMainHome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes(): List<SemanticsNode> { root.measureAndLayoutForTest(); return root.semanticsOwner.getAllSemanticsNodes(true) }
        fun node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

        awaitMain("the login") { node("Entrar") != null }
        val (user, password) = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        user.config[SemanticsActions.SetText].action!!(AnnotatedString("libre"))
        password.config[SemanticsActions.SetText].action!!(AnnotatedString("libre123"))
        // The button merges its label into its own node.
        node("Entrar")!!.config[SemanticsActions.OnClick].action!!()

        awaitMain("the profile choice") { node("\u00bfQui\u00e9n eres?") != null && node("Libre") != null }
        // Libre has a PIN (1111): the PIN screen, then the main home.
        node("Libre")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain("the PIN screen") { node("Ingresa tu PIN") != null }
        repeat(4) { node("1")!!.config[SemanticsActions.OnClick].action!!() }
        awaitMain("the home feed") { node("Reci\u00e9n agregados") != null }
        // Ends the composition and its spinner, as ProfileSelectionScreenTest does.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun crearCuentaRegistersAFreeAccountAndGoesBackToTheLogin() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes(): List<SemanticsNode> { root.measureAndLayoutForTest(); return root.semanticsOwner.getAllSemanticsNodes(true) }
        fun node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

        awaitMain("the login") { node("Crear cuenta") != null }
        node("Crear cuenta")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain("the sign-up") { node("Crear cuenta GRATIS") != null }
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(listOf("nuevo1", "clave123", "987 000 111"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        node("Crear cuenta GRATIS")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain("back at the login") { node("Entrar") != null }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSignedInStartShowsTheMainHomeFeed() {
        signInLibreProfile()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun texts(): List<String> { root.measureAndLayoutForTest(); return root.semanticsOwner.getAllSemanticsNodes(true).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }

        awaitMain("the home feed") { texts().containsAll(listOf("Reci\u00e9n agregados", "Top 10")) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
