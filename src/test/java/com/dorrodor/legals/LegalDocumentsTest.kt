package com.dorrodor.legals

import android.webkit.WebView
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.legals.view.LegalErrorFragment
import com.dorrodor.legals.view.LegalFragment
import com.dorrodor.legals.view.LegalWebFragment
import com.dorrodor.menu.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalDocumentsTest {
    private val launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** From the settings, the privacy policy and the terms open as the cloud's pages, for the user's country and language. */
    @Test
    fun termsAndPrivacyPolicyOpen() {
        Screens.menu(launch, R.string.menu_item_settings)
        mapOf("Privacy policy" to "privacy-policy", "Terms of service" to "terms-and-conditions").forEach { (card, document) ->
            val screen = Screens.tap(launch, card)
            assertTrue(AppLaunch.fragments(screen).any { it is LegalWebFragment })
            val page = shadowOf(Screens.views(launch).filterIsInstance<WebView>().single()).lastLoadedUrl
            assertTrue(page, page.contains("i18n/legal/$document?locale=en&country=IT"))
            screen.onBackPressed()
            launch.settle()
        }
    }

    /** With the cloud out of reach, the privacy policy shows its error; turned, the screen is built again and back returns to the settings. */
    @Test
    fun theLegalErrorSurvivesTheScreenTurning() {
        Screens.menu(launch, R.string.menu_item_settings)
        launch.cloud.stop()
        val screen = Screens.tap(launch, "Privacy policy")
        assertTrue(AppLaunch.fragments(screen).any { it is LegalErrorFragment })
        screen.recreate()
        launch.settle().onBackPressed()
        assertTrue(AppLaunch.fragments(launch.settle()).none { it is LegalFragment })
    }
}
