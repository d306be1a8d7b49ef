/*
 * Picks English (United Kingdom) from the settings' language list and checks that the "en-GB" tag
 * lands on the cloud's user document and in the phone's Settings. It also checks that the app
 * starts again, leaving just one dashboard that is a new instance.
 */
package com.dorrodor.settings

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.menu.Screens
import com.dorrodor.utils.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** A language the cloud offers, picked in settings, goes on the account and the phone, and the app starts again in it. */
    @Test
    fun pickedLanguageIsSavedAndTheAppRestarts() {
        // The first dashboard is kept so the new one can be told apart by identity.
        val home = launch.current()
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Language")
        Screens.tap(launch, "English (United Kingdom)")
        val user = launch.cloud.store().find("users", "email", "anna@example.com").single()
        assertEquals("en-GB", user.get("language").asString)
        assertEquals("en-GB", Settings.get(launch.current()).locale)
        // Exactly one activity remains, a dashboard that is not the one from before the pick.
        assertTrue(launch.activities().single() is DashboardActivity && launch.current() !== home)
    }
}
