/*
 * Drives a timer profile of access point ap1 on a phone-sized screen (w360dp-h640dp), from the
 * app's start until it is sent, with AccessPointGattShadow installed for Bluetooth. Most tests
 * first build an AccessPointController for serial SN-tp that holds access point 1 as ap1 and
 * whitelists u1. The list function seeds the cloud store and opens the timer profiles list, and
 * the edit function goes on to the profile's row. The online flag written into the access point's
 * JSON chooses the path. When it is true the profile goes through the cloud; when it is false it
 * goes over Bluetooth, and the tests advertise the device through DeviceStandIns first. Each test
 * then checks the message shown on top, the stored profile and, where the controller is kept, the
 * slots that reached the device.
 */
package com.dorrodor.timeband

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointTimerProfileDetailFragment
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileDetailViewModel
import com.dorrodor.users.Users
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.TimerTask

/** A timer profile of an automation programmed in its editor and sent to the device, on a phone: the editor scrolls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [AccessPointGattShadow::class])
class TimerProfileSendJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() {
        // DeviceStandIns is cleared before the launch stops, so no advertised device is carried
        // from one test into the next.
        DeviceStandIns.clear()
        launch.stop()
    }

    /** The editor of an automation's profile, from the start: the timer profiles list, then the profile's row. */
    private fun edit(online: Boolean, profile: String): AppLaunch {
        list(online, profile)
        // The profile's row is labelled T followed by its idx; for example, idx 2 gives the row
        // "T2".
        Screens.click(launch, "T" + JsonParser.parseString(profile).asJsonObject.get("idx").asString)
        return launch
    }

    /** The automation's timer profiles, from the start: its details' menu. */
    private fun list(online: Boolean, profile: String) {
        // The online flag is spliced into the access point's JSON. The profile is stored under its
        // own idx, for example timer-profiles/2, next to function 1, "Open", of type T1, which the
        // function picker lists later.
        launch = Users.open("access-points/ap1" to """{"id":"ap1","name":"Front gate","type":"T1","isSmart":true,"online":$online,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN-tp"}}""",
            "access-points/ap1/timer-profiles/" + JsonParser.parseString(profile).asJsonObject.get("idx").asString to profile, "access-point-types/T1/functions/1" to """{"id":"1","code":1,"description":"Open"}""")
        // The details' first tab is selected and settled before the timer profiles item of the
        // toolbar is used.
        launch.current()!!.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)!!.select()
        launch.settle()
        launch.toolbarItem(R.id.timer_profiles)
    }

    @Test
    fun aNewProfileIsProgrammedAndSentThroughTheCloud() {
        // The device knows access point 1 as ap1 and whitelists u1, so it accepts the profile when
        // it arrives.
        val device = AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        edit(true, """{"id":"2","idx":2,"profileType":"USERS_RTX","status":"EMPTY","enabled":false,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        val editor = launch.current()!!.findViewById<NestedScrollView>(R.id.nested_scroll_view)!!
        assertTrue(editor.canScrollVertically(1)) // taller than the phone's screen, it scrolls to its end
        editor.fullScroll(View.FOCUS_DOWN)
        launch.settle()
        // Child 8 is the ninth day row. After the full scroll, its visible rectangle must be as
        // tall as the row itself, which means the row is shown whole.
        val lastDay = launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view_days)!!.getChildAt(8) // Jolly 2, all nine days laid out
        assertEquals(lastDay.height, Rect().also { lastDay.getLocalVisibleRect(it) }.height())
        AppLaunch.named(launch.current()!!.findViewById<View>(R.id.header_name)!!.findViewById<EditText>(R.id.edit_text)!!).setText("Office hours")
        // Slot 16 is labelled 08:00 and slot 17 08:30, so the drag sets both.
        Screens.drag(launch, "08:00", "08:30") // both slots, by a drag across them
        launch.current()!!.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        launch.settle() // the special days' page, turned to
        // Day 24 of the calendar is tapped and marked Jolly 1 in the dialog that opens; that is
        // the one special day checked below.
        Screens.click(launch, "24")
        Screens.clickRow(Screens.top(launch).findViewById(R.id.recycler_view)!!, "Jolly 1")
        Screens.click(launch, "Proceed")
        launch.toolbarItem(R.id.send)
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was sent."))
        val sent = launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!
        assertEquals("ACTIVE Office hours", sent.get("status").asString + " " + sent.get("name").asString)
        // The device's slot list under key "2/0", for this profile of idx 2, must hold 1 at
        // exactly indices 16 and 17.
        assertEquals(listOf(16, 17), device.timebandSlots["2/0"]!!.withIndex().filter { it.value == 1 }.map { it.index })
        assertEquals(1, sent.getAsJsonArray("specialDays").size())
    }

    @Test
    fun aFunctionSetOnASlotIsSentOverBluetooth() {
        val device = AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        // Advertised before the editor opens, so the Bluetooth scan can find the device, which is
        // offline in the cloud.
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09")
        edit(false, """{"id":"0","idx":0,"profileType":"FUNCTIONALITY","status":"EMPTY","enabled":false,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        // In a FUNCTIONALITY profile the slots are labelled as ranges, so 08:00 - 08:29 is slot 16
        // and 08:30 - 08:59 is slot 17.
        Screens.drag(launch, "08:00 - 08:29", "08:30 - 08:59") // the function of both slots, set by a drag across them
        // The function picker's row for function 1, stored in list().
        Screens.clickRow(Screens.top(launch).findViewById(R.id.recycler_view)!!, "Open")
        launch.settle()
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09") // still in range: the scan sees it again
        launch.toolbarItem(R.id.send)
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was sent."))
        assertEquals("ACTIVE", launch.cloud.store().get("access-points/ap1/timer-profiles/0")!!.get("status").asString)
        // The subList from 16 to 18 holds slots 16 and 17, and both must carry 1 on the device.
        assertEquals(listOf(1, 1), device.timebandSlots["0/0"]!!.subList(16, 18))
    }

    @Test
    fun aClearedProfileIsSentThroughTheCloud() = aClearedProfileIsSent(true)

    @Test
    fun aClearedProfileIsSentOverBluetooth() = aClearedProfileIsSent(false)

    /**
     * Shared by the two tests above: true sends through the cloud, and false advertises the device
     * before and after the edit so that the Bluetooth path can reach it.
     */
    private fun aClearedProfileIsSent(online: Boolean) {
        val device = AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        if (!online) DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09")
        edit(online, """{"id":"2","idx":2,"name":"Office hours","profileType":"USERS_RTX","status":"ACTIVE","enabled":true,"timeBands":[{"dayOrder":0,"slots":[16]}],"specialDays":[],"timeFunctions":[]}""")
        Screens.click(launch, "08:00") // its only slot, cleared
        if (!online) DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09") // still in range: the scan sees it again
        launch.toolbarItem(R.id.send)
        Screens.click(launch, "OK") // "The timer profile is empty or not valid.": it is reset
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was reset."))
        // After the reset, all 48 slots of day 0 on the device are 0.
        assertEquals(List(48) { 0 }, device.timebandSlots["2/0"])
        val profile = launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!
        // Status, statusId and time bands are joined into one string; the reset leaves the profile
        // EMPTY, with statusId 0 and no time bands.
        assertEquals("EMPTY 0 []", profile.get("status").asString + " " + profile.get("statusId") + " " + profile.get("timeBands"))
    }

    @Test
    fun aProfileIsArchivedAndAnotherImportedFromTheArchive() {
        // The controller only has to exist with ap1 and u1; no assertion reads it here.
        AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        edit(true, """{"id":"2","idx":2,"name":"Office hours","profileType":"USERS_RTX","status":"ACTIVE","enabled":true,"timeBands":[{"dayOrder":0,"slots":[16,17]}],"specialDays":[],"timeFunctions":[]}""")
        // The archive record is stored after the editor opens, ready for the import below.
        Screens.put(launch, "timer-archives/ta9", """{"id":"ta9","name":"Night shift","lastUpdate":"2026-12-01T10:00:00.000Z","timeBands":[{"dayOrder":1,"slots":[40]}],"specialDays":[]}""")
        launch.toolbarItem(R.id.archive)
        Screens.click(launch, "Save")
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was archived."))
        // The archived copy is found by its name, and it must carry the editor's time bands
        // unchanged.
        assertEquals("[{\"dayOrder\":0,\"slots\":[16,17]}]", launch.cloud.store().find("timer-archives", "name", "Office hours").single().get("timeBands").toString())
        Screens.click(launch, "OK")
        // The OK confirms the import. The Night shift row is then picked, and the sent profile
        // must carry that archive's time bands, day 1 with slot 40.
        launch.toolbarItem(R.id.import_data)
        Screens.click(launch, "OK")
        Screens.clickRow(Screens.top(launch).findViewById(R.id.recycler_view)!!, "Night shift")
        launch.settle()
        launch.toolbarItem(R.id.send)
        assertEquals("[{\"dayOrder\":1,\"slots\":[40]}]", launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!.get("timeBands").toString())
    }

    @Test
    fun aProfileIsSwitchedOffFromTheListThroughTheCloud() {
        val device = AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        list(true, """{"id":"1","idx":1,"name":"Night light","profileType":"FUNCTIONALITY","status":"ACTIVE","enabled":true,"timeBands":[],"specialDays":[],"timeFunctions":[{"dayOrder":0,"slots":[{"slot":16,"function":{"code":1,"description":"Open"}}]}]}""")
        // The switch on the list's row opens a dialog, which is confirmed below.
        AppLaunch.tappable(launch.current()!!.findViewById<View>(R.id.switch_btn)!!).performClick()
        launch.settle()
        Screens.click(launch, "Confirm")
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was sent."))
        val profile = launch.cloud.store().get("access-points/ap1/timer-profiles/1")!!
        assertEquals("ACTIVE false", profile.get("status").asString + " " + profile.get("enabled").asBoolean)
        // The statusId stored in the cloud must equal the id the device keeps for profile 1.
        assertEquals(profile.get("statusId").asLong, device.timebandIds[1])
    }

    @Test
    fun anUnchangedEmptyProfileIsNotSent() {
        // Empty and left unchanged, the profile is refused on send, and no statusId is ever
        // written.
        edit(false, """{"id":"2","idx":2,"profileType":"USERS_RTX","status":"EMPTY","enabled":false,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        launch.toolbarItem(R.id.send)
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile is not valid."))
        assertNull(launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!.get("statusId"))
    }

    @Test
    fun aProfileOnlyRenamedIsRenamedWithoutSendingIt() {
        edit(false, """{"id":"2","idx":2,"name":"Office hours","profileType":"USERS_RTX","status":"ACTIVE","enabled":true,"timeBands":[{"dayOrder":0,"slots":[16,17]}],"specialDays":[],"timeFunctions":[]}""")
        AppLaunch.named(launch.current()!!.findViewById<View>(R.id.header_name)!!.findViewById<EditText>(R.id.edit_text)!!).setText("Late shift")
        launch.toolbarItem(R.id.send)
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile was renamed."))
        val profile = launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!
        // With only the name changed, the name is saved while the status stays ACTIVE and no
        // statusId is written, so nothing was sent.
        assertEquals("Late shift ACTIVE null", profile.get("name").asString + " " + profile.get("status").asString + " " + profile.get("statusId"))
    }

    /** A slot set on an empty profile and sent, through the cloud or over Bluetooth; the send's wait then runs out. */
    private fun sendUnanswered(device: AccessPointController, overBluetooth: Boolean) {
        // The online flag is the opposite of overBluetooth, so the profile is stored as offline
        // when the Bluetooth path is tested.
        edit(!overBluetooth, """{"id":"2","idx":2,"profileType":"USERS_RTX","status":"EMPTY","enabled":false,"timeBands":[],"specialDays":[],"timeFunctions":[]}""")
        Screens.click(launch, "08:00")
        if (overBluetooth) DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09")
        launch.toolbarItem(R.id.send)
        // The editor's fragment is found so that its view model, and through it the send use case,
        // can be reached.
        val editor = AppLaunch.fragments(launch.current()!!).filterIsInstance<AccessPointTimerProfileDetailFragment>().single()
        // the send's own 15 s timer is a java.util.Timer, outside the looper: its task runs now, as it does at 15 s
        if (!overBluetooth) ReflectionHelpers.getField<TimerTask>(ViewModelProvider(editor)[AccessPointTimerProfileDetailViewModel::class.java].sendTimebandUseCase, "timeoutTimerTask").run()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)) // the Bluetooth link's wait for an answer
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), "The timer profile could not be sent."))
        // With no answer received, the stored profile is left PENDING.
        assertEquals("PENDING", launch.cloud.store().get("access-points/ap1/timer-profiles/2")!!.get("status").asString)
    }

    @Test
    fun aProfileTheAutomationNeverAppliesThroughTheCloudStaysPendingAfterTheTimeout() {
        // the device on ap1 does not know u1: it refuses the relayed profile, and no change of the profile comes
        sendUnanswered(AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null) }, false)
    }

    @Test
    fun aProfileTheDeviceLeavesUnansweredOverBluetoothStaysPendingAfterTheTimeout() {
        // The device leaves every SET_TIMEBAND message unanswered, so the Bluetooth send can only
        // end by waiting out its time.
        val device = AccessPointController("SN-tp").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null); unanswered.add(Message.Code.SET_TIMEBAND) }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09")
        sendUnanswered(device, true)
    }
}
