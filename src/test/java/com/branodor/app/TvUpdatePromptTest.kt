/*
 * Raises the version in the stub's "servidor" state before sign-in, so the TV home's update check
 * finds a newer one and shows its dialog, which HomeFragment keeps in loadingDialog. One test
 * presses "Ahora no", which closes the dialog, clears the field and drops the offer from the
 * session view model. The other presses "Actualizar" and waits for the download's progress dialog.
 */
package com.branodor.app

import android.app.Dialog
import android.widget.TextView
import app.auth.tv.views
import app.ui2.HomeFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The TV start's update check: a newer version on the stub brings up the home's update dialog. */
@RunWith(RobolectricTestRunner::class)
class TvUpdatePromptTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aNewerServerVersionShowsTheUpdateDialogAndAhoraNoDropsTheOffer() {
        // The state changes before sign-in and before the activity is built, so the home's first
        // check already sees version_code 103.
        stub.state<MutableMap<String, Any>>("servidor").putAll(mapOf("version_code" to 103, "version_name" to "1.0.3"))
        signInLibreProfile()
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val home = { activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment }
        awaitMain("the update dialog") { home()?.loadingDialog?.isShowing == true }

        val dialog: Dialog = home()!!.loadingDialog!!
        val texts = views(dialog.window!!.decorView).filterIsInstance<TextView>()
        // The dialog text starts with the version_name set above.
        assertTrue(texts.any { it.text.startsWith("Versión 1.0.3") })
        texts.first { it.text == "Ahora no" }.performClick()
        awaitMain("the dialog closed") { !dialog.isShowing && home()!!.loadingDialog == null }
        // With updateAvailable null, the offer is gone from the session view model.
        assertNull(home()!!.sessionViewModel.updateAvailable.value)
    }

    @Test
    fun actualizarDownloadsWithTheProgressDialog() {
        stub.state<MutableMap<String, Any>>("servidor").putAll(mapOf("version_code" to 103, "version_name" to "1.0.3"))
        signInLibreProfile()
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        // Robolectric's package manager is set to allow package install requests before
        // "Actualizar" is pressed.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        val home = { activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment }
        awaitMain("the update dialog") { home()?.loadingDialog?.isShowing == true }

        views(home()!!.loadingDialog!!.window!!.decorView).filterIsInstance<TextView>().first { it.text == "Actualizar" }.performClick()
        // The progress dialog is recognised by its title through Robolectric's record of the
        // latest AlertDialog.
        awaitMain("the progress dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Actualizando BranoDor" } == true }
    }
}
