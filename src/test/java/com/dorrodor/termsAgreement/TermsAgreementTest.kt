/*
 * Checks, under Robolectric, what the app does at start for a signed-in user whose current role's
 * agreement is marked not valid. The field initialisers run before each test: they prepare the
 * signed-in launch, mark the agreement invalid in the stored settings and only then open the
 * launcher, so every test begins on the agreement screen. One test accepts the three required
 * items and expects the dashboard and one more consent record. The other goes back, confirms with
 * OK, and expects the login screen and no stored user.
 */
package com.dorrodor.termsAgreement

import com.dorrodor.AppLaunch
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.menu.Screens
import com.dorrodor.termsAgreement.view.TermsConditionAgreementActivity
import com.dorrodor.utils.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A signed-in user whose role's agreement is no longer valid (new terms) is asked to accept them at the start. */
@RunWith(RobolectricTestRunner::class)
class TermsAgreementTest {
    private val settings = Settings.get(RuntimeEnvironment.getApplication())
    private val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123").also {
        // The changed user is assigned back to settings.user, and this happens before
        // openLauncher, so the start already sees the invalid agreement.
        settings.user = settings.user!!.apply { getCurrentRole()!!.agreement.isValid = false }
        it.openLauncher()
    }

    @After
    fun stop() = launch.stop()

    @Test
    fun acceptingTheNewTermsLeadsToTheHome() {
        assertTrue(launch.current() is TermsConditionAgreementActivity)
        // Counted before accepting, so the last assertion proves that exactly one consent record
        // was added.
        val consents = launch.cloud.store().children("consents").size
        listOf("Terms of service", "Privacy policy", "Essential data").forEach { Screens.tap(launch, "$it (required)") }
        assertTrue(Screens.tap(launch, "Accept") is DashboardActivity)
        assertTrue(settings.user!!.getCurrentRole()!!.agreement.isValid)
        assertEquals(consents + 1, launch.cloud.store().children("consents").size)
    }

    @Test
    fun refusingTheNewTermsLogsOut() {
        launch.current()!!.onBackPressed()
        launch.settle()
        Screens.tap(launch, "OK")
        assertTrue(launch.activities().toString(), launch.activities().any { it is LoginActivity } && launch.activities().none { it is DashboardActivity })
        assertNull(settings.user)
    }
}
