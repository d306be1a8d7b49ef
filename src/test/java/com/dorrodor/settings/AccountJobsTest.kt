package com.dorrodor.settings

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.authentication.request.Login
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.google.gson.JsonObject
import com.dorrodor.menu.Screens
import com.dorrodor.settings.view.AccountSettingsActivity
import com.dorrodor.settings.view.sessions.SessionsListFragment
import com.dorrodor.utils.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The jobs of the account screen (settings, Account), each from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val launch = AppLaunch.prepareSignedIn(EMAIL, "Secret-123")
    private val store = launch.cloud.store()
    private val userPath get() = "users/" + store.find("users", "email", EMAIL)[0]["id"].asString

    @After
    fun stop() = launch.stop()

    private fun openAccount(): AccountSettingsActivity {
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        return Screens.tap(launch, "Account") as AccountSettingsActivity
    }

    @Test
    fun editTheName() {
        openAccount()
        Screens.tap(launch, "Name")
        Screens.type(launch, "Last name", "Bianchi").onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(launch.settle() is AccountSettingsActivity)
        assertEquals("Bianchi", store.get(userPath)["lastName"].asString)
        assertEquals("Bianchi", Settings.get(RuntimeEnvironment.getApplication()).user!!.lastName)
    }

    /** Two other phones signed in (the app keeps the last session): one is closed by a swipe, then all others. */
    @Test
    fun closeOneSessionThenAllOthers() {
        repeat(2) { JWServicesFactory.authenticationService.login(Login().apply { identifier = EMAIL; password = "Secret-123" }).blockingGet() }
        openAccount()
        Screens.tap(launch, "Sessions")
        assertTrue(Screens.find(launch, "Unknown place (127.0.0.1)") != null)
        val sessions = { store.find("sessions", "userId", store.get(userPath)["id"].asString).size }
        assertEquals(3, sessions())
        AppLaunch.fragments(launch.current()).filterIsInstance<SessionsListFragment>().single().rightSwipe(4)
        Screens.tap(launch, "OK")
        assertEquals(2, sessions())
        Screens.tap(launch, "End all other sessions")
        Screens.tap(launch, "OK")
        assertEquals(1, sessions())
    }

    @Test
    fun addAnEmailThenDeleteIt() {
        openAccount()
        Screens.tap(launch, "E-mails")
        Screens.action(launch, R.id.add)
        Screens.type(launch, R.id.edit_text, "anna.work@example.com")
        Screens.tap(launch, R.id.save)
        assertEquals("[\"anna.work@example.com\"]", store.get(userPath)["otherEmails"].toString())
        Screens.tap(launch, "anna.work@example.com")
        Screens.tap(launch, "Delete")
        assertEquals("[]", store.get(userPath)["otherEmails"].toString())
        assertTrue(Screens.find(launch, "anna.work@example.com") == null)
    }

    @Test
    fun deleteTheAccount() {
        openAccount()
        Screens.tap(launch, "Delete account")
        Screens.tap(launch, "Continue")
        Screens.views(launch).filterIsInstance<EditText>().last().setText("Secret-123")
        Screens.tap(launch, "OK")
        assertTrue(launch.activities().toString(), launch.activities().any { it is LoginActivity } && launch.activities().none { it is DashboardActivity })
        assertTrue(store.get(userPath)["willBeDeleted"].asBoolean)
    }

    /** An account marked for deletion is reactivated with its password. */
    @Test
    fun reactivateTheAccount() {
        store.merge(userPath, JsonObject().apply { addProperty("willBeDeleted", true) })
        Settings.get(RuntimeEnvironment.getApplication()).let { it.user = it.user!!.apply { willBeDeleted = true } }
        openAccount()
        Screens.tap(launch, "Reactivate account")
        Screens.tap(launch, "Continue")
        Screens.views(launch).filterIsInstance<EditText>().last().setText("Secret-123")
        Screens.tap(launch, "OK")
        assertEquals(false, store.get(userPath)["willBeDeleted"].asBoolean)
    }

    companion object {
        const val EMAIL = "anna@example.com"
    }
}
