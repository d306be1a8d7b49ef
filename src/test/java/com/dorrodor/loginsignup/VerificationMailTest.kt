/*
 * Signs a new user up through the screens and checks that asking for the verification mail again
 * records a second mail in the store of launch.cloud.
 */
package com.dorrodor.loginsignup

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.firstsetup.view.EmailVerificationActivity
import com.dorrodor.menu.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationMailTest {
    private val launch = AppLaunch.start()

    @After
    fun stop() = launch.stop()

    /** A new user signs up, and on the verification screen asks for the mail again. */
    @Test
    fun resendTheVerificationMailAfterSignUp() {
        Screens.tap(launch, "Skip")
        Screens.consent(launch)
        Screens.tap(launch, "Standard login")
        Screens.tap(launch, "Sign up")
        // Screens.type by id takes the last view with that id, or that view's edit_text child when
        // the view is not itself an edit text, and settles after each field.
        mapOf(R.id.setup_first_name to "Grace", R.id.setup_last_name to "Hopper", R.id.setup_email to "grace@example.com")
            .forEach { (field, text) -> Screens.type(launch, field, text) }
        Screens.tap(launch, "Continue")
        Screens.type(launch, R.id.setup_password, "Cobol-1959!")
        Screens.type(launch, R.id.setup_confirm_password, "Cobol-1959!")
        Screens.tap(launch, "Continue")
        // Each required box is found by its label text with " (required)" added, and all three
        // must be ticked before Accept leads on.
        listOf("Terms of service", "Privacy policy", "Essential data").forEach { Screens.tap(launch, "$it (required)") }
        assertTrue(Screens.tap(launch, "Accept") is EmailVerificationActivity)
        Screens.tap(launch, "Resend email")
        // Two verify-email mails to the same address are expected: one sent on sign-up and one for
        // Resend. Without the resend, the list would hold a single entry.
        assertEquals(listOf("grace@example.com", "grace@example.com"),
            launch.cloud.store().children("mails").filter { it["type"].asString == "verify-email" }.map { it["to"].asString })
    }
}
