package com.dorrodor.timeband

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointTimerProfilesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An automation's timer profiles, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccessPointTimerProfilesJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    @Test
    fun anAutomationsTimerProfilesAreListedFromItsMenu() {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        Screens.put(launch, "access-points/ap1", """{"id":"ap1","name":"Front gate","type":"T1","isSmart":true,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN0001"}}""")
        Screens.put(launch, "access-points/ap1/timer-profiles/1", """{"id":"1","idx":1,"name":"Office hours","profileType":"FUNCTIONALITY","status":"ACTIVE","enabled":true,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        launch.openLauncher()
        shadowOf(launch.current()).clickMenuItem(R.id.timer_profiles)
        assertEquals(AccessPointTimerProfilesActivity::class.java, launch.settle().javaClass)
        assertNotNull(Screens.view(launch.current()!!.window.decorView, "Office hours"))
    }
}
