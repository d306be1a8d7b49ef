/*
 * Covers logging in with a fingerprint from the login form. Before each test,
 * keepTheCredentialsThenLogOut creates the account in the cloud, enrols a finger, logs in with the
 * password, keeps the credentials with one sensor touch, and logs out back to the login form. Each
 * test then taps Log in with biometrics and either touches the sensor or fails the prompt, and
 * reads the user stored in settings.
 */
package com.dorrodor.loginsignup

import com.brivemex.common.testsupport.FingerprintSensor
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.loginsignup.view.LoginRequestActivity
import com.dorrodor.menu.Screens
import com.dorrodor.utils.Settings
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Log-in with biometrics, on a phone with a finger enrolled, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FingerprintSensor::class])
class BiometricLoginTest {
    private val launch = AppLaunch.prepare()
    private val settings = Settings.get(RuntimeEnvironment.getApplication())

    @After
    fun stop() = launch.stop()

    /** The user logs in with the password and, touching the sensor, keeps the credentials; then logs out and opens the login form again. */
    @Before
    fun keepTheCredentialsThenLogOut() {
        // addUser returns the account's JSON, whose id names the record that the merge gives a
        // first and last name.
        val user = launch.cloud.accounts().addUser("ada@example.com", "Secret-123")
        launch.cloud.store().merge("users/" + user["id"].asString, JsonObject().apply {
            addProperty("firstName", "Ada")
            addProperty("lastName", "Lovelace")
        })
        FingerprintSensor.enrol()
        launch.openLauncher()
        Screens.tap(launch, "Skip")
        Screens.consent(launch)
        Screens.tap(launch, "Standard login")
        Screens.type(launch, R.id.login_form_email, "ada@example.com")
        Screens.type(launch, R.id.login_form_password, "Secret-123")
        Screens.tap(launch, "Log in")
        // This touch answers the prompt shown after the password log-in, and the dashboard must
        // follow.
        FingerprintSensor.touch()
        assertTrue(launch.activities().toString(), launch.settle() is DashboardActivity)
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Account")
        Screens.tap(launch, "Log out")
        Screens.consent(launch)
        Screens.tap(launch, "Standard login")
    }

    @Test
    fun theFingerprintLogsInWithTheKeptCredentials() {
        Screens.tap(launch, "Log in with biometrics")
        FingerprintSensor.touch()
        assertTrue(launch.activities().toString(), launch.settle() is DashboardActivity)
        // The user now stored in settings is the one whose credentials were kept.
        assertEquals("ada@example.com", settings.user?.email)
    }

    @Test
    fun aFailedPromptLeavesTheLoginForm() {
        Screens.tap(launch, "Log in with biometrics")
        FingerprintSensor.fail()
        // A failed prompt must leave the login form on top, open neither the login request nor the
        // dashboard, and store no user.
        assertTrue(launch.activities().toString(), launch.settle() is LoginActivity)
        assertTrue(launch.activities().none { it is LoginRequestActivity || it is DashboardActivity })
        assertNull(settings.user)
    }
}
