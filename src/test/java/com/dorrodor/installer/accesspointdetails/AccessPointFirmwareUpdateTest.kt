/*
 * Drives the firmware flows of an automation's details screen, opened through EndUserDetails with
 * extra cloud documents merged over its defaults. Taps go through EndUserDetails.tap, which waits
 * up to five settles for a text, matches it whole and climbs to a clickable parent. Each test
 * checks what the app wrote to the fake cloud store or what the screen shows. The helpers confirm,
 * openWithTwoFirmwares, reopenWith, turn and installFromTheHistory are shared between tests, and
 * every test stops its launch in finally.
 */
package com.dorrodor.installer.accesspointdetails

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.tap
import com.dorrodor.installer.accesspointdetails.view.AccessPointAvailableFirmwaresActivity
import com.google.gson.JsonParser
import android.app.AlertDialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The end user authorises, from the access point's details, the firmware update the cloud offers (now or later), or installs one from its firmwares list (also from a mandatory update's blocker). */
@RunWith(RobolectricTestRunner::class)
class AccessPointFirmwareUpdateTest {

    @Test
    fun theUserAuthorisesTheUpdateOnSite() {
        // start merges these documents after its defaults, so ap1 keeps the front gate's fields
        // and gains a pending-approval status.
        val launch = EndUserDetails.open("access-points/ap1" to """{"firmwareUpdateStatus":"PENDING_APPROVAL"}""")
        try {
            tap(launch, "Update waiting for approval") // the offer's banner
            assertTrue(EndUserDetails.shows(launch, "A new firmware is available for the automation. Choose when it is installed."))
            tap(launch, "Ignore the update")
            // Ignore is ticked first, so the assertion below proves that choosing on-site unticks
            // it.
            tap(launch, "Update on site") // one choice of the group: the other is unticked
            // roots().last() is the top dialog's decor view, where the radio group lives.
            assertFalse(EndUserDetails.roots(launch).last().findViewById<RadioButton>(R.id.radio_button_ignore)!!.isChecked)
            tap(launch, "Continue")
            // single() fails unless exactly one authorisation was written.
            val authorisations = launch.cloud.store().children("access-points/ap1/firmware-update-authorization")
            assertEquals("ON_SITE", authorisations.single().get("choice").asString)
        } finally {
            // Stopping in finally ends the launch even when an assertion fails.
            launch.stop()
        }
    }

    /**
     * Presses the positive button of the latest dialog; DatePickerDialog and TimePickerDialog both
     * extend the platform AlertDialog, so one helper serves both. settle lets the next dialog
     * open.
     */
    private fun confirm(launch: AppLaunch) {
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE)).performClick()
        launch.settle()
    }

    @Test
    fun theUserPlansTheUpdateForLater() {
        val launch = EndUserDetails.open("access-points/ap1" to """{"firmwareUpdateStatus":"PENDING_APPROVAL"}""")
        try {
            // tap by id searches the roots from the top dialog down, so a view inside a dialog
            // wins over one with the same id below it.
            tap(launch, R.id.layout_access_point_firmware_update_available)
            tap(launch, R.id.radio_button_remote)
            // The time field opens the date picker first; confirming the date then opens the time
            // picker.
            tap(launch, R.id.input_time)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2027, 0, 20)
            confirm(launch)
            (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(22, 30)
            confirm(launch)
            tap(launch, "Continue")
            val authorisation = launch.cloud.store().children("access-points/ap1/firmware-update-authorization").single()
            assertEquals("PLANNED", authorisation.get("choice").asString)
            // DatePickerDialog counts months from zero and Joda's DateTime from one, so month 0
            // above is month 1 here. The local time picked, 22:30, must be stored as ISO text in
            // UTC.
            assertEquals(DateTime(2027, 1, 20, 22, 30).toString(ISODateTimeFormat.dateTime().withZoneUTC()), authorisation.get("dateForUpdate").asString)
        } finally {
            launch.stop()
        }
    }

    @Test
    fun theUserInstallsTheNewestFirmwareFromTheList() {
        val launch = openWithTwoFirmwares()
        try {
            // Opens the available-firmwares screen through the details' toolbar item.
            EndUserDetails.menu(launch, R.id.access_point_firmware_updates)
            assertTrue(EndUserDetails.shows(launch, "Update all")) // the board has an update
            // tap matches whole texts, so this finds the board's single Update button and not
            // Update all.
            tap(launch, "Update")
            assertFalse(EndUserDetails.shows(launch, "Install remote"))
            tap(launch, "Continue")
            tap(launch, "Install")
            val request = launch.cloud.store().children("access-points/ap1/firmware").single()
            // Of the two firmwares, 1.5 is the newest, and it is the one requested.
            assertEquals("1.5", request.getAsJsonObject("board").get("version").asString)
            assertTrue(EndUserDetails.shows(launch, "The update was sent to the automation."))
        } finally {
            launch.stop()
        }
    }

    /** The details of an automation whose board has a newer firmware (1.5) and an older one (1.3). */
    private fun openWithTwoFirmwares() = EndUserDetails.open("access-points/ap1" to """{"canEnduserInstall":true}""", // its Firmwares item shows
        "access-points/ap1/available-firmwares/board/f1" to """{"version":"1.5","description":"Faster opening"}""",
        "access-points/ap1/available-firmwares/board/f2" to """{"version":"1.3","description":"Older fix"}""")

    /** The details opened again once the cloud gives the automation these fields (its owner known from the first visit). */
    private fun reopenWith(launch: AppLaunch, fields: String) {
        // The new fields are merged into ap1; the app only reads them once the details are opened
        // again below.
        launch.cloud.store().merge("access-points/ap1", JsonParser.parseString(fields).asJsonObject)
        // Going back to the dashboard and tapping the front gate again rebuilds the details from
        // the changed document.
        launch.current()!!.onBackPressed()
        launch.settle()
        tap(launch, "Front gate")
    }

    /** An automation that a mandatory update blocks: the blocker's Update opens its firmwares. */
    @Test
    fun theOwnerOfABlockedAutomationIsSentToItsFirmwares() {
        // No extra documents: the blocked flag is only added after the first visit.
        val launch = EndUserDetails.open()
        try {
            reopenWith(launch, """{"isApBlocked":true}""")
            assertTrue(EndUserDetails.shows(launch, "Tap to update the automation."))
            tap(launch, "Update")
            // The blocker sends the owner to the firmwares screen.
            assertTrue(launch.current() is AccessPointAvailableFirmwaresActivity)
            assertFalse(EndUserDetails.shows(launch, "Update all")) // the cloud offers no firmware
        } finally {
            launch.stop()
        }
    }

    /** A device that a mandatory update blocks: the blocker's Update sends the cloud's firmware pages to it. */
    @Test
    fun theOwnerStartsTheUpdateOfABlockedDevice() {
        // The cloud holds one firmware page for device dev1, which the blocker's Update is
        // expected to send.
        val launch = EndUserDetails.open("devices/dev1/firmware" to """{"accessPointId":"ap1","commandPayload":[{"fw":"4.1","page":1,"pages":1,"dim":1024}]}""")
        try {
            // The device object restates its id and serial number alongside the blocked flag.
            reopenWith(launch, """{"device":{"id":"dev1","serialNumber":"SN1","isDeviceBlocked":true}}""")
            tap(launch, "Update")
            assertTrue(EndUserDetails.shows(launch, "The device update is about to start."))
        } finally {
            launch.stop()
        }
    }

    /** The screen turns (rebuilt from what it saved) with a step open: the user's next tap still works. */
    private fun turn(launch: AppLaunch) {
        // recreate rebuilds the activity from its saved state, as a screen turn would, and settle
        // waits for the rebuild.
        launch.current()!!.recreate()
        launch.settle()
    }

    @Test
    fun thePlanStillInstallsWhenTheScreenTurns() {
        val launch = openWithTwoFirmwares()
        try {
            EndUserDetails.menu(launch, R.id.access_point_firmware_updates)
            tap(launch, "Update")
            // The turn comes between choosing the update and confirming it, so the choice must
            // survive the rebuild.
            turn(launch)
            tap(launch, "Continue")
            tap(launch, "Install")
            assertEquals("1.5", launch.cloud.store().children("access-points/ap1/firmware").single().getAsJsonObject("board").get("version").asString)
        } finally {
            launch.stop()
        }
    }

    @Test
    fun theBlockerOfADeviceStillStartsItsUpdateWhenTheScreenTurns() {
        val launch = EndUserDetails.open("devices/dev1/firmware" to """{"accessPointId":"ap1","commandPayload":[{"fw":"4.1","page":1,"pages":1,"dim":1024}]}""")
        try {
            reopenWith(launch, """{"device":{"id":"dev1","serialNumber":"SN1","isDeviceBlocked":true}}""")
            // Turning before the tap checks that the rebuilt blocker still knows which device to
            // update.
            turn(launch)
            tap(launch, "Update")
            assertTrue(EndUserDetails.shows(launch, "The device update is about to start."))
        } finally {
            launch.stop()
        }
    }

    @Test
    fun theBlockerOfAnAutomationStillOpensItsFirmwaresWhenTheScreenTurns() {
        val launch = EndUserDetails.open()
        try {
            reopenWith(launch, """{"isApBlocked":true}""")
            // The rebuilt blocker must still open the automation's firmwares.
            turn(launch)
            tap(launch, "Update")
            assertTrue(launch.current() is AccessPointAvailableFirmwaresActivity)
        } finally {
            launch.stop()
        }
    }

    /** Taps Install on the older firmware (1.3) in the board's history (Show more, scrolled to). */
    private fun installFromTheHistory(launch: AppLaunch) {
        // Show more opens the board's history in a new top root.
        tap(launch, "Show more")
        // Scrolling to the second row binds it, since find only visits views that are attached and
        // visible.
        EndUserDetails.roots(launch).last().findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(1)
        launch.settle()
        // The exact match on 1.3 finds that row's version text; !! fails the test if it is absent.
        var card = EndUserDetails.find(EndUserDetails.roots(launch).last()) { it == "1.3" }!!
        // Climbs from the text to its card, so the Install button below belongs to 1.3 and not to
        // 1.5.
        while (card.id != R.id.card_view_access_point) card = card.parent as View
        AppLaunch.tappable(card.findViewById<View>(R.id.button_install)!!).performClick()
        launch.settle()
    }

    /** The plan's message reads on its colour: for all the updates (Update all) and for the one picked from the history. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun thePlansMessageReads() {
        val launch = openWithTwoFirmwares()
        // Looks in every root for the first TextView with exactly this text; firstNotNullOf throws
        // if none shows.
        val message = { text: String -> EndUserDetails.roots(launch).firstNotNullOf { root -> EndUserDetails.find(root) { it == text } } as TextView }
        try {
            EndUserDetails.menu(launch, R.id.access_point_firmware_updates)
            tap(launch, "Update all")
            assertTrue(AppLaunch.textContrast(message("All the updates below will be installed.")) >= 4.5)
            // Cancel closes the all-updates plan before the single-update plan is opened from the
            // history.
            tap(launch, "Cancel")
            installFromTheHistory(launch)
            assertTrue(AppLaunch.textContrast(message("Only the selected update will be installed.")) >= 4.5)
        } finally {
            launch.stop()
        }
    }

    /** An older firmware picked from the board's history (Show more, scrolled to) is installed. */
    @Test
    fun theUserInstallsAnOlderFirmwareFromTheHistory() {
        val launch = openWithTwoFirmwares()
        try {
            EndUserDetails.menu(launch, R.id.access_point_firmware_updates)
            installFromTheHistory(launch)
            tap(launch, "Continue")
            tap(launch, "Install")
            val request = launch.cloud.store().children("access-points/ap1/firmware").single()
            // The request names 1.3, the version picked from the history, and not the newest.
            assertEquals("1.3", request.getAsJsonObject("board").get("version").asString)
        } finally {
            launch.stop()
        }
    }
}
