package com.dorrodor.timeband

import android.widget.EditText
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.users.Users
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A timer profile of an automation programmed in its editor and sent to the device. A tall screen: the editor's pages show whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class TimerProfileSendJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    /** The editor of an automation's profile, from the start: the details' menu, then the profile's row. */
    private fun edit(online: Boolean, profile: String): AppLaunch {
        launch = Users.open("access-points/ap1" to """{"id":"ap1","name":"Front gate","type":"T1","isSmart":true,"online":$online,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN-tp"}}""",
            "access-points/ap1/timer-profiles/" + JsonParser.parseString(profile).asJsonObject.get("idx").asString to profile, "access-point-types/T1/functions/1" to """{"id":"1","code":1,"description":"Open"}""")
        launch.current()!!.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)!!.select()
        launch.settle()
        shadowOf(launch.current()).clickMenuItem(R.id.timer_profiles)
        launch.settle()
        Screens.click(launch, "T" + JsonParser.parseString(profile).asJsonObject.get("idx").asString)
        return launch
    }

    @Test
    fun aNewProfileIsProgrammedAndSentThroughTheCloud() {
        val device = AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        edit(true, """{"id":"2","idx":2,"profileType":"USERS_RTX","status":"EMPTY","enabled":false,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        launch.current()!!.findViewById<android.view.View>(R.id.header_name)!!.findViewById<EditText>(R.id.edit_text)!!.setText("Office hours")
        Screens.click(launch, "08:00")
        Screens.click(launch, "08:30")
        launch.current()!!.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        Screens.click(launch, "24")
        Screens.clickRow(Screens.top(launch).findViewById(R.id.recycler_view)!!, "Jolly 1")
        Screens.click(launch, "Proceed")
        shadowOf(launch.current()).clickMenuItem(R.id.send)
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was sent."))
        val sent = launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!
        assertEquals("ACTIVE Office hours", sent.get("status").asString + " " + sent.get("name").asString)
        assertEquals(listOf(16, 17), device.timebandSlots["2/0"]!!.withIndex().filter { it.value == 1 }.map { it.index })
        assertEquals(1, sent.getAsJsonArray("specialDays").size())
    }
}
