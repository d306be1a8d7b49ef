/*
 * Drives social sign-in through Screens, which finds views by their text, taps them and returns
 * the activity on top once launch has settled. The first consent popup is answered with an empty
 * choice, so the Google button has to ask again. The consent handed through the page's bridge then
 * enables socials. The refused sign-in shows its message, and standard log-in still opens
 * afterwards.
 */
package com.dorrodor.loginsignup

import com.dorrodor.AppLaunch
import com.dorrodor.business.CookieConsentManager
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.menu.Screens
import com.gartetro.iab.GartetroConsentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own launch, which stop ends
     * afterwards.
     */
    private val launch = AppLaunch.start()

    @After
    fun stop() = launch.stop()

    /**
     * A social button first asks for the consent that social sign-in needs, then reaches the network, which refuses:
     * the app tells so and its log-in goes on.
     */
    @Test
    fun aSocialSignInIsRefusedAndTheLogInGoesOn() {
        Screens.tap(launch, "Skip")
        Screens.consent(launch)
        // The list of texts is the failure message, so a missing button shows what the screen did
        // read.
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).containsAll(listOf("Google login", "Apple login", "Linkedin login")))
        Screens.tap(launch, "Google login")
        // Screens.tap returns the settled activity, so this checks that the OK on the prompt
        // reopens the consent page.
        assertTrue(Screens.tap(launch, "OK") is GartetroConsentActivity)
        val page = launch.current()!!.findViewById<android.webkit.WebView>(com.gartetro.iab.sdk.R.id_2.gartetro_webview)
        (shadowOf(page).getJavascriptInterface("gartetro") as GartetroConsentActivity.Bridge).onConsentGiven("{\"2\":true}")
        launch.settle()
        // Unlike the empty choice given by Screens.consent, this choice must turn socials on.
        assertTrue(CookieConsentManager.shared.areSocialsEnabled())
        Screens.tap(launch, "Google login")
        assertTrue(Screens.texts(launch).contains("This sign-in provider is not authorized."))
        Screens.tap(launch, "OK")
        assertTrue(Screens.tap(launch, "Standard login") is LoginActivity && Screens.find(launch, "Log in") != null)
    }
}
