/*
 * Checks the account-data step at the app's start: each test makes the signed-in user's stored
 * profile incomplete, opens the launcher, expects the account-data screen, and then drives or
 * reads it. A fresh launch is prepared for each test and stopped after it in stop.
 */
package com.dorrodor.loginsignup

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.loginsignup.view.AccountDataActivity
import com.dorrodor.menu.Screens
import com.dorrodor.utils.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AccountDataTest {
    private val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** A signed-in user whose account lacks a required field fills it in at the start, then the home opens; the country picked is kept by its code. */
    @Test
    fun incompleteAccountDataIsCompletedAtTheStart() {
        val store = launch.cloud.store()
        // Takes the first cloud user with this email, drops its last name, sets countryConfig to
        // ES and stores it back under its id; path keeps users/<id> for the checks at the end.
        val path = "users/" + store.find("users", "email", "anna@example.com")[0].apply { remove("lastName"); addProperty("countryConfig", "ES") }.also {
            store.put("users/" + it["id"].asString, it) }["id"].asString
        val settings = Settings.get(RuntimeEnvironment.getApplication())
        // The apply block edits the stored user, then also clears settings.user before the
        // assignment writes the edited user back; the next line expects the launcher to open the
        // account-data screen.
        settings.user = settings.user!!.apply { isConfigured = false; lastName = null; ReflectionHelpers.setField(this, "countryConfig", "ES") }.also { settings.user = null } // as a log-in stores it: over no user
        assertTrue(launch.openLauncher() is AccountDataActivity)
        // Exactly one Country label must show; the joined screen texts serve as the failure
        // message.
        assertEquals(Screens.texts(launch).toString(), 1, Screens.texts(launch).count { it == "Country" })
        Screens.tap(launch, "Country")
        Screens.tap(launch, "Spain")
        Screens.tap(launch, "Proceed")
        Screens.type(launch, "Last name", "Bianchi")
        assertTrue(Screens.action(launch, R.id.done) is DashboardActivity)
        assertEquals("Bianchi", store.get(path)["lastName"].asString)
        assertTrue(settings.user!!.isConfigured)
        // Spain was picked by name, yet the cloud record holds its code ES under country.
        assertEquals("ES", store.get(path)["country"].asString)
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Account")
        Screens.tap(launch, "Address")
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("Spain"))
    }

    /** A user whose account has no last name is welcomed by the first name alone. */
    @Test
    fun aMissingLastNameIsLeftOutOfTheWelcome() {
        val settings = Settings.get(RuntimeEnvironment.getApplication())
        settings.user = settings.user!!.apply { isConfigured = false; lastName = null }.also { settings.user = null }
        assertTrue(launch.openLauncher() is AccountDataActivity)
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("Welcome, Anna"))
    }
}
