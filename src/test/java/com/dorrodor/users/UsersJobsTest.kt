package com.dorrodor.users

import android.app.AlertDialog
import android.view.View
import android.widget.SeekBar
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.users.view.PermissionsSeekBarView
import com.dorrodor.users.view.UserWhiteListActivity
import com.dorrodor.users.view.UsersListFragment
import com.dorrodor.timeband.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The jobs of an automation's users, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    @Test
    fun anAutomationsUsersAreListedWithTheirPermission() {
        launch = Users.open()
        assertNotNull(Screens.view(Screens.top(launch), "Bob Bianchi"))
        assertNotNull(Screens.view(Screens.top(launch), "Full user"))
    }

    @Test
    fun aUsersPermissionIsLoweredOnTheirDetails() {
        launch = Users.open()
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        val bar = launch.settle().findViewById<PermissionsSeekBarView>(R.id.permissions_seek_bar_end_user)!!
        // Of the actions, the owner sees handing ownership to this user, not removing herself.
        assertEquals(View.VISIBLE, launch.current()!!.findViewById<View>(R.id.button_change_owner)!!.visibility)
        assertEquals(View.GONE, launch.current()!!.findViewById<View>(R.id.button_delete_me)!!.visibility)
        val seekBar = bar.findViewById<SeekBar>(R.id.seek_bar)!!
        seekBar.progress = 1
        bar.onStopTrackingTouch(seekBar)
        launch.settle()
        assertEquals("[\"end-user-medium\"]", launch.cloud.store().get("access-points/ap1/whitelist/w2").get("permissions").toString())
        assertNotNull(Screens.view(Users.list(launch), "Medium user"))
    }

    @Test
    fun aUserIsSwipedOffTheList() {
        launch = Users.open()
        (AppLaunch.fragments(launch.current()).first { it is UsersListFragment } as UsersListFragment).rightSwipe(0) // Bob's row
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        launch.settle()
        assertNull(launch.cloud.store().get("access-points/ap1/whitelist/w2"))
        assertNull(Screens.view(Users.list(launch), "Bob Bianchi"))
    }

    @Test
    fun aUsersDevicesAreListedFromTheirDetails() {
        launch = Users.open("access-points/ap1/whitelist/w2" to """{"id":"w2","accessPointId":"ap1","userId":"bob","user":{"id":"bob","email":"bob@example.com","firstName":"Bob","lastName":"Bianchi"},"permissions":["end-user-full"],"uuidmAndPublicKeys":[{"uuidm":"u3","browserId":"b3","browserName":"Bob's laptop"}]}""")
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        launch.settle().findViewById<View>(R.id.button_manage_devices)!!.performClick()
        assertEquals(UserWhiteListActivity::class.java, launch.settle().javaClass)
        assertNotNull(Screens.view(Screens.top(launch), "Bob's laptop"))
    }

    @Test
    fun aNewUserIsInvitedByEmailWithAOneTimeKey() {
        launch = Users.open(Users.ONLINE, Users.DEVICE)
        invite("carla@example.com")
        val invited = launch.cloud.store().find("access-points/ap1/whitelist", "pendingUserEmail", "carla@example.com").single()
        assertEquals("[\"end-user-medium\"]", invited.get("permissions").toString())
        assertTrue(invited.getAsJsonArray("uuidmAndPublicKeys")[0].asJsonObject.has("otk"))
        assertNotNull(Screens.view(Screens.top(launch), "Close"))
    }

    @Test
    fun ownershipIsHandedToAUserFromTheirDetails() {
        launch = Users.open()
        Screens.clickRow(Users.list(launch), "Bob Bianchi")
        launch.settle().findViewById<View>(R.id.button_change_owner)!!.performClick()
        launch.settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        launch.settle()
        assertEquals("[\"end-user-manager\"]", launch.cloud.store().get("access-points/ap1/whitelist/w2").get("permissions").toString())
        assertNotNull(Screens.view(Screens.top(launch), "The ownership was transferred."))
    }

    @Test
    fun aSignedUpUserIsInvitedWithTheirPhonesKey() {
        launch = Users.open(Users.ONLINE, Users.DEVICE, "users/carla" to """{"id":"carla","email":"carla@example.com","firstName":"Carla","lastName":"Conti"}""",
            "public-keys/mobile-c1" to """{"id":"mobile-c1","userId":"carla","mobileId":"c1","mobileName":"Carla's phone","publicKey":[2,1,2,3]}""")
        invite("carla@example.com")
        val invited = launch.cloud.store().find("access-points/ap1/whitelist", "userId", "carla").single()
        assertEquals("Carla's phone", invited.getAsJsonArray("uuidmAndPublicKeys")[0].asJsonObject.get("mobileName").asString)
        assertNotNull(Screens.view(Screens.top(launch), "Close"))
    }

    @Test
    fun aUserAlreadyOnTheAutomationIsNotInvitedAgain() {
        launch = Users.open(Users.ONLINE, Users.DEVICE)
        invite("bob@example.com")
        assertEquals(1, launch.cloud.store().find("access-points/ap1/whitelist", "userId", "bob").size)
        assertNull(Screens.view(Screens.top(launch), "Close"))
        assertNotNull(Screens.view(Screens.top(launch), "Cancel"))
    }

    /** Invites the address from the Users tab's menu. */
    private fun invite(email: String) {
        shadowOf(launch.current()).clickMenuItem(R.id.pair_user)
        launch.settle()
        val dialog = Screens.top(launch)
        dialog.findViewById<HeaderAndEditTextView>(R.id.edit_text_email)!!.setTextValue(email)
        dialog.findViewById<View>(R.id.button_add)!!.performClick()
        dialog.findViewById<View>(R.id.button_pair)!!.performClick()
        launch.settle()
    }
}
