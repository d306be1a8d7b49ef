package com.dorrodor.installer.parameters

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.cloud.CloudServer
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointTimerProfilesActivity
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.roots
import com.dorrodor.installer.EndUserDetails.shows
import com.dorrodor.installer.EndUserDetails.tap
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceSendParametersReportFragment
import com.dorrodor.installer.parameters.view.EditNumParameterDialogFragment
import com.dorrodor.utils.AccessPointParameterGroupsTree
import com.dorrodor.utils.ChecksumEngine
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The end user's setup parameters (details menu -> setup parameters): "Pause time" (0 to 240,
 * now 30) under "Movement", edited in its number dialog and sent. On a phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [AccessPointGattShadow::class])
class AccessPointSetupParametersTest {

    private fun pauseTime(value: Long) = "access-points/ap1/parameters/p1" to """{"id":"p1","idx":10,"boardType":"E124","firmwareVersion":"1.2",
        "description":"Pause time","type":"NUM","min":0,"max":240,"step":1,"value":$value,"cks":${ChecksumEngine.calculateParameterChecksum(10, value)},
        "userVisible":true,"userChangeable":true,"remoteChangeable":true,"editable":true,"properties":[{"class":{"id":"pg1","addBoardtype":false},"positionInGroup":1}]}"""

    private fun openMovement(parameter: Pair<String, String> = pauseTime(30)): AppLaunch {
        val launch = EndUserDetails.open(
            "parameter-groups/pg1" to """{"id":"pg1","isSubClass":false,"description":"Movement","addBoardtype":false,"position":1}""", parameter)
        EndUserDetails.menu(launch, R.id.setup_parameters)
        tap(launch, "Movement") // the group opens
        return launch
    }

    private fun openPauseTime() = openMovement().also { tap(it, "30") }

    /** Types the value into the number dialog and saves it. */
    private fun save(launch: AppLaunch, value: String) {
        AppLaunch.named(roots(launch).reversed().firstNotNullOf { it.findViewById<EditText>(R.id.edit_text) }).setText(value)
        tap(launch, "Save")
    }

    /** A list parameter of Movement: Slow, Medium or Fast, as a field, or as rows when the cloud marks it extended. */
    private fun speed(idx: Int, description: String, value: Long, extended: Boolean) = "access-points/ap1/parameters/p$idx" to """{"id":"p$idx","idx":$idx,
        "boardType":"E124","firmwareVersion":"1.2","description":"$description","type":"STRUCT","struct":{"0":"Slow","1":"Medium","2":"Fast"},"extended":$extended,
        "value":$value,"cks":${ChecksumEngine.calculateParameterChecksum(idx, value)},"userVisible":true,"userChangeable":true,"remoteChangeable":true,
        "properties":[{"class":{"id":"pg1","addBoardtype":false},"positionInGroup":$idx}]}"""

    /** Whether the text reads on the background drawn behind it, its own or its nearest container's (contrast at least 4.5:1). */
    private fun reads(view: TextView) = ColorUtils.calculateContrast(view.currentTextColor, (generateSequence<View>(view) { it.parent as? View }.firstNotNullOf { it.background } as ColorDrawable).color) >= 4.5

    @Test
    fun theEndUserChangesAParameterAndSendsIt() {
        val device = AccessPointController("SN-params").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        val launch = openPauseTime()
        try {
            save(launch, "45")
            assertTrue(shows(launch, "1 parameter was changed."))
            assertTrue(reads(launch.current()!!.findViewById(R.id.text_view_value)!!)) // the edited value
            tap(launch, R.id.view_changes) // the report of the change, in editing mode
            assertTrue(reads(EndUserDetails.find(roots(launch).last()) { it == "Pause time" } as TextView))
            tap(launch, "Close")
            tap(launch, R.id.button_send)
            assertTrue(reads(EndUserDetails.find(roots(launch).last()) { it == "Pause time" } as TextView)) // the report of the sent change
            assertEquals(45L, device.accessPoints[1]!!.parameters[10]!!.value)
            assertEquals("45", launch.current()!!.findViewById<TextView>(R.id.text_view_value)!!.text.toString())
        } finally {
            launch.stop()
        }
    }

    /** A matched detail in tenths (exp -1) scales the value both ways: 125 shows as 12.50, and 13 typed is sent as 130. */
    @Test
    fun aMatchedDetailsExponentScalesTheValueBothWays() {
        val device = AccessPointController("SN-params").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        val inTenths = pauseTime(125).let { it.first to it.second.replace("\"properties\"",
            """"detailCondition_v2":[{"type":"parameter","idx":"10","operator":">=","value":"0","detail":{"exp":-1,"min":0,"max":2400,"step":1}}],"properties"""") }
        val launch = openMovement(inTenths)
        try {
            tap(launch, "12.50")
            save(launch, "13")
            tap(launch, R.id.button_send)
            assertEquals(130L, device.accessPoints[1]!!.parameters[10]!!.value)
        } finally {
            launch.stop()
        }
    }

    /** In hundredths (exp -2) a typed 1.15 is the whole 115: it is accepted and sent as 115. */
    @Test
    fun aValueInHundredthsIsAcceptedAndSent() {
        val device = AccessPointController("SN-params").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        val inHundredths = pauseTime(125).let { it.first to it.second.replace("\"properties\"",
            """"detailCondition_v2":[{"type":"parameter","idx":"10","operator":">=","value":"0","detail":{"exp":-2,"min":0,"max":24000,"step":1}}],"properties"""") }
        val launch = openMovement(inHundredths)
        try {
            tap(launch, "1.25")
            save(launch, "1.15")
            tap(launch, R.id.button_send)
            assertEquals(115L, device.accessPoints[1]!!.parameters[10]!!.value)
        } finally {
            launch.stop()
        }
    }

    /** The parameters screen shows its title and up arrow, and its Synchronize reloads them: a value changed meanwhile (30 to 45) shows. */
    @Test
    fun synchronizeReloadsTheParameters() {
        val launch = openMovement()
        try {
            val bar = launch.current()!!.findViewById<Toolbar>(R.id.toolbar)!!
            assertTrue(shows(launch, "Setup parameters") && bar.title.endsWith("Setup parameters"))
            AppLaunch.tappable(bar.children.first { it is ImageButton && it.drawable === bar.navigationIcon }) // the up arrow
            launch.cloud.store().put(pauseTime(45).first, JsonParser.parseString(pauseTime(45).second).asJsonObject)
            launch.toolbarItem(R.id.synchronize)
            assertTrue(shows(launch, "45") && !shows(launch, "30"))
        } finally {
            launch.stop()
        }
    }

    /** The parameters screen's Bluetooth button links the phone to the automation's board in range. */
    @Test
    fun theBluetoothButtonConnectsToTheBoard() {
        DeviceStandIns.advertise(AccessPointController("SN1").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }, "AA:BB:CC:DD:EE:01")
        val launch = EndUserDetails.open()
        try {
            EndUserDetails.menu(launch, R.id.setup_parameters)
            tap(launch, R.id.button_bluetooth)
            assertTrue(NegotiatorsPool.getItem(Device(serialNumber = "SN1"))!!.isConnected)
        } finally {
            DeviceStandIns.clear()
            launch.stop()
        }
    }

    /**
     * Over Bluetooth (the automation offline, its board in range holding Pause time 45, Connect), the reload of the parameters ends:
     * Timer profiles opens, the parameters show the board's value, and a change reaches the board.
     */
    @Test
    fun overBluetoothTheParametersShowTheBoardsValuesAndSendAChange() {
        val device = AccessPointController("SN1").apply {
            addAccessPoint(1, "A1", null).parameters[10] = JWBLEParameter(10, 45, ChecksumEngine.calculateParameterChecksum(10, 45)); addToWhitelist("u1", null) }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01")
        val launch = EndUserDetails.open("access-points/ap1" to """{"online":false,"configuration":"C1","device":{"id":"dev1","serialNumber":"SN1","timezone":"Europe/Rome"}}""",
            "parameter-groups/pg1" to """{"id":"pg1","isSubClass":false,"description":"Movement","addBoardtype":false,"position":1}""", pauseTime(30))
        try {
            EndUserDetails.menu(launch, R.id.connect)
            EndUserDetails.menu(launch, R.id.timer_profiles)
            assertTrue(launch.current() is AccessPointTimerProfilesActivity && !shows(launch, "Synchronizing the parameters…"))
            launch.current()!!.onBackPressed(); launch.settle()
            EndUserDetails.menu(launch, R.id.setup_parameters)
            tap(launch, "Movement")
            tap(launch, "45") // the board's value
            save(launch, "60")
            tap(launch, R.id.button_send)
            assertEquals(60L, device.accessPoints[1]!!.parameters[10]!!.value)
        } finally {
            DeviceStandIns.clear()
            launch.stop()
        }
    }

    /** The parameters tell at their opening whether the automation is reachable: no banner for one held online (Front gate), the banner for one held offline (Garage); with no network the dashboard tells it. Each banner reads. */
    @Test
    fun theParametersTellWhetherTheAutomationIsReachable() {
        val launch = EndUserDetails.start("access-points/ap2" to """{"online":false}""")
        try {
            for ((name, online) in listOf("Front gate" to true, "Garage" to false)) {
                tap(launch, name)
                EndUserDetails.menu(launch, R.id.setup_parameters)
                assertEquals(name, !online, shows(launch, "The automation is not reachable and has never been online."))
                if (!online) assertTrue(reads(EndUserDetails.find(roots(launch)[0]) { it.startsWith("The automation is not reachable") } as TextView))
                repeat(2) { launch.current()!!.onBackPressed(); launch.settle() } // back to the dashboard
            }
            val connectivity = launch.current()!!.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()) // the phone's network goes
            tap(launch, "Front gate")
            launch.current()!!.onBackPressed(); launch.settle() // the dashboard shown again
            assertTrue(reads(EndUserDetails.find(roots(launch)[0]) { it == "You are offline. Some data may be out of date." } as TextView))
        } finally {
            launch.stop()
        }
    }

    /** Each list parameter shows its name; the row picked in an extended one reads on what is drawn behind it, and the device gets its value. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aListParameterShowsItsNameAndItsPickedRowReads() {
        val device = AccessPointController("SN-params").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        val launch = EndUserDetails.open("parameter-groups/pg1" to """{"id":"pg1","isSubClass":false,"description":"Movement","addBoardtype":false,"position":1}""",
            speed(10, "Opening speed", 0, false), speed(11, "Closing speed", 2, true))
        try {
            EndUserDetails.menu(launch, R.id.setup_parameters)
            tap(launch, "Movement")
            assertTrue(shows(launch, "Opening speed") && shows(launch, "Closing speed") && !shows(launch, "Layout"))
            tap(launch, "Medium") // a row of the closing speed
            val label = EndUserDetails.find(roots(launch)[0]) { it == "Medium" } as TextView
            assertTrue(AppLaunch.textContrast(label) >= 4.5)
            tap(launch, R.id.button_send)
            assertEquals(1L, device.accessPoints[1]!!.parameters[11]!!.value)
        } finally {
            launch.stop()
        }
    }

    /**
     * The dialog gives the range; a value outside it is refused with an error, the dialog stays
     * open, and once cancelled the card keeps its value with nothing to send.
     */
    @Test
    fun aValueOutOfRangeIsRefused() {
        val launch = openPauseTime()
        try {
            assertTrue(shows(launch, "From 0 to 240, in steps of 1"))
            save(launch, "241")
            val error = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(error.isShowing && EndUserDetails.find(error.window!!.decorView) { it.startsWith("Error") } != null)
            assertTrue(EndUserDetails.find(error.window!!.decorView) { it.endsWith("Pause time") } != null)
            AppLaunch.tappable(error.getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
            launch.settle()
            tap(launch, "Cancel")
            assertTrue(shows(launch, "30") && shows(launch, "No parameter was changed."))
        } finally {
            launch.stop()
        }
    }

    /**
     * The groups kept for this brand stay when another brand's groups load: with the cloud unable
     * to give them, the setup parameters read them back (as after a new start, no groups are held yet).
     */
    @Test
    fun theKeptGroupsStayWhenAnotherBrandsGroupsLoad() {
        AccessPointParameterGroupsTree.resetTree()
        val launch = EndUserDetails.open(
            "parameter-groups/pg1" to """{"id":"pg1","isSubClass":false,"description":"Movement","addBoardtype":false,"position":1,"manufacturer":"UNKNOWN"}""",
            "parameter-groups/pg9" to """{"id":"pg9","isSubClass":false,"description":"Lights","addBoardtype":false,"position":1,"manufacturer":"FAAC"}""",
            pauseTime(30))
        try {
            AccessPointParameterGroupsTree.loadIfNeeded(AccessPoint.Manufacturer.FAAC) // as a FAAC automation's details load them
            launch.settle()
            launch.cloud.route("GET", "parameter-groups") { CloudServer.Reply.error(500, "generic-service-error", "Down.") }
            AccessPointParameterGroupsTree.resetTree()
            EndUserDetails.menu(launch, R.id.setup_parameters)
            tap(launch, "Movement")
            assertTrue(shows(launch, "Pause time"))
        } finally {
            launch.stop()
        }
    }

    /** The screen turns (rebuilt from what it saved) with the number dialog open: the dialog closes, and the card opens it again and saves. */
    @Test
    fun theNumberDialogClosesWhenTheScreenTurns() {
        val launch = openPauseTime()
        try {
            launch.current()!!.recreate(); launch.settle()
            assertTrue(AppLaunch.fragments(launch.current()).none { it is EditNumParameterDialogFragment })
            tap(launch, "Movement") // the parameters reload on the turn
            tap(launch, "30")
            save(launch, "45")
            assertTrue(shows(launch, "1 parameter was changed."))
        } finally {
            launch.stop()
        }
    }

    /** The screen turns with the report of the changes open: the report closes, and a change made again opens it and is sent. */
    @Test
    fun theChangesReportClosesWhenTheScreenTurns() {
        val device = AccessPointController("SN-params").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        val launch = openPauseTime()
        try {
            save(launch, "45")
            tap(launch, R.id.view_changes)
            launch.current()!!.recreate(); launch.settle()
            assertTrue(AppLaunch.fragments(launch.current()).none { it is AccessPointInMaintenanceSendParametersReportFragment })
            tap(launch, "Movement") // the parameters reload on the turn, without the change
            tap(launch, "30")
            save(launch, "45")
            tap(launch, R.id.view_changes)
            tap(launch, "Close")
            tap(launch, R.id.button_send)
            assertEquals(45L, device.accessPoints[1]!!.parameters[10]!!.value)
        } finally {
            launch.stop()
        }
    }
}
