package com.dorrodor.radiotransmitters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.MyAccessPointDetailsActivity
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.radiotransmitters.addRTX.view.AddRTXFormDialogFragment
import com.dorrodor.radiotransmitters.addRTX.view.AddRTXRadioFragment
import com.dorrodor.radiotransmitters.view.AccessPointRTXActivity
import com.dorrodor.radiotransmitters.view.AccessPointRTXListFragment
import com.dorrodor.timeband.Screens
import com.dorrodor.utils.SCSecKeysManager
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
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
import java.time.Duration

/** An automation's radio transmitters, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class RadioTransmittersJobsTest {
    /**
     * Set only by openTransmitters, which every test calls before stop() needs it.
     */
    private lateinit var launch: AppLaunch
    /**
     * Reading this before it is set throws, so a test that reads it must pass online = true or
     * assign it itself.
     */
    private lateinit var device: AccessPointController

    @After
    fun stop() {
        DeviceStandIns.clear()
        launch.stop()
    }

    /**
     * Signs Anna in with her automation ap-rtx (radio of the type given, online or not: then its receiver, on the cloud's relay,
     * holds a transmitter at 1; with a radio notification; its board and firmware as the device stand-in reports them, as on an automation installed through the app) and its transmitters (their fields over the defaults), and opens them from its menu.
     */
    private fun openTransmitters(radioType: String = "OLD_STYLE", vararg rtx: String, online: Boolean = false, notification: String? = null): Activity {
        // The online receiver gets slot 1 filled and the whitelist entry "u1", the same uuidm the
        // whitelist record below pairs with this phone's mobileId. When offline, an existing
        // device is left as it was, which lets a test build it first.
        if (online) device = AccessPointController("SN-RTX").apply { addAccessPoint(1, "ap-rtx", null); addToWhitelist("u1", null); transmitters[1] = AccessPointController.Transmitter() }
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        // single() requires exactly one user with that email, and that user's id becomes the
        // whitelist owner.
        val me = launch.cloud.store().find("users", "email", "anna@example.com").single().get("id").asString
        // Links the user to the automation through uuidm u1 and this phone's mobileId, with
        // end-user-manager permission.
        Screens.put(launch, "access-points/ap-rtx/whitelist/w1", """{"id":"w1","accessPointId":"ap-rtx","userId":"$me","permissions":["end-user-manager"],"uuidmAndPublicKeys":[{"uuidm":"u1","mobileId":"${SCSecKeysManager.mobileId}"}]}""")
        Screens.put(launch, "devices/dev-rtx", """{"id":"dev-rtx","serialNumber":"SN-RTX"}""")
        Screens.put(launch, "access-points/ap-rtx", """{"id":"ap-rtx","name":"Front gate","type":"T1","isSmart":true,"accessIdx":1,"accessId":"A-RTX","installationStatus":"INSTALLED","permissions":["end-user-manager","end-user-full"],"online":$online,
            "firmware":"4.0","boardType":"board","radioInfo":{"hasRadio":true,"data":{"radioType":"$radioType","maxRtx":100,"maxIdxOnAp":99}},"device":{"id":"dev-rtx","serialNumber":"SN-RTX"}}""")
        // The configuration lists only command idx 1, which pickTheCommand later chooses as
        // "Command 1".
        Screens.put(launch, "access-points/ap-rtx/radio-configuration", """{"name":"Radio","supported":true,"canModifyRTX":true,"canEnduserAddOrRemoveRtx":true,"radioType":"$radioType","nameConf":{"visible":true,"editable":true},"subType":{"visible":true},"command":{"visible":true,"editable":true,"commands":[{"idx":1}]}}""")
        // Record i goes to rtx/i+1, so the first fragment becomes transmitter 1; the fragment
        // follows the defaults, so for example "cmdIdx":2 in the first test replaces the default 1
        // and the row reads "Command 2".
        rtx.forEachIndexed { i, json -> Screens.put(launch, "access-points/ap-rtx/rtx/${i + 1}", """{"rtxIdx":${i + 1},"position":1,"buttonNumber":2,"status":"ACTIVE","enabled":true,"cmdIdx":1,"tbIdx":0,$json}""") }
        // Stored as "notification." plus the given type; with null no notification record exists.
        notification?.let { Screens.put(launch, "access-points/ap-rtx/notifications/n1", """{"notificationType":"notification.$it","active":true}""") }
        launch.openLauncher()
        launch.toolbarItem(R.id.radio_transmitters)
        // settle() returns the current activity, which must be the transmitter list before the
        // test goes on.
        return launch.settle().also { assertEquals(AccessPointRTXActivity::class.java, it.javaClass) }
    }

    @Test
    fun anAutomationsRadioTransmittersAreListedFromItsMenu() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","idTx":"123456","cmdIdx":2,"subtype":3"""))
        assertNotNull(Screens.view(Screens.top(launch), "Anna's remote"))
        assertNotNull(Screens.view(Screens.top(launch), "Command 2"))
        assertNotNull(Screens.view(Screens.top(launch), "Sub-type 3"))
        assertNotNull(Screens.view(Screens.top(launch), "Radio")) // the receiver's radio type
        assertTrue(launch.moreOptions().none { it.isBlank() }) // each row of its More options reads what it does
    }

    /** The list left by the phone's Back key, then by the bar's up arrow: each time the automation's details show again. */
    @Test
    fun theListIsLeftByBackAndByTheUpArrow() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote""""))
        launch.current()!!.onBackPressed()
        assertTrue(launch.settle() is MyAccessPointDetailsActivity)
        val bar = launch.toolbarItem(R.id.radio_transmitters).findViewById<Toolbar>(R.id.toolbar)!!
        // Picks the toolbar child whose drawable is the very same object as the navigation icon,
        // an identity check rather than equals.
        AppLaunch.tappable(bar.children.first { it is ImageButton && it.drawable === bar.navigationIcon }).performClick() // the up arrow
        assertTrue(launch.settle() is MyAccessPointDetailsActivity)
        assertNotNull(Screens.view(Screens.top(launch), "Front gate"))
    }

    @Test
    fun theTransmittersAreFilteredByName() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote"""", """"description":"Bob's remote""""))
        launch.toolbarItem(R.id.filter)
        // Typing into the name field of the filter form; Continue then applies it.
        AppLaunch.named(Screens.top(launch).findViewById<HeaderAndEditTextView>(R.id.name)!!).editText.setText("Bob's remote")
        Screens.click(launch, "Continue")
        assertNotNull(Screens.view(Screens.top(launch), "Bob's remote"))
        assertNull(Screens.view(Screens.top(launch), "Anna's remote"))
        val filter = Screens.view(Screens.top(launch), "Bob's remote")!!.parent as ViewGroup // the list's header shows the filter first
        // Child 1 is the view after the filter's label within the same header group.
        AppLaunch.tappable(filter.getChildAt(1)).performClick() // and removes it
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), "Anna's remote"))
    }

    @Test
    fun aTransmitterIsRenamedFromItsRow() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","idTx":"123456""""))
        Screens.click(launch, "Edit")
        AppLaunch.named(Screens.top(launch).findViewById<HeaderAndEditTextView>(R.id.header_edit_text_name)!!).editText.setText("Gate remote")
        Screens.click(launch, "Save")
        Screens.click(launch, "OK")
        // The store is read after the confirmation, so the new name must have reached the cloud,
        // not only the screen.
        assertEquals("Gate remote", launch.cloud.store().get("access-points/ap-rtx/rtx/1").get("description").asString)
        assertNotNull(Screens.view(Screens.top(launch), "Gate remote"))
    }

    @Test
    fun aTransmitterIsFoundByItsSimplyId() {
        // The first positional argument is the radio type; the strings after it are the
        // transmitter fragments.
        openTransmitters("FAAC_FDS", """"description":"Anna's remote","simplyId":"SID-A"""", """"description":"Bob's remote","simplyId":"SID-B"""")
        launch.toolbarItem(R.id.search)
        Screens.top(launch).findViewById<EditText>(R.id.edit_text_simply_id)!!.setText("SID-B")
        AppLaunch.tappable(Screens.top(launch).findViewById<View>(R.id.button_search)!!).performClick()
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), "Bob's remote"))
        assertNull(Screens.view(Screens.top(launch), "Anna's remote"))
    }

    @Test
    fun aWaitingTransmitterIsVerifiedOnTheReceiver() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","status":"WAITING","idTx":"123456""""), online = true)
        Screens.click(launch, "Verify")
        Screens.click(launch, "OK")
        assertNotNull(Screens.view(Screens.top(launch), "The radio transmitter was verified."))
        // Verification moves the record from WAITING to ACTIVE.
        assertEquals("ACTIVE", launch.cloud.store().get("access-points/ap-rtx/rtx/1").get("status").asString)
    }

    @Test
    fun allTheTransmittersAreClearedFromTheReceiver() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote""""), online = true)
        launch.toolbarItem(R.id.clear_all)
        Screens.click(launch, "Yes")
        assertNotNull(Screens.view(Screens.top(launch), "All the radio transmitters were deleted."))
        // The online receiver started with slot 1 filled, so an empty map proves the clear reached
        // it.
        assertTrue(device.transmitters.isEmpty())
        // Looks in the activity's own window for the deleted row rather than in the top view.
        assertNull(Screens.view(launch.current()!!.window.decorView, "Anna's remote"))
    }

    /**
     * A swiped transmitter: Cancel keeps it; OK deletes it through the cloud (of a FAAC_FDS receiver, then of another type)
     * and over Bluetooth (the automation offline, in range; the list opened again each time): its row goes, the count drops,
     * and neither the cloud nor the receiver holds it.
     */
    @Test
    @Config(shadows = [AccessPointGattShadow::class])
    fun aSwipedTransmitterIsDeletedOnceConfirmed() {
        DeviceStandIns.bluetoothOn()
        openTransmitters("FAAC_FDS", """"description":"Anna's remote","simplyId":"SID-A"""", """"description":"Bob's remote"""", """"description":"Carl's remote"""", online = true)
        // Gives the cloud a radio record for SID-A, the Simply-ID of transmitter 1 deleted in the
        // first pass.
        Screens.put(launch, "radios/SID-A", """{"simplyId":"SID-A","idTx":"1111","buttonNumber":2}""")
        (2..3).forEach { device.transmitters[it] = AccessPointController.Transmitter() }
        swipeTheFirstRow("Cancel")
        assertNotNull(Screens.view(Screens.top(launch), "Anna's remote"))
        assertNotNull(launch.cloud.store().get("access-points/ap-rtx/rtx/1"))
        // Pass 1 deletes through the cloud with the type first given, pass 2 through the cloud
        // with another type, and pass 3 over Bluetooth with the automation offline.
        for ((rtxIdx, radioType, online) in listOf(Triple(1, "FAAC_FDS", true), Triple(2, "OLD_STYLE", true), Triple(3, "OLD_STYLE", false))) {
            // Before passes 2 and 3 the list is left, the automation record is rewritten with that
            // pass's radio type and online flag, and the list is opened again so it reads the new
            // record.
            if (rtxIdx > 1) {
                launch.current()!!.onBackPressed()
                val automation = launch.cloud.store().get("access-points/ap-rtx")!!
                automation.getAsJsonObject("radioInfo").getAsJsonObject("data").addProperty("radioType", radioType)
                automation.addProperty("online", online)
                launch.cloud.store().put("access-points/ap-rtx", automation)
                // Only the offline pass advertises the device at a Bluetooth address, putting it
                // in range.
                if (!online) DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09")
                launch.settle()
                launch.toolbarItem(R.id.radio_transmitters)
            }
            swipeTheFirstRow("OK")
            assertNotNull(Screens.view(Screens.top(launch), "The radio transmitter was deleted."))
            Screens.click(launch, "OK")
            val rows = launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount
            // Rows and the total label are compared together as one string; after pass 1 both must
            // read 2, giving "2 2", and after pass 3 "0 0".
            assertEquals("${3 - rtxIdx} ${3 - rtxIdx}", "$rows " + launch.current()!!.findViewById<TextView>(R.id.text_view_total_number)!!.text)
            assertNull(launch.cloud.store().get("access-points/ap-rtx/rtx/$rtxIdx"))
            assertNull(device.transmitters[rtxIdx])
        }
    }

    /**
     * A transmitter deleted while its automation is out of reach stays as a Pending row whose help tells why; once the
     * automation is online again (its receiver asking to be restored), Restore empties the receiver's slot: the record and the row go.
     */
    @Test
    fun aDeleteTheReceiverMissedStaysPendingUntilRestored() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","idTx":"123456""""))
        swipeTheFirstRow("OK")
        val missed = "The radio transmitter could not be deleted yet: it will be deleted from the receiver at the next connection."
        assertNotNull(Screens.view(Screens.top(launch), missed))
        Screens.click(launch, "OK")
        // The view holder exists only for a laid-out row; if it is null, the !! below fails.
        val row = launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)?.itemView
        assertNotNull(Screens.view(row!!, "Pending"))
        // The row's help button shows the same message that the failed delete gave.
        AppLaunch.tappable(row.findViewById<View>(R.id.button_help)!!).performClick()
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), missed))
        Screens.click(launch, "OK")
        // A fresh controller with slot 1 filled, so the null check after Restore proves the slot
        // was emptied.
        device = AccessPointController("SN-RTX").apply { addAccessPoint(1, "ap-rtx", null); addToWhitelist("u1", null); transmitters[1] = AccessPointController.Transmitter() }
        launch.current()!!.onBackPressed()
        // Marks the automation online in the store; with the notification below and a settle it is
        // picked up before the list reopens.
        launch.cloud.store().put("access-points/ap-rtx", launch.cloud.store().get("access-points/ap-rtx")!!.apply { addProperty("online", true) })
        Screens.put(launch, "access-points/ap-rtx/notifications/n1", """{"notificationType":"notification.radio.803","active":true}""")
        launch.settle()
        launch.toolbarItem(R.id.radio_transmitters)
        launch.toolbarItem(R.id.restore)
        Screens.click(launch, "Yes")
        assertNotNull(Screens.view(Screens.top(launch), "The receiver was restored."))
        Screens.click(launch, "OK")
        assertNull(device.transmitters[1])
        assertNull(launch.cloud.store().get("access-points/ap-rtx/rtx/1"))
        assertEquals(0, launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }

    /**
     * The offline automation in range, connected over Bluetooth as its details open: a delete, then past the 15 s after which
     * the scan no longer lists a board it stopped hearing, a second delete and the gate's command each reach the device
     * through the open link.
     */
    @Test
    @Config(shadows = [AccessPointGattShadow::class])
    fun eachChangeReachesTheBoardThroughTheOpenLink() {
        // Built before the launch with slots 1 and 2 filled and advertised at once, so the offline
        // automation is in range as its details open.
        device = AccessPointController("SN-RTX").apply { addAccessPoint(1, "ap-rtx", null); addToWhitelist("u1", null); (1..2).forEach { transmitters[it] = AccessPointController.Transmitter() } }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:09")
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote"""", """"description":"Bob's remote""""))
        // A command group and an Open command with code 7 are stored, which the details later show
        // as a button.
        Screens.put(launch, "command-groups/g1", """{"id":"g1","description":"Main","position":1}""")
        Screens.put(launch, "access-points/ap-rtx/commands/c1", """{"id":"c1","code":7,"boardType":"board","firmwareVersion":"4.0","userDescription":"Open","description":"Open","class":"g1","permissions":["end-user-manager"]}""")
        launch.cloud.store().put("access-points/ap-rtx", launch.cloud.store().get("access-points/ap-rtx")!!.apply { getAsJsonArray("permissions").add("end-user-basic") }) // commands nearby
        // left is 1 and then 0: the two filled slots drop to 1 and then to 0, one per delete.
        for (left in 1 downTo 0) {
            swipeTheFirstRow("OK")
            assertNotNull(Screens.view(Screens.top(launch), "The radio transmitter was deleted."))
            Screens.click(launch, "OK")
            assertEquals(left, device.transmitters.size)
            // Moves the main looper's clock 31 s forward, well past the 15 s named above, before
            // the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the board advertises no more: the scan drops it
        }
        launch.current()!!.onBackPressed()
        launch.settle()
        assertEquals("Disconnect", launch.current()!!.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.connect).title) // the link is still open
        Screens.click(launch, "Open")
        // Exactly one command reached the board, with the code 7 stored for c1.
        assertEquals(listOf(7), device.accessPoints[1]!!.commandsRun)
    }

    @Test
    fun theReceiverIsAdjustedWhenItsRadioAsks() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote""""), online = true, notification = "radio.802")
        // The adjust item is used while the receiver's notification type is radio.802.
        launch.toolbarItem(R.id.adjust)
        Screens.click(launch, "Yes")
        assertNotNull(Screens.view(Screens.top(launch), "The receiver was adjusted."))
    }

    @Test
    fun theReceiverIsRestoredWithThePendingTransmitters() {
        // The pending record's idTx must reach receiver slot 1, and its status must turn ACTIVE.
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","status":"PENDING","idTx":"123456""""), online = true, notification = "radio.803")
        launch.toolbarItem(R.id.restore)
        Screens.click(launch, "Yes")
        assertNotNull(Screens.view(Screens.top(launch), "The receiver was restored."))
        assertEquals("123456", device.transmitters[1]!!.idTx)
        assertEquals("ACTIVE", launch.cloud.store().get("access-points/ap-rtx/rtx/1").get("status").asString)
    }

    /** Rule: without the cloud or Bluetooth the receiver can't be asked, and the transmitter stays waiting. */
    @Test
    fun aTransmitterOfAnUnreachableAutomationIsNotVerified() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","status":"WAITING","idTx":"123456""""))
        Screens.click(launch, "Verify")
        Screens.click(launch, "OK")
        // Without an online flag or an advertised device, the verify is refused with this message.
        assertNotNull(Screens.view(Screens.top(launch), "The access point is not paired and can't be reached."))
        assertEquals("WAITING", launch.cloud.store().get("access-points/ap-rtx/rtx/1").get("status").asString)
    }

    /** Rule: while the receiver reports a radio alarm, transmitters can't be changed, only the receiver adjusted, restored or cleared. */
    @Test
    fun aRadioAlarmBlocksChangingATransmitter() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","idTx":"123456""""), notification = "radio.802")
        Screens.click(launch, "Edit")
        AppLaunch.named(Screens.top(launch).findViewById<HeaderAndEditTextView>(R.id.header_edit_text_name)!!).editText.setText("Gate remote")
        Screens.click(launch, "Save")
        assertNotNull(Screens.view(Screens.top(launch), "The receiver reports an alarm (radio notification 802): solve it before changing the radio transmitters."))
        // The store still holds the old description, so the save was refused before reaching the
        // cloud.
        assertEquals("Anna's remote", launch.cloud.store().get("access-points/ap-rtx/rtx/1").get("description").asString)
    }

    @Test
    fun aTransmitterIsAddedByItsSimplyId() {
        // The stored transmitter already has Simply-ID SID-N and cmdIdx 2, which the add fragment
        // is expected to show.
        openTransmitters("FAAC_FDS", """"description":"Anna's remote","simplyId":"SID-N","cmdIdx":2""", online = true)
        launch.toolbarItem(R.id.add)
        takeAFreeButton("SID-N")
        assertNotNull(Screens.view(AppLaunch.fragments(launch.current()).first { it is AddRTXRadioFragment }.requireView(), "Command 2"))
        AppLaunch.named(Screens.top(launch).findViewById<HeaderAndEditTextView>(R.id.header_edit_text_name)!!).editText.setText("Gate remote")
        pickTheCommand()
        saveTheForm()
        assertNotNull(Screens.view(Screens.top(launch), "The radio transmitter was added."))
        // The new transmitter takes slot 0 on the receiver and record rtx/0 in the store, and its
        // idTx 9999 comes from takeAFreeButton's radio record.
        assertEquals("9999", device.transmitters[0]!!.idTx)
        assertEquals("ACTIVE", launch.cloud.store().get("access-points/ap-rtx/rtx/0").get("status").asString)
    }

    @Test
    fun aTransmitterIsReplacedByANewOne() {
        openTransmitters("FAAC_FDS", """"description":"Anna's remote","simplyId":"SID-A","idTx":"1111"""", online = true)
        Screens.click(launch, "Edit")
        // The replace button opens a question, which the OK below accepts before the Simply-ID
        // lookup.
        AppLaunch.tappable(Screens.top(launch).findViewById<View>(R.id.button_replace_eu)!!).performClick()
        launch.settle()
        Screens.click(launch, "OK")
        takeAFreeButton("SID-N")
        pickTheCommand()
        saveTheForm()
        assertNotNull(Screens.view(Screens.top(launch), "The radio transmitter was replaced."))
        // A replacement keeps slot 1 but now holds the new radio's idTx and Simply-ID.
        assertEquals("9999", device.transmitters[1]!!.idTx)
        assertEquals("SID-N", launch.cloud.store().get("access-points/ap-rtx/rtx/1").get("simplyId").asString)
    }

    /** Rule: a Simply-ID that no transmitter has is refused with the cloud's answer, and nothing is added. */
    @Test
    fun anUnknownSimplyIdIsNotAdded() {
        openTransmitters("FAAC_FDS", online = true)
        launch.toolbarItem(R.id.add)
        Screens.top(launch).findViewById<EditText>(R.id.edit_text_simply_id)!!.setText("SID-X")
        AppLaunch.tappable(Screens.top(launch).findViewById<View>(R.id.button_search)!!).performClick()
        launch.settle()
        assertNotNull(Screens.view(Screens.top(launch), "No transmitter has the Simply-ID SID-X."))
        // rtx/0 is where an added transmitter is stored, as the add test shows, so its absence
        // means nothing was added.
        assertNull(launch.cloud.store().get("access-points/ap-rtx/rtx/0"))
    }

    /** Swipes the list's first row away and answers the question that follows. */
    private fun swipeTheFirstRow(answer: String) {
        val list = launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Calls the fragment's swipe callback directly with a right swipe on row 0 instead of
        // simulating a drag; single() requires exactly one list fragment.
        AppLaunch.fragments(launch.current()).filterIsInstance<AccessPointRTXListFragment>().single()
            .swipeToDeleteCallback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        launch.settle()
        // The answer is a visible label, such as Cancel or OK, in the question the swipe opens.
        Screens.click(launch, answer)
    }

    /** Opens the form's command picker and picks the receiver's first command. */
    private fun pickTheCommand() {
        AppLaunch.tappable(Screens.top(launch).findViewById<View>(R.id.header_autocomplete_command)!!).performClick()
        launch.settle()
        // "Command 1" comes from the single command idx in the stored radio configuration.
        Screens.click(launch, "Command 1")
    }

    /** Taps Save on the transmitter's form (a dialog under the command picker just closed). */
    private fun saveTheForm() {
        // Searching the form dialog's own window finds its Save button whichever window is now on
        // top.
        val form = AppLaunch.fragments(launch.current()).first { it is AddRTXFormDialogFragment } as DialogFragment
        var save = Screens.view(form.dialog!!.window!!.decorView, "Save")!!
        // The text found may sit inside the clickable view, so the loop climbs the parents until
        // one has a click listener.
        while (!save.hasOnClickListeners()) save = save.parent as View
        AppLaunch.tappable(save).performClick()
        launch.settle()
    }

    /** Reads the Simply-ID as typed under the camera, and taps the first free button of the transmitter found. */
    private fun takeAFreeButton(simplyId: String) {
        // Seeds the radio record that the lookup finds, with idTx 9999 and button number 2.
        Screens.put(launch, "radios/$simplyId", """{"simplyId":"$simplyId","idTx":"9999","buttonNumber":2}""")
        Screens.top(launch).findViewById<EditText>(R.id.edit_text_simply_id)!!.setText(simplyId)
        AppLaunch.tappable(Screens.top(launch).findViewById<View>(R.id.button_search)!!).performClick()
        launch.settle()
        // Looks inside the add radio fragment's view for the first Add label, then climbs to its
        // clickable parent as in saveTheForm.
        var add = Screens.view(AppLaunch.fragments(launch.current()).first { it is AddRTXRadioFragment }.requireView(), "Add")!!
        while (!add.hasOnClickListeners()) add = add.parent as View
        AppLaunch.tappable(add).performClick()
        launch.settle()
    }
}
