/*
 * Drives the jobs of the account screen for a signed-in user and checks each one both on screen
 * and in the store of the launch's cloud. Every job begins with openAccount, which reaches the
 * screen through the launcher, the settings menu item and the Account row. The jobs then work the
 * screens through the Screens helpers and call launch.settle before checking. Results are read
 * back from the store under userPath and, where the app keeps a copy, from the user held in
 * Settings. One launch is built per test instance and stopped after each job.
 */
package com.dorrodor.settings

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.authentication.request.Login
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.components.LogoImageView
import com.dorrodor.common.view.components.headerAndSelect.SelectDialogAdapter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** The jobs of the account screen (settings, Account), each from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * The launch is only prepared here, so openAccount opens the launcher itself, and the e-mail
     * and password are the ones the password and deletion jobs type as the correct old password.
     */
    private val launch = AppLaunch.prepareSignedIn(EMAIL, "Secret-123")
    /**
     * Every job reads and seeds the cloud's data through this one store handle.
     */
    private val store = launch.cloud.store()
    /**
     * Recomputed on each read: it finds the user documents whose "email" is EMAIL, takes the first
     * one's "id" and builds "users/<id>", the path every check of the account's fields reads.
     */
    private val userPath get() = "users/" + store.find("users", "email", EMAIL)[0]["id"].asString

    /**
     * Runs after each job, so the next job starts with a launch of its own.
     */
    @After
    fun stop() = launch.stop()

    /**
     * Goes launcher, then settings in the menu, then the Account row, and hands back the screen
     * that the last tap lands on, cast so that a wrong screen fails at once.
     */
    private fun openAccount(): AccountSettingsActivity {
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        // The cast throws if the Account row leads anywhere else.
        return Screens.tap(launch, "Account") as AccountSettingsActivity
    }

    @Test
    fun editTheName() {
        // The name is written on the name step and sent with the keyboard's Done action, which is
        // what saves it.
        openAccount()
        Screens.tap(launch, "Name")
        Screens.type(launch, "Last name", "Bianchi").onEditorAction(EditorInfo.IME_ACTION_DONE)
        // After saving, the app returns to the account screen rather than staying on the name
        // step.
        assertTrue(launch.settle() is AccountSettingsActivity)
        // The new last name must reach both the cloud's user document and the user kept on the
        // phone by Settings.
        assertEquals("Bianchi", store.get(userPath)["lastName"].asString)
        assertEquals("Bianchi", Settings.get(RuntimeEnvironment.getApplication()).user!!.lastName)
    }

    /** A saved name, then a saved address: each time the app opened again from the launcher shows the home, not the account data step. */
    @Test
    fun theHomeShowsAgainAfterASavedNameOrAddress() {
        // Brings the app back cold: it lets pending work finish, closes every open activity, lets
        // the closing run, then opens the launcher; the value openLauncher gives back is checked
        // to be the dashboard.
        val reopen = { launch.settle(); launch.activities().forEach { it.finish() }; launch.settle(); launch.openLauncher() }
        openAccount()
        Screens.tap(launch, "Name")
        Screens.type(launch, "Last name", "Bianchi").onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The activity list goes into the failure message, so a wrong landing screen can be seen.
        reopen().let { assertTrue(launch.activities().toString(), it is DashboardActivity) }
        openAccount()
        Screens.tap(launch, "Address")
        Screens.type(launch, "Address", "Via Roma 1")
        Screens.type(launch, "City", "Milano")
        // The postcode is the last field, so its key sends the whole address form.
        Screens.type(launch, "Postcode", "20121").key()
        reopen().let { assertTrue(launch.activities().toString(), it is DashboardActivity) }
    }

    /** E-mails only looked at, then the wallet: the app opened again from the launcher after each shows the home. */
    @Test
    fun theHomeShowsAgainAfterTheEmailsOrTheWallet() {
        // Same cold reopen as in the name and address job.
        val reopen = { launch.settle(); launch.activities().forEach { it.finish() }; launch.settle(); launch.openLauncher() }
        openAccount()
        Screens.tap(launch, "E-mails")
        // Only looks at the e-mails screen and leaves it by back, without saving anything.
        launch.current()!!.onBackPressed()
        reopen().let { assertTrue(launch.activities().toString(), it is DashboardActivity) }
        // The wallet is reached from the menu of the dashboard that the reopen landed on.
        Screens.menu(launch, R.string.common_label_BUSINESS_WALLET)
        launch.current()!!.onBackPressed()
        reopen().let { assertTrue(launch.activities().toString(), it is DashboardActivity) }
    }

    /** The address, its country picked, is saved from its last field's key and shown again; without a city it is refused. */
    @Test
    fun editTheAddress() {
        openAccount()
        Screens.tap(launch, "Address")
        // Picking Albania from the country list is what later makes the stored country "AL".
        Screens.tap(launch, "Country")
        Screens.tap(launch, "Albania")
        Screens.type(launch, "Address", "Via Roma 1")
        // The empty city is what the form refuses on the first send.
        Screens.type(launch, "City", "")
        // Sent with one field missing, the form shows its missing-fields message instead of
        // saving.
        Screens.type(launch, "Postcode", "20121").key()
        assertTrue(Screens.texts(launch).contains("Please fill in the missing fields."))
        // Dismisses the message so the form can be filled in and sent again.
        Screens.tap(launch, "OK")
        Screens.type(launch, "City", "Milano")
        // The key is pressed again on the postcode, because only that field's key sends the form.
        Screens.type(launch, "Postcode", "20121").key()
        assertTrue(launch.settle() is AccountSettingsActivity)
        // Reads the four fields from the user document in this order: address "Via Roma 1", city
        // "Milano", zipCode "20121", and country "AL" for the Albania picked.
        assertEquals(listOf("Via Roma 1", "Milano", "20121", "AL"), listOf("address", "city", "zipCode", "country").map { store.get(userPath)[it].asString })
        Screens.tap(launch, "Address")
        // Opening the address step again shows the saved values, with the country shown by its
        // name rather than its code.
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).containsAll(listOf("Via Roma 1", "Milano", "20121", "Albania")))
    }

    /** A new password, confirmed, logs in and the old one no longer does; a wrong old password or a confirmation that differs is refused. */
    @Test
    fun changeThePassword() {
        openAccount()
        Screens.tap(launch, "Password")
        // The old password is wrong here, but the first refusal comes from the confirmation.
        Screens.type(launch, "Old password", "Wrong-123")
        Screens.type(launch, "New password", "Secret-456")
        // "Secret-465" swaps two digits of the new password, so the two do not match.
        Screens.type(launch, "Confirm the new password", "Secret-465").key()
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("The passwords do not match."))
        Screens.tap(launch, "OK")
        // With the confirmation now matching, the still wrong old password is what gets refused.
        Screens.type(launch, "Confirm the new password", "Secret-456").key()
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("The old password is not correct."))
        Screens.tap(launch, "OK")
        // Only the old password is corrected; the new password typed earlier stays in its field.
        Screens.type(launch, "Old password", "Secret-123")
        // The confirmation is typed again so that its key sends the form a third time.
        Screens.type(launch, "Confirm the new password", "Secret-456").key()
        assertTrue(launch.settle() is AccountSettingsActivity)
        // Tries a real log-in for EMAIL through the authentication service and waits for it; a
        // thrown error counts as refused, so the result is true only when the cloud accepts the
        // password.
        val logIn = { password: String -> runCatching { JWServicesFactory.authenticationService.login(Login().apply { identifier = EMAIL; this.password = password }).blockingGet() }.isSuccess }
        // Both must hold: the new password logs in and the old one is refused.
        assertTrue(logIn("Secret-456") && !logIn("Secret-123"))
    }

    /** Taps the key that the field's keyboard shows (Next, Done). */
    private fun EditText.key() = onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION).also { launch.settle() }

    /** Two other phones signed in (the app keeps the last session): one is closed by a swipe, then all others. */
    @Test
    fun closeOneSessionThenAllOthers() {
        // Two extra log-ins for the same account, each with its own session, besides the one the
        // app already holds, give the three sessions counted below.
        repeat(2) { JWServicesFactory.authenticationService.login(Login().apply { identifier = EMAIL; password = "Secret-123" }).blockingGet() }
        openAccount()
        Screens.tap(launch, "Sessions")
        // The sessions list shows the place as unknown, with the address of the log-in beside it.
        assertTrue(Screens.find(launch, "Unknown place (127.0.0.1)") != null)
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).containsAll(listOf("Version ANDROID 2.6.31", "ANDROID 2.6.31")))
        // Counts the cloud's session documents whose "userId" equals the "id" of the user
        // document, read again each time it is called.
        val sessions = { store.find("sessions", "userId", store.get(userPath)["id"].asString).size }
        assertEquals(3, sessions())
        // Swipes a row of the one sessions list fragment on screen, which asks to close that
        // session.
        AppLaunch.fragments(launch.current()).filterIsInstance<SessionsListFragment>().single().rightSwipe(4)
        // Confirms closing, which drops the count from 3 to 2.
        Screens.tap(launch, "OK")
        assertEquals(2, sessions())
        // Ending all other sessions keeps only the app's own, so 2 becomes 1.
        Screens.tap(launch, "End all other sessions")
        Screens.tap(launch, "OK")
        assertEquals(1, sessions())
    }

    /** An added e-mail gets its verification mail; deleted, it goes. */
    @Test
    fun addAnEmailThenDeleteIt() {
        openAccount()
        Screens.tap(launch, "E-mails")
        // Starts the add flow from the screen's add action.
        Screens.action(launch, R.id.add)
        // No verification message is shown before an address is saved.
        assertTrue(Screens.texts(launch).none { it.startsWith("We sent") })
        Screens.type(launch, "New e-mail address", "anna.work@example.com")
        Screens.tap(launch, R.id.save)
        // otherEmails is stored as a JSON array and is compared in its text form, so the one new
        // address must be its only entry.
        assertEquals("[\"anna.work@example.com\"]", store.get(userPath)["otherEmails"].toString())
        // Of all the mails the cloud records, only those of type verify-secondary-email are kept,
        // and their one recipient must be the added address.
        assertEquals(listOf("anna.work@example.com"), store.children("mails").filter { it["type"].asString == "verify-secondary-email" }.map { it["to"].asString })
        Screens.tap(launch, "anna.work@example.com")
        // Deleting empties the array and removes the row from the screen.
        Screens.tap(launch, "Delete")
        assertEquals("[]", store.get(userPath)["otherEmails"].toString())
        assertTrue(Screens.find(launch, "anna.work@example.com") == null)
    }

    /** A picture picked from the gallery is uploaded and becomes the user's; deleted, it goes. */
    @Test
    fun changeThenDeleteTheProfilePicture() {
        // The application is used for its permissions, its content resolver and its Settings.
        val app = RuntimeEnvironment.getApplication()
        // Reading media images is granted before the picture is picked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The picked picture's content address; its "gallery" authority matches the provider set
        // up below.
        val photo = Uri.parse("content://gallery/photo.png")
        // Registers Gallery under that authority, so the resolver can tell the picture's type.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        // Draws an 8 by 8 ARGB bitmap and compresses it as PNG into memory, giving real image
        // bytes for the upload.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Reading the photo's address through the app's content resolver now returns those PNG
        // bytes.
        shadowOf(app.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        openAccount()
        Screens.tap(launch, "Profile picture")
        // The view is made tappable before the click.
        AppLaunch.tappable(Screens.views(launch).first { it.id == R.id.image_logo }).performClick() // the account's picture, above the logo
        val activity = Screens.tap(launch, "Choose from gallery")
        // Hands the gallery's answer back the way a picker would: RESULT_OK with the photo's
        // address, sent under the request code of the last activity started for a result, so the
        // app matches it to its own request.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).nextStartedActivityForResult.requestCode, Activity.RESULT_OK, Intent().setData(photo))
        launch.settle()
        assertTrue(Screens.texts(launch).contains("Your picture is saved."))
        // The picture value stored on the user document is also the one kept on the phone.
        assertEquals(store.get(userPath)["picture"].asString, Settings.get(app).user!!.picture)
        Screens.tap(launch, "OK")
        // Leaves the picture screen and waits, so that opening it again loads the picture from the
        // stored value.
        launch.current()!!.onBackPressed()
        launch.settle()
        Screens.tap(launch, "Profile picture") // opened again, it shows the picture kept at its address
        val account = Screens.views(launch).first { it.id == R.id.picture_account } as LogoImageView
        // The logo image must hold a drawable that is not the placeholder, which shows the picture
        // was loaded rather than left empty.
        assertTrue(account.binding.imageLogo.drawable.let { it != null && it !== account.placeHolderImage })
        AppLaunch.tappable(Screens.views(launch).first { it.id == R.id.fab_button_action }).performClick() // the account picture's delete button
        // Confirms the delete dialog.
        Screens.tap(launch, "OK")
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("The image was deleted."))
        // After deleting, the user's picture is JSON null, the cloud keeps no picture documents at
        // all, and the phone's copy of the user has no picture.
        assertTrue(store.get(userPath)["picture"].isJsonNull && store.children("pictures").isEmpty() && Settings.get(app).user!!.picture == null)
    }

    /** The gallery app that hands the picture over. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every address gets the PNG type, while query, insert, delete and update do nothing; the
         * picture's bytes come from the stream registered on the resolver instead.
         */
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The number, for the phone's country shown beside it or another picked, is verified by the code the cloud sends by SMS; the phone screen shows it again. */
    @Test
    fun setUpThePhoneNumberBySmsCode() {
        openAccount()
        Screens.tap(launch, "Phone number")
        // The phone's own country is shown first, with the +1 code at the end of its label.
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).any { it.endsWith("(+1)") })
        // Tapping the shown country opens the list to pick another.
        Screens.tap(launch, "United States (+1)")
        // The country list is taken as the last RecyclerView among the views on screen.
        val countries = Screens.views(launch).filterIsInstance<RecyclerView>().last()
        // A RecyclerView only makes views for the rows near its position, so it is scrolled to
        // Italy's index in the adapter's list first, or the tap below could not find that row.
        countries.scrollToPosition((countries.adapter as SelectDialogAdapter).currentList.indexOfFirst { it.label == "Italy (+39)" })
        launch.settle()
        Screens.tap(launch, "Italy (+39)")
        Screens.tap(launch, "Proceed")
        Screens.type(launch, "Phone number", "3471234567")
        Screens.tap(launch, "Send code")
        // The cloud stores each SMS it would send; the one stored SMS's code is typed as the user
        // would type it.
        Screens.type(launch, "SMS code", store.children("sms").single()["code"].asString)
        Screens.tap(launch, "Verify")
        assertTrue(Screens.texts(launch).contains("Your phone number is verified."))
        assertTrue(Screens.tap(launch, "Continue") is AccountSettingsActivity)
        // Only the end of the stored number is checked against the digits typed.
        assertTrue(store.get(userPath)["scPhoneNumber"].asString.endsWith("3471234567"))
        // After verification, the phone's copy of the user has its number status ENABLED.
        assertEquals(User.PhoneNumberStatus.ENABLED, Settings.get(RuntimeEnvironment.getApplication()).user!!.phoneNumberStatus)
        // Reopening the account and the phone step shows the picked country and the number again.
        openAccount()
        Screens.tap(launch, "Phone number")
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).containsAll(listOf("Italy (+39)", "3471234567")))
    }

    /** A number that isn't one is refused before any SMS goes; a wrong code leaves the number unverified. */
    @Test
    fun aWrongNumberOrCodeIsRefused() {
        openAccount()
        Screens.tap(launch, "Phone number")
        // Two digits are too few for a number, so the app asks for the missing fields.
        Screens.type(launch, R.id.edit_text_phone_number, "12")
        Screens.tap(launch, "Send code")
        // No SMS record exists, so the cloud was never asked to send one.
        assertTrue(Screens.texts(launch).contains("Please fill in the missing fields.") && store.children("sms").isEmpty())
        Screens.tap(launch, "OK")
        Screens.type(launch, R.id.edit_text_phone_number, "2015550123")
        Screens.tap(launch, "Send code")
        // Appending "1" to the real code makes it one digit too long, so it cannot match.
        Screens.type(launch, R.id.edit_text_code, store.children("sms").single()["code"].asString + "1")
        Screens.tap(launch, "Verify")
        assertTrue(Screens.texts(launch).contains("Something went wrong. Please try again."))
        // With ?. a missing scPhoneNumber field also passes, so the check holds whether the field
        // is absent or null.
        assertTrue(store.get(userPath)["scPhoneNumber"]?.isJsonNull ?: true)
        // The number typed but not verified leaves the status PENDING.
        assertEquals(User.PhoneNumberStatus.PENDING, Settings.get(RuntimeEnvironment.getApplication()).user!!.phoneNumberStatus)
    }

    /**
     * Deleting asks for the password and sends the user back to the log-in, away from the
     * dashboard, and the user document is marked willBeDeleted.
     */
    @Test
    fun deleteTheAccount() {
        openAccount()
        Screens.tap(launch, "Delete account")
        // This account has a password, so the deletion flow does not ask to set one.
        assertTrue(Screens.texts(launch).none { it.startsWith("Set a password") })
        Screens.tap(launch, "Continue")
        // The password is written into the last text field on screen, which is the dialog's field.
        AppLaunch.named(Screens.views(launch).filterIsInstance<EditText>().last()).setText("Secret-123")
        Screens.tap(launch, "OK")
        // The log-in screen is open and no dashboard is left behind it.
        assertTrue(launch.activities().toString(), launch.activities().any { it is LoginActivity } && launch.activities().none { it is DashboardActivity })
        assertTrue(store.get(userPath)["willBeDeleted"].asBoolean)
    }

    /** An account marked for deletion is reactivated with its password: the settings no longer say it is deleted, and the account offers its deletion again. */
    @Test
    fun reactivateTheAccount() {
        // Marks the account for deletion in the cloud by merging only the one field, so the other
        // fields of the user stay as they are.
        store.merge(userPath, JsonObject().apply { addProperty("willBeDeleted", true) })
        // The phone's copy of the user gets the same mark, since the account screen offers
        // reactivation from it.
        Settings.get(RuntimeEnvironment.getApplication()).let { it.user = it.user!!.apply { willBeDeleted = true } }
        openAccount()
        Screens.tap(launch, "Reactivate account")
        Screens.tap(launch, "Continue")
        AppLaunch.named(Screens.views(launch).filterIsInstance<EditText>().last()).setText("Secret-123")
        Screens.tap(launch, "OK")
        // Once the password is accepted, the cloud's mark is cleared to false.
        assertEquals(false, store.get(userPath)["willBeDeleted"].asBoolean)
        Screens.tap(launch, "OK")
        // The settings are opened again from the launcher, so they are built from the updated
        // user.
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        assertTrue(Screens.texts(launch).toString(), "This user has been deleted." !in Screens.texts(launch))
        Screens.tap(launch, "Account")
        // The reactivate row is gone and the delete row is back.
        assertTrue(Screens.find(launch, "Reactivate account") == null && Screens.find(launch, "Delete account") != null)
    }

    companion object {
        /**
         * The signed-in account's e-mail, used both for the launch and for finding the user
         * documents.
         */
        const val EMAIL = "anna@example.com"
    }
}
