/*
 * Opens an automation's timer profiles screen from the toolbar of its details, after seeding the
 * cloud store with access point ap1 and a profile under it. The first test prepares the launch,
 * stores both records and only then opens the launcher, and it expects the list to show the
 * profile by its name. The second test opens through Users.open with a disabled FUNCTIONALITY
 * profile that has one function on slot 16. While the automation shows as not reachable, it
 * switches that profile on and expects the stored profile to end PENDING and enabled, with the
 * error message on top.
 */
package com.dorrodor.timeband

import com.dorrodor.AppLaunch
import com.dorrodor.R
import android.app.AlertDialog
import android.view.View
import com.dorrodor.accesspoint.view.AccessPointTimerProfilesActivity
import com.dorrodor.users.Users
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** An automation's timer profiles, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccessPointTimerProfilesJobsTest {
    /**
     * Each test assigns its own launch, because the two open the app in different ways.
     */
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    @Test
    fun anAutomationsTimerProfilesAreListedFromItsMenu() {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        // The records are stored before openLauncher runs, so they are in the store when the first
        // screen loads.
        Screens.put(launch, "access-points/ap1", """{"id":"ap1","name":"Front gate","type":"T1","isSmart":true,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN0001"}}""")
        Screens.put(launch, "access-points/ap1/timer-profiles/1", """{"id":"1","idx":1,"name":"Office hours","profileType":"FUNCTIONALITY","status":"ACTIVE","enabled":true,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        launch.openLauncher()
        launch.toolbarItem(R.id.timer_profiles)
        assertEquals(AccessPointTimerProfilesActivity::class.java, launch.settle().javaClass)
        assertNotNull(Screens.view(launch.current()!!.window.decorView, "Office hours"))
    }

    @Test
    fun aProfileSwitchedOnForAnUnreachableAutomationStaysPending() {
        launch = Users.open("access-points/ap1" to """{"id":"ap1","name":"Front gate","type":"T1","isSmart":true,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN0001"}}""",
            "access-points/ap1/timer-profiles/1" to """{"id":"1","idx":1,"name":"Office hours","profileType":"FUNCTIONALITY","status":"ACTIVE","enabled":false,"timeBands":[],"specialDays":[],"timeFunctions":[{"dayOrder":0,"slots":[{"slot":16,"function":{"code":1,"description":"Open"}}]}]}""")
        // The details' first tab is selected and the looper settled before the timer profiles item
        // of the toolbar is used.
        launch.current()!!.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)!!.select()
        launch.settle()
        launch.toolbarItem(R.id.timer_profiles)
        // The !! fails the test unless the not-reachable banner is found on the settled list
        // screen.
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.text_view_message_not_reachable)!!) // the banner above the list
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.switch_btn)!!).performClick()
        // The positive button of the confirmation dialog that the switch opened.
        AppLaunch.tappable(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        launch.settle()
        val profile = launch.cloud.store().get("access-points/ap1/timer-profiles/1")
        // Status and enabled flag are joined into one string, so a single assertion shows both
        // values.
        assertEquals("PENDING true", profile.get("status").asString + " " + profile.get("enabled").asBoolean)
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile could not be sent."))
    }
}
