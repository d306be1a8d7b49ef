/*
 * Walks every card of the settings hub and checks that each opens its own activity and that back
 * returns to the hub. The cards are listed as label-to-class pairs and tapped in order, each round
 * starting from the hub.
 */
package com.dorrodor.settings

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.menu.Screens
import com.dorrodor.settings.view.AccountSettingsActivity
import com.dorrodor.settings.view.LanguageSetupActivity
import com.dorrodor.settings.view.LegalActivity
import com.dorrodor.settings.view.MainSettingsActivity
import com.dorrodor.settings.view.SettingsListInformationActivity
import com.dorrodor.settings.view.SettingsListPermissionActivity
import com.dorrodor.settings.view.TermsOfServiceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    private val launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** Each card of the settings hub opens its screen, and back returns to the hub. */
    @Test
    fun eachCardOpensItsScreen() {
        assertTrue(Screens.menu(launch, R.string.menu_item_settings) is MainSettingsActivity)
        // The map runs Permissions, Account, Language, Privacy policy, Terms of service,
        // Information; each label is tapped as shown and must land on the paired activity class.
        mapOf("Permissions" to SettingsListPermissionActivity::class.java, "Account" to AccountSettingsActivity::class.java,
            "Language" to LanguageSetupActivity::class.java, "Privacy policy" to LegalActivity::class.java,
            "Terms of service" to TermsOfServiceActivity::class.java, "Information" to SettingsListInformationActivity::class.java
        ).forEach { (card, screen) ->
            assertEquals(card, screen, Screens.tap(launch, card).javaClass)
            // Back closes the card's screen, and settling makes the hub the current activity again
            // before the next card.
            launch.current()!!.onBackPressed()
            assertTrue(launch.settle() is MainSettingsActivity)
        }
    }
}
