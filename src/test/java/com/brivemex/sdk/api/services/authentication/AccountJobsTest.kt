package com.brivemex.sdk.api.services.authentication

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.firstsetup.view.EmailVerificationActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.loginsignup.view.LoginRequestActivity
import com.dorrodor.menu.Screens
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel
import com.dorrodor.termsAgreement.view.TermsConditionAgreementActivity
import com.dorrodor.utils.Settings
import com.google.gson.JsonObject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The account jobs of a new user, from the app's start against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * lateinit because each test picks its own start: prepare, start or startSignedIn. tearDown
     * assumes one of them ran.
     */
    private lateinit var launch: AppLaunch

    @After
    fun tearDown() = launch.stop()

    /**
     * Walks depth-first from root, and a view that is not VISIBLE drops its whole subtree.
     * Example: a visible layout holding a gone button and a visible label yields the layout and
     * the label only.
     */
    private fun shown(root: View): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only TextView and its subclasses, such as Button and EditText, give text; other views are
     * skipped.
     */
    private fun texts(root: View) = shown(root).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps what shows the text on the top screen (the row or button holding it), as a user does. */
    private fun tap(text: String) {
        val top = launch.current()!!
        // first throws when no shown TextView has exactly this text. The whole text must match,
        // case included.
        var view: View? = shown(top.window.decorView).first { (it as? TextView)?.text?.toString() == text }
        // Climbs to the nearest clickable view, which may be the text view itself or a row holding
        // it.
        while (!view!!.isClickable) view = view.parent as View
        // The pressed state is set before the click and cleared after it, as a finger's touch
        // would.
        AppLaunch.tappable(view).isPressed = true
        AppLaunch.tappable(view).performClick()
        view.isPressed = false
        // Runs after every tap, as after every typing step, before the screen is read again.
        launch.settle()
    }

    /**
     * The id is resolved by name at run time. The !! fails when the top screen has no view with
     * that id.
     */
    private fun view(name: String): View = launch.current()!!.let { it.findViewById<View>(it.resources.getIdentifier(name, "id", it.packageName))!! }

    private fun type(field: String, text: String) {
        // The EditText is looked up inside the named view, so the name is that of a container
        // holding an edit_text.
        AppLaunch.named(view(field).findViewById<EditText>(R.id.edit_text)!!).setText(text)
        launch.settle()
    }

    /** The app's start for a user who has an account: past the walkthrough and the consent pop-up (tapped outside) to the log-in form. */
    private fun startAtLoginForm() {
        // The launch is prepared, the account and name are put in the store, and only then the
        // launcher opens. So the app starts with the account already in the cloud.
        launch = AppLaunch.prepare()
        val user = launch.cloud.accounts().addUser("ada@example.com", "Secret-123")
        // merge adds the first and last name to the user record that addUser created.
        launch.cloud.store().merge("users/" + user.get("id").asString, JsonObject().apply {
            addProperty("firstName", "Ada")
            addProperty("lastName", "Lovelace")
        })
        launch.openLauncher()
        tap("Skip")
        Screens.consent(launch) // given once, the popup doesn't come back at the next login form
        tap("Standard login")
    }

    @Test
    fun logInWithEmailAndPasswordOpensTheDashboard() {
        startAtLoginForm()
        type("login_form_email", "ada@example.com")
        type("login_form_password", "Secret-123")
        tap("Log in")
        // The list of activities is the failure message, to show where the app ended up.
        assertTrue(launch.activities().toString(), launch.activities().any { it is DashboardActivity })
        assertTrue(launch.activities().none { it is LoginActivity })
        assertEquals("ada@example.com", Settings.get(launch.current()).user?.email)
    }

    @Test
    fun signUpWithAnEmailReachesTheEmailVerification() {
        launch = AppLaunch.start()
        tap("Skip")
        Screens.consent(launch)
        tap("Standard login")
        tap("Sign up")
        type("setup_first_name", "Grace")
        type("setup_last_name", "Hopper")
        type("setup_email", "grace@example.com")
        tap("Continue")
        type("setup_password", "Cobol-1959!")
        type("setup_confirm_password", "Cobol-1959!")
        tap("Continue")
        // Each required consent row is tapped by its label before Accept.
        listOf("Terms of service", "Privacy policy", "Essential data").forEach { tap("$it (required)") }
        tap("Accept")
        assertTrue(launch.current() is EmailVerificationActivity)
        assertTrue(texts(launch.current()!!.window.decorView).contains("Verify your e-mail"))
        val user = launch.cloud.store().find("users", "email", "grace@example.com").single()
        assertEquals("Grace Hopper", user.get("firstName").asString + " " + user.get("lastName").asString)
        // The first role's agreement must carry a termsAndConditions stamp.
        assertTrue(user.getAsJsonArray("roles")[0].asJsonObject.getAsJsonObject("agreement").has("termsAndConditions"))
        val mail = launch.cloud.store().children("mails").single()
        // Exactly one mail exists, and it is the verification mail for the new address.
        assertEquals("verify-email" to "grace@example.com", mail.get("type").asString to mail.get("to").asString)
    }

    @Test
    fun signUpOutsideUtcStampsTheConsentAtTheTimeInUtc() {
        val zone = DateTimeZone.getDefault()
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Moscow")) // a phone at UTC+3
        try {
            launch = AppLaunch.start()
            tap("Skip")
            Screens.consent(launch)
            tap("Standard login")
            tap("Sign up")
            type("setup_first_name", "Grace")
            type("setup_last_name", "Hopper")
            type("setup_email", "grace@example.com")
            tap("Continue")
            type("setup_password", "Cobol-1959!")
            type("setup_confirm_password", "Cobol-1959!")
            tap("Continue")
            listOf("Terms of service", "Privacy policy", "Essential data").forEach { tap("$it (required)") }
            tap("Accept")
            val user = launch.cloud.store().find("users", "email", "grace@example.com").single()
            val stamp = user.getAsJsonArray("roles")[0].asJsonObject.getAsJsonObject("agreement").get("termsAndConditions").asString
            // DateTime.parse reads the stamp's own offset. A Moscow wall-clock time stamped as UTC
            // would lie 3 hours, 10,800,000 ms, from now, far outside the 600,000 ms window.
            assertTrue(stamp, Math.abs(DateTime.parse(stamp).millis - System.currentTimeMillis()) < 10 * 60 * 1000)
        } finally {
            // Restored in finally so the changed default zone doesn't reach later tests, even when
            // this one fails.
            DateTimeZone.setDefault(zone)
        }
    }

    @Test
    fun logOutFromTheAccountSettings() {
        launch = AppLaunch.startSignedIn("ada@example.com", "Secret-123")
        val menu = launch.current()!!.findViewById<ExpandableListView>(R.id.expandableListView)!!
        // Finds the group whose text is Settings; first throws when the menu has none.
        val row = (0 until menu.expandableListAdapter.groupCount).first {
            (menu.expandableListAdapter.getGroup(it) as SCMenuItemLeftViewModel).getText() == "Settings"
        }
        // performItemClick takes the list position, which counts header views, so the row index is
        // shifted by headerViewsCount. The group view is built fresh from the adapter for the
        // click.
        menu.performItemClick(menu.expandableListAdapter.getGroupView(row, false, null, menu), row + menu.headerViewsCount, row.toLong())
        launch.settle()
        tap("Account")
        // Scrolls to the last item so the Log out row is laid out and shown before tap looks for
        // it.
        view("recycler_view").let { it as RecyclerView }.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        launch.settle()
        tap("Log out")
        assertTrue(launch.activities().toString(), launch.activities().any { it is LoginActivity } && launch.activities().none { it is DashboardActivity })
        assertNull(Settings.get(launch.current()).user)
        assertTrue(launch.cloud.store().children("sessions").isEmpty())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheAppsMessage() {
        startAtLoginForm()
        type("login_form_email", "ada@example.com")
        type("login_form_password", "Wrong-1234")
        tap("Log in")
        val screen = launch.current()!!
        assertTrue(screen is LoginRequestActivity)
        // The message is compared with the app's own string resource, and no text beginning with
        // Resend may show.
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.error_login_invalidCredentials_message)))
        assertTrue(texts(screen.window.decorView).none { it.startsWith("Resend") })
    }

    /** The user's role's agreement made invalid in the cloud (new terms), then the log-in form filled. */
    private fun logInWithNewTerms() {
        startAtLoginForm()
        val store = launch.cloud.store()
        val path = "users/" + store.find("users", "email", "ada@example.com").single().get("id").asString
        // Sets isValid to false on the first role's stored agreement before logging in, so the app
        // meets out-of-date terms.
        store.put(path, store.get(path).apply { getAsJsonArray("roles")[0].asJsonObject.getAsJsonObject("agreement").addProperty("isValid", false) })
        type("login_form_email", "ada@example.com")
        type("login_form_password", "Secret-123")
        tap("Log in")
        assertTrue(launch.activities().toString(), launch.current() is TermsConditionAgreementActivity)
    }

    /** New terms accepted at the log-in open the dashboard, and a fresh start opens it again, with no terms over it. */
    @Test
    fun acceptingNewTermsAtTheLogInOpensTheDashboard() {
        logInWithNewTerms()
        listOf("Terms of service", "Privacy policy", "Essential data").forEach { tap("$it (required)") }
        tap("Accept")
        assertTrue(launch.activities().toString(), launch.current() is DashboardActivity)
        // All activities are finished and the launcher opened again, so the second check covers a
        // fresh start.
        launch.activities().forEach { it.finish() }
        launch.settle()
        launch.openLauncher()
        assertTrue(launch.activities().toString(), launch.current() is DashboardActivity)
    }

    /** New terms refused at the log-in (back on the terms screen, then OK) leave the user logged out, here and in the cloud. */
    @Test
    fun refusingNewTermsAtTheLogInLogsOut() {
        logInWithNewTerms()
        val store = launch.cloud.store()
        launch.current()!!.onBackPressed()
        launch.settle()
        Screens.tap(launch, "OK")
        assertTrue(launch.activities().toString(), launch.current() is LoginActivity)
        assertNull(Settings.get(launch.current()).user)
        assertTrue(store.children("sessions").isEmpty())
    }

    @Test
    fun forgottenPasswordMailsTheResetLink() {
        startAtLoginForm()
        tap("Forgot password?")
        type("forgot_password_email", "ada@example.com")
        tap("Reset")
        // The confirmation shows in a dialog, so the dialog's window is searched, not the
        // activity's.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("We sent an e-mail to ada@example.com to reset your password."))
        val mail = launch.cloud.store().children("mails").single()
        assertEquals("reset-password" to "ada@example.com", mail.get("type").asString to mail.get("to").asString)
    }
}
