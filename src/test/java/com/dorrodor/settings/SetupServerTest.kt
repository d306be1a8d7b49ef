/*
 * Reaches the server set-up from the log-in screen of a fresh start, skipping the intro, giving
 * consent, then long-pressing the logo to open the admin password dialog. The helper enter types
 * into that dialog's field and confirms it, and the set-up screen's continue button is expected to
 * turn enabled only after a change.
 */
package com.dorrodor.settings

import android.view.View
import com.dorrodor.AppLaunch
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.menu.Screens
import com.dorrodor.settings.view.SetupServerActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupServerTest {
    private val launch = AppLaunch.start()

    @After
    fun stop() = launch.stop()

    /**
     * The password field is the last HeaderAndEditTextView among the views on screen, which is the
     * one in the dialog.
     */
    private fun enter(password: String) {
        AppLaunch.named(Screens.views(launch).filterIsInstance<HeaderAndEditTextView>().last()).editText.setText(password)
        // Confirms with the dialog's OK, whether the password is right or wrong.
        Screens.tap(launch, "OK")
    }

    /** A long press on the log-in's logo asks the admin password: a wrong one is refused, the build's opens the server set-up. */
    @Test
    fun adminPasswordOpensTheServerSetUp() {
        Screens.tap(launch, "Skip")
        Screens.consent(launch)
        val logo = Screens.views(launch).last { it.id == R.id.image_view_logo }
        // A height above zero shows that the logo was laid out, so the long press reaches a real
        // view.
        assertTrue(logo.height > 0)
        logo.performLongClick()
        launch.settle()
        enter("wrong")
        // A wrong password opens no set-up screen, and the dialog titled "Server set-up" is still
        // showing, so the right password can be entered next.
        assertTrue(launch.activities().none { it is SetupServerActivity } && Screens.texts(launch).contains("Server set-up"))
        // The password comes from the build's config, the same value the app checks against.
        enter(BuildConfig.SETUP_ADMIN_PASSWORD)
        assertTrue(launch.current() is SetupServerActivity)
        // The options are shown together with the host the launch's cloud runs on.
        assertTrue(Screens.texts(launch).containsAll(listOf("Production", "Custom", launch.cloud.host)))
        val continueButton = launch.current()!!.findViewById<View>(R.id.button_continue)!!
        assertFalse(continueButton.isEnabled) // nothing changed yet
        listOf(R.id.edit_text_web_socket, R.id.edit_text_country_config).forEach { AppLaunch.tappable(launch.current()!!.findViewById<View>(it)!!) }
        // Writing a new server address is the change that enables continue; the fields above are
        // only passed through tappable first.
        AppLaunch.tappable(AppLaunch.named(launch.current()!!.findViewById<HeaderAndEditTextView>(R.id.edit_text_server)!!.editText)).setText("127.0.0.1:1")
        launch.settle()
        assertTrue(AppLaunch.tappable(continueButton).isEnabled)
    }
}
