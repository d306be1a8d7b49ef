/*
 * Drives the user screens of one automation under Robolectric, each test starting from the state
 * Users.open builds: the signed-in user's automation details on the Users tab, with a second user
 * listed. Tests tap views, confirm dialogs and settle the app, then check both the visible text
 * and the documents in the fake cloud store. Tests that touch the device first build an
 * AccessPointController with a few whitelist keys and afterwards compare its whitelist keys. The
 * private helpers at the end hold the gestures several tests share; all but removeBob expect
 * launch to be open already, and removeBob opens it itself.
 */
package com.dorrodor.users

import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.MyAccessPointDetailsActivity
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.users.view.PermissionsSeekBarView
import com.dorrodor.users.view.UserWhiteListActivity
import com.dorrodor.users.view.UsersListFragment
import com.dorrodor.timeband.Screens
import com.dorrodor.utils.Settings
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The jobs of an automation's users, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {
    /**
     * Every test assigns this before its first step, either directly or through removeBob; the
     * helpers read it instead of taking it as a parameter.
     */
    private lateinit var launch: AppLaunch

    /**
     * Runs after every test, passed or failed, so no activity or queued work carries into the next
     * test.
     */
    @After
    fun stop() = launch.stop()

    @Test
    fun anAutomationsUsersAreListedWithTheirPermission() {
        launch = Users.open()
        // Users.row binds every adapter position off-screen and keeps the first row whose views
        // contain the name, so this check does not depend on which rows the list actually laid
        // out.
        assertNotNull(Screens.view(Users.row(launch, "Bob Bianchi")!!, "Full user"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aUsersPermissionIsLoweredOnTheirDetails() {
        // Users.open stores the documents passed to it after its own, so this entry replaces the
        // default second-user entry with one that carries userRoles.
        launch = Users.open(Users.END_USER) // an end user: the details show the bar
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        // settle returns the activity in front once pending work has run; here that is the user's
        // details.
        val bar = launch.settle().findViewById<PermissionsSeekBarView>(R.id.permissions_seek_bar_end_user)!!
        // Of the actions, the owner sees handing ownership to this user, not removing herself.
        assertEquals(View.VISIBLE, launch.current()!!.findViewById<View>(R.id.button_change_owner)!!.visibility)
        assertEquals(View.GONE, launch.current()!!.findViewById<View>(R.id.button_delete_me)!!.visibility)
        drag(bar.findViewById<SeekBar>(R.id.seek_bar)!!, 0.5f) // to the middle of the bar
        // Stored permissions hold the chosen level followed by each lower one, so the middle of
        // the bar yields medium then basic; the ownership test shows the same shape starting from
        // manager.
        assertEquals("[\"end-user-medium\",\"end-user-basic\"]", launch.cloud.store().get("access-points/ap1/whitelist/w2").get("permissions").toString())
        // Users.row rebinds the list, so this reads the label as the list shows it after the
        // change.
        assertNotNull(Screens.view(Users.row(launch, "Bob Bianchi")!!, "Medium user"))
    }

    @Test
    fun aUserIsSwipedOffTheList() {
        launch = Users.open()
        (AppLaunch.fragments(launch.current()).first { it is UsersListFragment } as UsersListFragment).rightSwipe(1) // Bob's row, below mine
        // The latest platform AlertDialog is the confirmation the swipe raised; its positive
        // button confirms the removal.
        AppLaunch.tappable(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        launch.settle()
        assertNull(launch.cloud.store().get("access-points/ap1/whitelist/w2"))
        // Checking both the store and the rebound list shows the list was reloaded, not only the
        // record deleted.
        assertNull(Users.row(launch, "Bob Bianchi"))
    }

    @Test
    fun anEndUserIsRemovedFromTheirDetails() {
        removeBob()
        assertNull(launch.cloud.store().get("access-points/ap1/whitelist/w2"))
        // Refreshing the list can take several rounds of cloud calls, so settled repeats the check
        // across up to ten settles.
        assertTrue(Users.settled(launch) { Users.row(launch, "Bob Bianchi") == null })
    }

    @Test
    fun aRemovalTheCloudRefusesLeavesTheDetailsOpenWithTheError() {
        // The record is deleted after the delete button is tapped but before OK is pressed, so the
        // removal request the app sends finds no entry.
        removeBob { launch.cloud.store().delete(Users.END_USER.first) } // gone from the cloud meanwhile: it answers 404
        assertNotNull(Screens.view(Screens.top(launch), "Something went wrong. Please try again."))
        // The delete button is still shown, so the details screen stayed open after the error.
        assertEquals(View.VISIBLE, launch.current()!!.findViewById<View>(R.id.button_delete_eu)!!.visibility)
    }

    @Test
    fun aUsersPhoneIsListedFromTheirDetailsAndRemoved() {
        launch = Users.open(Users.ONLINE)
        val mine = launch.cloud.store().get("access-points/ap1/whitelist/w1") // Anna's, with her other phone: only its owner may remove a phone
        mine.getAsJsonArray("uuidmAndPublicKeys").add(JsonParser.parseString("""{"uuidm":"u4","mobileId":"m4","mobileName":"Anna's tablet","isAuthorized":true,"publicKey":[2,1,2,3]}"""))
        // The edited object is put back so that the store holds the extra phone before the details
        // screen loads it.
        launch.cloud.store().put("access-points/ap1/whitelist/w1", mine)
        Screens.clickRow(Users.list(launch), "You")
        // The manage-devices button opens the phone list, which the next line checks by activity
        // class.
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.button_manage_devices)!!).performClick()
        assertEquals(UserWhiteListActivity::class.java, launch.settle().javaClass)
        var row = Screens.view(Screens.top(launch), "Anna's tablet")!!
        // Climbs from the matched text up to the direct child of the RecyclerView, so the delete
        // button found next belongs to that row and not to another.
        while (row.parent !is RecyclerView) row = row.parent as View
        AppLaunch.tappable(row.findViewById<View>(R.id.button_delete)!!).performClick()
        Screens.click(launch, "OK") // Remove this device from the trusted devices?
        // Only the first key stays, so exactly the tapped phone was removed.
        assertEquals(listOf("u1"), launch.cloud.store().get("access-points/ap1/whitelist/w1").getAsJsonArray("uuidmAndPublicKeys").map { it.asJsonObject.get("uuidm").asString })
        assertNull(Screens.view(Screens.top(launch), "Anna's tablet"))
    }

    @Test
    fun aNewUserIsInvitedByEmailWithAOneTimeKey() {
        // DEVICE supplies the device record whose key the app uses to seal the one-time key
        // checked below.
        launch = Users.open(Users.ONLINE, Users.DEVICE)
        invite("carla@example.com", fromBanner = true)
        // A user with no account is stored by pendingUserEmail rather than by userId.
        val invited = launch.cloud.store().find("access-points/ap1/whitelist", "pendingUserEmail", "carla@example.com").single()
        // An invitation made without touching the level gets medium, listed with basic below it.
        assertEquals("[\"end-user-medium\",\"end-user-basic\"]", invited.get("permissions").toString())
        assertTrue(invited.getAsJsonArray("uuidmAndPublicKeys")[0].asJsonObject.has("otk"))
        // The dialog reaching its Close state marks a successful invitation; the duplicate test
        // checks that this state is absent.
        assertNotNull(Screens.view(Screens.top(launch), "Close"))
    }

    @Test
    fun ownershipIsHandedToAUserFromTheirDetails() {
        launch = Users.open()
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        val details = launch.settle()
        assertEquals("Make owner", details.findViewById<TextView>(R.id.button_change_owner)!!.text.toString())
        assertNotNull(Screens.view(details.window.decorView, "Make this user the owner: the owner manages the automation and its users."))
        AppLaunch.tappable(details.findViewById<View>(R.id.button_change_owner)!!).performClick()
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), "Make this user the owner of the automation?"))
        // The confirmation here is an androidx AlertDialog, which is not an
        // android.app.AlertDialog, so it is taken from ShadowDialog and cast instead of from
        // ShadowAlertDialog.
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        launch.settle()
        // The new owner gets every level from manager down; the previous owner keeps full and
        // below.
        assertEquals("[\"end-user-manager\",\"end-user-full\",\"end-user-medium\",\"end-user-basic\"]", launch.cloud.store().get("access-points/ap1/whitelist/w2").get("permissions").toString())
        assertEquals("[\"end-user-full\",\"end-user-medium\",\"end-user-basic\"]", launch.cloud.store().get("access-points/ap1/whitelist/w1").get("permissions").toString()) // one owner: Anna no longer
        assertNotNull(Screens.view(Screens.top(launch), "The ownership was transferred."))
    }

    @Test
    fun anActionRefusedForAnExpiredEnterpriseNamesItsOrganizationAndExpiry() {
        launch = Users.open()
        val settings = Settings.get(launch.current())
        // Adds a role tied to an organization, so the app treats the signed-in user as that
        // organization's member.
        settings.user = settings.user!!.also { // Anna signed in as a member of Acme, whose service another user pays
            it.roles.add(UserRole(Gson().fromJson("""{"id":"r1","role":"userSa","organizationId":"o1","organizationName":"Acme"}""", UserDTO.RoleDTO::class.java)))
            // Setting roleConfigurationId to the new role's id makes that role the active one.
            ReflectionHelpers.setField(it, "roleConfigurationId", "r1")
        }
        // This status lives on a shared object and applies to everything the app checks for the
        // rest of the test.
        PurchasedFeatures.enterpriseServiceStatus = PurchasedFeatures.EnterpriseServiceStatus(substatus = ServiceSubStatus.EXPIRED, expiringDate = "2024-03-01T12:00:00Z", ownerId = "carla")
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.button_change_owner)!!).performClick()
        launch.settle()
        // The expected text joins the role's organizationName with the expiringDate set above,
        // written as month, day and year.
        assertNotNull(Screens.view(Screens.top(launch), "The Acme subscription expired on Mar 1, 2024. Contact the organization owner."))
    }

    @Test
    fun aSignedUpUserIsInvitedWithTheirPhonesKey() {
        // The public-keys record links the signed-up user to a named phone, from which the
        // invitation takes its key.
        launch = Users.open(Users.ONLINE, Users.DEVICE, "users/carla" to """{"id":"carla","email":"carla@example.com","firstName":"Carla","lastName":"Conti"}""",
            "public-keys/mobile-c1" to """{"id":"mobile-c1","userId":"carla","mobileId":"c1","mobileName":"Carla's phone","publicKey":[2,1,2,3]}""")
        invite("carla@example.com")
        val invited = launch.cloud.store().find("access-points/ap1/whitelist", "userId", "carla").single()
        // The whitelist entry copies mobileName from that phone's public-key record.
        assertEquals("Carla's phone", invited.getAsJsonArray("uuidmAndPublicKeys")[0].asJsonObject.get("mobileName").asString)
        assertNotNull(Screens.view(Screens.top(launch), "Close"))
    }

    @Test
    fun aUserAlreadyOnTheAutomationIsNotInvitedAgain() {
        launch = Users.open(Users.ONLINE, Users.DEVICE)
        invite("bob@example.com")
        // Inviting someone already listed leaves a single entry for them.
        assertEquals(1, launch.cloud.store().find("access-points/ap1/whitelist", "userId", "bob").size)
        assertNull(Screens.view(Screens.top(launch), "Close"))
        // No Close but still Cancel: the dialog did not reach its success state.
        assertNotNull(Screens.view(Screens.top(launch), "Cancel"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anInstallerIsAddedFromTheNotPairedBanner() {
        launch = Users.open(Users.ONLINE, Users.DEVICE)
        val banner = launch.current()!!.findViewById<View>(R.id.notification_not_paired_with_installer)!!
        // isShown and a positive height together show the banner is both visible and laid out, not
        // only present.
        assertTrue(banner.isShown && banner.height > 0 && Screens.view(banner, "Invite installer") != null)
        val dialog = addInstaller("ivo@example.com")
        // The success layout fills in after several cloud calls, so this waits with settled.
        assertTrue(Users.settled(launch) { Screens.view(dialog.findViewById(R.id.layout_success)!!, "ivo@example.com") != null })
        val pairing = launch.cloud.store().find("access-points/ap1/installers", "email", "ivo@example.com")
        assertTrue(pairing.any { it.has("uuidm") } && pairing.any { it.has("otk") }) // the installer's key, then its one-time key
        Screens.click(launch, "OK")
        // Once an installer is paired, the banner hides on a later refresh, so this waits as well.
        assertTrue(Users.settled(launch) { !banner.isShown }) // the automation has an installer now
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anEmptyInstallerAddressIsRefused() {
        launch = Users.open(Users.ONLINE, Users.DEVICE)
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.notification_not_paired_with_installer)!!).performClick()
        launch.settle()
        val pair = Screens.top(launch).findViewById<View>(R.id.button_pair)!!
        // With the address field empty, the pair button starts disabled.
        assertFalse(pair.isEnabled)
        val time = SystemClock.uptimeMillis() // a finger's tap on it
        // performClick calls the click listener even on a disabled view, so a real down and up
        // pair is dispatched; a disabled view's touch handling does not deliver that tap as a
        // click.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { pair.dispatchTouchEvent(MotionEvent.obtain(time, time, it, pair.width / 2f, pair.height / 2f, 0)) }
        launch.settle()
        // No Proceed prompt appears, so the tap was refused before any confirmation.
        assertNull(Screens.view(Screens.top(launch), "Proceed"))
        assertTrue(launch.cloud.store().children("access-points/ap1/installers").isEmpty())
    }

    @Test
    fun anInstallerIsRemovedFromTheAutomation() {
        // The key u9 stands for the installer's phone and is the one expected to leave the device.
        val device = AccessPointController("SN-users").apply { addAccessPoint(1, "ap1", null); listOf("u1", "u2", "u9").forEach { addToWhitelist(it, null) } }
        launch = Users.open(Users.ONLINE, "users/ivo" to ivo, "access-points/ap1/installers/i1" to """{"id":"i1","installerId":"ivo","email":"ivo@example.com"}""",
            "access-points/ap1/whitelist/w3" to """{"id":"w3","accessPointId":"ap1","userId":"ivo","user":$ivo,"userRoles":["installer"],"permissions":["installer-full"],"uuidmAndPublicKeys":[{"uuidm":"u9","mobileId":"m9"}]}""")
        assertFalse(launch.current()!!.findViewById<View>(R.id.notification_not_paired_with_installer)!!.isShown) // Ivo is its installer
        Screens.clickRow(Users.list(launch), "Ivo Ivanov")
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.button_delete)!!).performClick()
        launch.settle()
        Screens.click(launch, "Proceed")
        assertTrue(Users.settled(launch) { Screens.view(Screens.top(launch), "The installer was removed from the automation.") != null })
        assertNull(launch.cloud.store().get("access-points/ap1/whitelist/w3"))
        assertTrue(launch.cloud.store().children("access-points/ap1/installers").isEmpty())
        // Only u9 was dropped from the device, so removing the installer also cleared their key
        // there.
        assertEquals(setOf("u1", "u2"), device.whitelist.keys)
        Screens.click(launch, "OK") // the automation's details open again
        // After OK on the success message, the automation details are in front again.
        assertEquals(MyAccessPointDetailsActivity::class.java, launch.current()!!.javaClass)
    }

    @Test
    fun aUserIsSynchronisedWithTheDevice() {
        launch = Users.open(Users.ONLINE)
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.text_view_sync)!!) // its question, above the button
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.button_sync)!!).performClick()
        assertTrue(Users.settled(launch) { Screens.view(Screens.top(launch), "The user was synchronized with the device.") != null })
    }

    @Test
    fun aUserRemovesThemselvesFromTheAutomation() {
        // With full rather than manager permission the signed-in user is not the owner, so the
        // remove-myself button is offered.
        launch = Users.open(mine = "end-user-full")
        Screens.clickRow(Users.list(launch), "You")
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.button_delete_me)!!).performClick()
        Screens.click(launch, "OK")
        assertNull(launch.cloud.store().get("access-points/ap1/whitelist/w1"))
        Screens.click(launch, "OK") // You were removed from the automation.
        // After removing themselves the user lands on the dashboard.
        assertEquals(DashboardActivity::class.java, launch.current()!!.javaClass)
    }

    @Test
    fun aTimerProfileIsGivenToAUserAndTakenBack() {
        // profiles is spread into the vararg; its access-point text is ONLINE with the flag placed
        // before the closing pair of braces, which puts areTimerProfilesSupported inside the
        // device object.
        launch = Users.open(*profiles)
        pickTimerProfile()
        Screens.click(launch, "OK")
        Screens.click(launch, "OK") // The timer profile was assigned to the user.
        // The assigned user is stored as an object holding userId, not as a plain string.
        assertEquals("[{\"userId\":\"bob\"}]", launch.cloud.store().get("access-points/ap1/timer-profiles/tp1").get("userIds").toString())
        // The close icon on the chosen profile takes the assignment back once confirmed.
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.view_close_selected_item)!!).performClick()
        Screens.click(launch, "OK")
        assertEquals("[]", launch.cloud.store().get("access-points/ap1/timer-profiles/tp1").get("userIds").toString())
    }

    @Test
    fun aTimerProfileOfAnAutomationOfNoKnownTypeEndsInAnError() {
        launch = Users.open(*profiles) // the Front gate's type isn't stored
        pickTimerProfile()
        Screens.click(launch, "OK")
        Screens.click(launch, "OK") // The timer profile was assigned to the user.
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.button_timer_profiles_view_details)!!).performClick()
        launch.settle()
        // An Error message ending the details request shows that the request fails instead of
        // loading forever.
        assertNotNull(Screens.view(Screens.top(launch), "Error")) // not a spinner for good
    }

    @Test
    fun aUsersPhonesAreResetOnTheDevice() {
        val device = AccessPointController("SN-users").apply { addAccessPoint(1, "ap1", null); listOf("u1", "u2").forEach { addToWhitelist(it, null) } }
        // This second-user entry gives the phone a name and a public key, which the reset must
        // carry over to the new key.
        launch = Users.open(Users.ONLINE, "access-points/ap1/whitelist/w2" to """{"id":"w2","accessPointId":"ap1","userId":"bob","user":{"id":"bob","email":"bob@example.com","firstName":"Bob","lastName":"Bianchi"},"permissions":["end-user-full"],"uuidmAndPublicKeys":[{"uuidm":"u2","mobileId":"m2","mobileName":"Bob's phone","publicKey":[2,1,2,3]}]}""")
        Screens.clickRow(Users.list(launch), "You")
        assertFalse("Reset" in launch.settle().let { launch.moreOptions() }) // not my own phone
        // Back returns to the list so that the other user's details can be opened.
        launch.current()!!.onBackPressed()
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        // Counting exactly one Reset also rules out a duplicate menu item.
        assertEquals(1, launch.settle().let { launch.moreOptions() }.count { it == "Reset" })
        launch.toolbarItem(R.id.reset)
        Screens.click(launch, "Proceed")
        assertNotNull(Screens.view(Screens.top(launch), "The device whitelist was reset."))
        val key = launch.cloud.store().get("access-points/ap1/whitelist/w2").getAsJsonArray("uuidmAndPublicKeys").single().asJsonObject
        assertTrue(key.get("uuidm").asString != "u2" && key.get("mobileName").asString == "Bob's phone") // authorised again under a new uuidm
        assertEquals(setOf("u1", key.get("uuidm").asString), device.whitelist.keys) // the device too, with the phone's key
        // Each byte is printed as two hex digits, so the stored key bytes 2, 1, 2, 3 read as
        // 02010203; the device holds the same public key as before the reset.
        assertEquals("02010203", device.whitelist[key.get("uuidm").asString]!!.publicKey.joinToString("") { "%02x".format(it) })
    }

    @Test
    fun theDeviceWhitelistIsCleanedOfPhonesNoLongerListed() {
        // u1 and u2 match the two stored whitelist entries; u-gone matches none of them.
        val device = AccessPointController("SN-users").apply { addAccessPoint(1, "ap1", null); listOf("u1", "u2", "u-gone").forEach { addToWhitelist(it, null) } }
        launch = Users.open(Users.ONLINE)
        launch.toolbarItem(R.id.clean)
        Screens.click(launch, "Proceed")
        assertNotNull(Screens.view(Screens.top(launch), "The device whitelist was cleaned."))
        // Cleaning removed only the key that no whitelist entry lists.
        assertEquals(setOf("u1", "u2"), device.whitelist.keys)
    }

    @Test
    fun noInstallerIsAddedToAnAutomationOfflineAndOutOfReach() {
        // The default access-point record has no online field, and no controller is built here, so
        // the automation is offline and the device is out of reach.
        launch = Users.open(Users.DEVICE)
        addInstaller("ivo@example.com")
        assertNotNull(Screens.view(Screens.top(launch), "The automation is offline: users can be added only while it is online or in reach."))
        // The refusal comes before anything is stored.
        assertTrue(launch.cloud.store().children("access-points/ap1/installers").isEmpty())
    }

    @Test
    fun aTimerProfileTheCloudNoLongerHoldsIsNotAssigned() {
        launch = Users.open(*profiles)
        pickTimerProfile()
        // The profile is deleted after it is picked but before the assignment is confirmed, so the
        // app's request finds no profile.
        launch.cloud.store().delete(profiles[1].first)
        Screens.click(launch, "OK")
        assertNotNull(Screens.view(Screens.top(launch), "Error"))
        val picker = launch.current()!!.findViewById<HeaderAndAutoCompleted>(R.id.button_timer_profiles)!!
        assertNull(picker.selectedItem) // the picker is left empty, shows no name, and no Gps button (not an address)
        assertTrue(!picker.findViewById<View>(R.id.text_view_selected_item)!!.isShown && !picker.findViewById<View>(R.id.button_gps)!!.isShown)
    }

    @Test
    fun theOwnerCannotRemoveHerself() {
        launch = Users.open()
        Screens.clickRow(Users.list(launch), "You")
        assertEquals(View.GONE, launch.settle().findViewById<View>(R.id.button_delete_me)!!.visibility)
    }

    /**
     * The same user JSON is stored as that user's record and embedded in their whitelist entry.
     */
    private val ivo = """{"id":"ivo","email":"ivo@example.com","firstName":"Ivo","lastName":"Ivanov"}"""

    /** An automation whose device takes timer profiles, with one profile. */
    private val profiles = arrayOf(Users.ONLINE.first to Users.ONLINE.second.replace("}}", ",\"areTimerProfilesSupported\":true}}"),
        "access-points/ap1/timer-profiles/tp1" to """{"id":"tp1","idx":3,"name":"Office hours","profileType":"USER","status":"ACTIVE","enabled":true}""")

    /** Drags the bar's thumb from its start to [fraction] of its track, as a finger does, and lets the app settle. */
    private fun drag(bar: SeekBar, fraction: Float) {
        val start = bar.paddingLeft.toFloat()
        // The track is the width minus both paddings; with a width of 300 and padding of 16 on
        // each side, 0.5 gives end = 16 + 0.5 × 268 = 150.
        val end = start + fraction * (bar.width - bar.paddingLeft - bar.paddingRight)
        val time = SystemClock.uptimeMillis()
        // Down at the track's start, a move to the target, then up there: the bar follows the
        // finger and sets its level on release.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to start, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
        // Settling lets the level change reach the cloud before the caller checks the store.
        launch.settle()
    }

    /** Removes end user Bob from his details, as the owner confirms it (after [meanwhile]). */
    private fun removeBob(meanwhile: () -> Unit = {}) {
        launch = Users.open(Users.END_USER)
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        // Asserting the delete button is visible first makes a hidden button fail here rather than
        // be clicked regardless.
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.button_delete_eu)!!.also { assertEquals(View.VISIBLE, it.visibility) }).performClick()
        // Runs after the delete tap and before OK, the window in which a test can change the cloud
        // under the removal.
        meanwhile()
        Screens.click(launch, "OK")
    }

    /** Picks the profile for Bob on his details (the app asks to confirm). */
    private fun pickTimerProfile() {
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        // Reading the title through tappable confirms the timer profile section is there before
        // its button is used.
        assertEquals("Assign a timer profile", AppLaunch.tappable(launch.settle().findViewById<TextView>(R.id.title_timer_profiles)!!).text.toString())
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.button_timer_profiles)!!).performClick()
        launch.settle()
        // The picker labels a profile with T, its idx and its name, so idx 3 and the name given
        // give this row's text.
        Screens.clickRow(Screens.top(launch).findViewById(R.id.recycler_view)!!, "T3 - Office hours")
        launch.settle()
    }

    /** Adds the address as installer from the not-paired-with-installer banner; gives the dialog. */
    private fun addInstaller(email: String): View {
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.notification_not_paired_with_installer)!!).performClick()
        launch.settle()
        val dialog = Screens.top(launch)
        // Text is set on the component's inner EditText, as typing would.
        AppLaunch.named(dialog.findViewById<HeaderAndEditTextView>(R.id.edit_text_email)!!).editText.setText(email) // typed
        shadowOf(dialog.findViewById<View>(R.id.button_pair)!!).checkedPerformClick() // a tap, which a disabled button refuses
        // Proceed confirms the pairing the tap asked for.
        Screens.click(launch, "Proceed")
        return dialog
    }

    /** Invites the address from the Users tab's menu, or from its "Pair a user" banner. */
    private fun invite(email: String, fromBanner: Boolean = false) {
        if (fromBanner) AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.notification_not_paired_with_end_user)!!).performClick()
        else launch.toolbarItem(R.id.pair_user)
        launch.settle()
        val dialog = Screens.top(launch)
        // setTextValue fills the component's field; add then pair submits the address.
        AppLaunch.named(dialog.findViewById<HeaderAndEditTextView>(R.id.edit_text_email)!!).setTextValue(email)
        AppLaunch.tappable(dialog.findViewById<View>(R.id.button_add)!!).performClick()
        AppLaunch.tappable(dialog.findViewById<View>(R.id.button_pair)!!).performClick()
        launch.settle()
    }
}
