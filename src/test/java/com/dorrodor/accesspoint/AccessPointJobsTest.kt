package com.dorrodor.accesspoint

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.cloud.CloudServer
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.accesspoint.EndUser.FRONT_GATE
import com.dorrodor.accesspoint.EndUser.GARAGE
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.accesspoint.view.AccessPointDetailsFragment
import com.dorrodor.accesspoint.view.AccessPointInfoActivity
import com.dorrodor.accesspoint.view.AccessPointInfoFragment
import com.dorrodor.accesspoint.view.AccessPointsNewActivity
import com.dorrodor.addaccesspoint.view.AddComponentFragment
import com.dorrodor.addaccesspoint.Scanner
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.gallery.fragments.ImageHolderFragment
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.accesspointdetails.view.AccessPointPopoverFragment
import com.dorrodor.installer.accesspointdetails.view.BoardReplacementDialogFragment
import com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoFragment
import com.dorrodor.menu.Screens
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obmebex.sdk.security.SCSDKSecurity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The end user's access point jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccessPointGattShadow::class])
class AccessPointJobsTest {
    private lateinit var launch: AppLaunch

    /** A control board's type, as the cloud recognizes its product code. */
    private val controlBoardType = "component-types/ct1" to """{"id":"ct1","productCode":"790284","brand":"FAAC","model":"Logic board"}"""

    @After
    fun stop() {
        DeviceStandIns.clear()
        launch.stop()
    }

    @Test
    fun anAccessPointOpensFromTheDashboardWithItsDetails() {
        launch = EndUser.open(FRONT_GATE, GARAGE)
        assertTrue(launch.current() is DashboardActivity)
        val details = EndUser.tap(launch, "Front gate")
        assertTrue(details is AccessPointDetailsActivity)
        assertTrue(AppLaunch.fragments(details).any { it is AccessPointDetailsFragment })
        assertNotNull(EndUser.find(details, "Front gate"))
        assertNotNull(EndUser.find(details, "Commands"))
    }

    /** Details menu -> info: the automation's values under their labels, and its device's, as the cloud gives them. */
    @Test
    fun theAutomationAndItsDeviceInformationShow() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"timezone\"", "\"manufacturer\":\"FAAC\",\"firmware\":\"4.1\",\"deviceType\":{\"code\":\"A1\"},\"networkIp\":\"10.0.0.5\",\"timezone\""), GARAGE)
        EndUser.tap(launch, "Front gate")
        val info = launch.toolbarItem(R.id.info)
        assertTrue(info is AccessPointInfoActivity)
        assertTrue(AppLaunch.tappable(info.findViewById<Toolbar>(R.id.toolbar)!!).title.endsWith("Information")) // its bar, with its title
        val texts = { tab: Class<*> -> Screens.all(AppLaunch.fragments(info).first { tab.isInstance(it) }.requireView()).mapNotNull { (it as? TextView)?.text?.toString() } }
        assertTrue(texts(AccessPointInfoFragment::class.java).containsAll(listOf("Access id", "A1", "Access index", "1")))
        assertEquals("Warranty expiration not available", AppLaunch.tappable(info.findViewById<TextView>(R.id.warranty_ap)!!).text.toString()) // below the pages
        EndUser.tap(launch, "Device")
        val device = texts(DeviceInfoFragment::class.java)
        assertTrue(device.toString(), device.containsAll(listOf("Manufacturer", "FAAC", "Model", "Plug-in Ethernet module", "Firmware", "4.1", "Serial number", "SN0001", "IP address", "10.0.0.5")))
    }

    /** Connect, Disconnect: the board's link is closed; unheard for 15 s, the scan drops the board and Connect greys (a tap does nothing); as the board advertises again the scan lists it, Connect links again and Open reaches the board over Bluetooth. */
    @Test
    fun bluetoothConnectsAndDisconnects() {
        openFrontGateWithItsOpenCommand()
        val details = EndUser.tap(launch, "Front gate")
        val toolbar = details.findViewById<Toolbar>(R.id.toolbar)!!
        val tapConnect = { AppLaunch.tappable(toolbar.findViewById<View>(R.id.connect)!!).performClick(); launch.settle() }
        assertEquals("Connect", toolbar.menu.findItem(R.id.connect).title)
        tapConnect()
        assertEquals("Disconnect", toolbar.menu.findItem(R.id.connect).title)
        tapConnect()
        assertEquals("Connect", toolbar.menu.findItem(R.id.connect).title)
        assertTrue(shadowOf(DeviceStandIns.bluetoothOn().getRemoteDevice("AA:BB:CC:DD:EE:01")).bluetoothGatts.all { shadowOf(it).isClosed }) // the board's link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the scan drops the board unheard for 15 s
        assertFalse(toolbar.menu.findItem(R.id.connect).isEnabled) // greyed while it is out of reach
        tapConnect()
        DeviceStandIns.advertise(DeviceStandIns.controllerAt("AA:BB:CC:DD:EE:01"), "AA:BB:CC:DD:EE:01") // and lists it anew as it advertises
        tapConnect()
        assertEquals("Disconnect", toolbar.menu.findItem(R.id.connect).title)
        EndUser.tap(launch, "Open")
        assertEquals(listOf(7), AccessPointController.ofAccessPoint("ap1")!!.accessPoints[1]!!.commandsRun)
    }

    /** Connect, the board unheard for 31 s (the link stays open), Disconnect: Connect greys; heard again, Connect links and Open reaches the board; the board closing the link while unheard greys Connect too. */
    @Test
    fun aLinkEndedWhileTheBoardIsUnheardGreysConnect() {
        openFrontGateWithItsOpenCommand()
        val toolbar = EndUser.tap(launch, "Front gate").findViewById<Toolbar>(R.id.toolbar)!!
        val connect = { toolbar.menu.findItem(R.id.connect).let { it.title.toString() to it.isEnabled } }
        val tapConnect = { AppLaunch.tappable(toolbar.findViewById<View>(R.id.connect)!!).performClick(); launch.settle() }
        val unheard = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) }
        tapConnect()
        unheard()
        tapConnect() // Disconnect
        assertEquals("Connect" to false, connect())
        DeviceStandIns.advertise(DeviceStandIns.controllerAt("AA:BB:CC:DD:EE:01"), "AA:BB:CC:DD:EE:01")
        launch.settle()
        assertEquals("Connect" to true, connect())
        tapConnect()
        EndUser.tap(launch, "Open")
        assertEquals(listOf(7), AccessPointController.ofAccessPoint("ap1")!!.accessPoints[1]!!.commandsRun)
        unheard()
        openLinks().forEach { shadowOf(it).notifyDisconnection("AA:BB:CC:DD:EE:01") } // the board closes the link
        launch.settle()
        assertEquals("Connect" to false, connect())
    }

    /** A device that the cloud holds under no id shows the missing-device banner; with the device in range, its Replace runs the replacement: the device's code scanned, its network set, the device installed in the cloud and the automation saved on it. */
    @Test
    fun aMissingDeviceIsReplacedFromItsBanner() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"id\":\"dev-1\",", ""), GARAGE, nearby = true)
        val security = SCSDKSecurity.getInstance()
        val cryptoKey = security.generatePSKEncryptionKey()
        val device = AccessPointController.ofAccessPoint("ap1")!!.apply { accessPoints[1]!!.apply { accessId = "A1"; installed = true }; psk = security.generatePSK() }
        listOf("devices/dev-2" to mapOf("id" to "dev-2", "serialNumber" to "SN0001", "cryptoKey" to cryptoKey, "status" to "new"),
            "access-point-types/t1" to mapOf("id" to "t1", "category" to "GATE", "boardType" to "board", "configuration" to "config", "firmware" to "4.0"))
            .forEach { launch.cloud.store().put(it.first, Gson().toJsonTree(it.second).asJsonObject) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        EndUser.tap(launch, "Front gate")
        Screens.tap(launch, "Replace device")
        val install = Screens.tap(launch, "Proceed")
        assertTrue(install is InstallActivity)
        assertTrue(install.intent.getBooleanExtra(InstallActivity.EXTRA_KEY_REPLACING_DEVICE, false))
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "dev-2", "SN0001"))
        EndUser.chooseEthernet(launch, install)
        assertNotNull(EndUser.find(install, "Front gate")) // the automation, found by the board's access id
        EndUser.tap(launch, "CONFIRM")
        assertNotNull(EndUser.find(install, "● Report"))
        val installed = launch.cloud.store().children("devices").single { it.has("publicKey") && it.get("serialNumber").asString == "SN0001" }
        assertEquals(installed.get("id"), launch.cloud.store().get("access-points/ap1")!!.getAsJsonObject("device").get("id"))
    }

    /** A new board (no access id) shows the board-replacement banner; its Replace opens the edit screen, whose link to the board in range starts the replacement: the board, checked, is given the cloud's new access id and its component is asked for (the Replace dialog, opened here, with the cloud holding [controlBoardType]). Returns the board. */
    private fun openBoardReplacement(): AccessPointController.AccessPoint {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"accessId\":\"A1\"", "\"components\":[{\"id\":\"cb1\",\"type\":\"CONTROL_BOARD\",\"serialNumber\":\"B1\",\"active\":true}]"), GARAGE, controlBoardType, nearby = true)
        val board = AccessPointController.ofAccessPoint("ap1")!!.accessPoints[1]!!.apply { accessId = null; installed = true }
        EndUser.tap(launch, "Front gate")
        Screens.tap(launch, "Replace board")
        assertTrue(AppLaunch.fragments(launch.current()).any { it is BoardReplacementDialogFragment })
        Screens.tap(launch, "Continue")
        val popover = AppLaunch.fragments(launch.current()).filterIsInstance<AccessPointPopoverFragment>().single()
        assertEquals(newAccessId(), popover.viewModel.boardReplacementInfo!!.new.accessId)
        assertTrue(AppLaunch.fragments(launch.current()).any { it is AddComponentFragment })
        return board
    }

    private fun newAccessId() = launch.cloud.store().children("access-ids").single().get("accessId").asString

    /** The Replace dialog's field of that id. */
    private fun field(id: Int) = AppLaunch.tappable(AppLaunch.named(Screens.views(launch).last { it.id == id }.findViewById<EditText>(R.id.edit_text)!!))

    /** The edit screen saved, the replacement ends: the cloud and the board hold the new access id, and the new board ([row]: serial number · brand · model) is in the cloud's components and in the components reopened. */
    private fun endReplacement(board: AccessPointController.AccessPoint, row: String) {
        launch.toolbarItem(R.id.done)
        assertNotNull(EndUser.find(ShadowDialog.getLatestDialog().window!!.decorView, "The components were replaced."))
        assertEquals(newAccessId(), launch.cloud.store().get("access-points/ap1")!!.get("accessId").asString)
        assertEquals(newAccessId(), board.accessId)
        val components = launch.cloud.store().get("access-points/ap1")!!.getAsJsonArray("components").map { it.asJsonObject }
        assertTrue(components.toString(), components.any { c -> listOf("serialNumber", "brand", "model").joinToString(" · ") { c.get(it)?.asString.orEmpty() } == row })
        Screens.tap(launch, "OK")
        launch.current().onBackPressed()
        Screens.tap(launch, "Yes") // the screen, left open after a replacement, still counts it as a change
        assertTrue(launch.current() is AccessPointDetailsActivity)
        launch.toolbarItem(R.id.edit)
        assertNotNull(Screens.find(launch, row))
    }

    /** The new board entered by hand and replaced. */
    @Test
    fun aNewBoardIsReplacedFromItsBanner() {
        val board = openBoardReplacement()
        listOf(R.id.text_view_message, R.id.button_search).forEach { AppLaunch.tappable(Screens.views(launch).last { view -> view.id == it }) }
        listOf(R.id.edit_text_product_code to "B2", R.id.edit_text_brand to "FAAC", R.id.edit_text_model to "E124").forEach { (id, value) -> field(id).setText(value) }
        Screens.tap(launch, "Replace")
        endReplacement(board, "B2 · FAAC · E124")
    }

    /** In the Replace dialog, Search looks the typed product code up in the cloud: one of no component type is not recognized, in the app's words; a known one fills brand and model, and the board so replaced ends the replacement. */
    @Test
    fun aTypedProductCodeIsSearched() {
        val board = openBoardReplacement()
        val search = { code: String -> field(R.id.edit_text_product_code).setText(code); Screens.tap(launch, R.id.button_search) }
        search("000000")
        assertTrue(Screens.texts(launch).contains("The product code 000000 was not recognised."))
        Screens.tap(launch, "OK")
        search("790284")
        assertEquals(listOf("FAAC", "Logic board"), listOf(R.id.edit_text_brand, R.id.edit_text_model).map { field(it).text.toString() })
        Screens.tap(launch, "Replace")
        endReplacement(board, "790284 · FAAC · Logic board")
    }

    /** The new board's code scanned in the Replace dialog: recognized (a component of its type), it takes the old board's place in the automation's components, and the replacement ends. */
    @Test
    fun aNewBoardIsReplacedByScanningItsCode() {
        val board = openBoardReplacement()
        Scanner.scan(launch, "7902840042", Screens.views(launch).last { it.id == R.id.scanner_view }.rootView)
        assertTrue(AppLaunch.fragments(launch.current()).none { it is AddComponentFragment })
        assertNotNull(Screens.find(launch, "7902840042 · FAAC · Logic board")) // the new board, in the automation's components (scrolled to)
        endReplacement(board, "7902840042 · FAAC · Logic board")
    }

    @Test
    fun aPhotoOfTheAutomationIsTakenAndUploaded() {
        launch = EndUser.open(FRONT_GATE, GARAGE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val details = EndUser.tap(launch, "Front gate")
        AppLaunch.tappable(AppLaunch.fragments(details).first { it is ImageHolderFragment }.requireView()).performClick()
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        AppLaunch.tappable(launch.settle().findViewById<View>(R.id.camera_capture_button)!!).performClick()
        assertTrue(launch.settle() is AccessPointDetailsActivity)
        assertEquals(1, launch.cloud.store().children("access-points/ap1/pictures").size)
    }

    @Test
    fun newlySharedAutomationsAreReviewedAtTheStart() {
        launch = EndUser.open(FRONT_GATE, GARAGE, "access-points/new/ap2" to GARAGE.second)
        assertTrue(launch.current() is AccessPointsNewActivity)
        assertTrue(EndUser.tap(launch, "Garage") is AccessPointDetailsActivity)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCommandTappedBeforePairingAsksToPair() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"end-user-manager\"]", "\"end-user-medium\"],\"online\":true"), GARAGE, "command-groups/g1" to """{"id":"g1","description":"Main","position":1}""",
            "access-points/ap1/commands/c1" to """{"id":"c1","code":1,"userDescription":"Open","description":"Open","class":"g1","permissions":["end-user-medium"]}""")
        EndUser.tap(launch, "Front gate")
        val details = EndUser.tap(launch, "Open")
        assertTrue(AppLaunch.fragments(details).any { it is PairNeededFragment })
        assertNotNull(EndUser.find(ShadowDialog.getLatestDialog().window!!.decorView, "Your phone is not paired with this automation's device yet."))
    }

    /** The cloud reaches only a board connected to it: the Front gate's board, out of Bluetooth range, leaves the broker while its details show; Open, sent through the cloud, reaches no device and nothing comes back. */
    @Test
    fun aCommandThroughTheCloudReachesNoBoardOffIt() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"end-user-manager\"]", "\"end-user-manager\",\"end-user-medium\"],\"online\":true"), GARAGE, "command-groups/g1" to """{"id":"g1","description":"Main","position":1}""",
            "access-points/ap1/commands/c1" to """{"id":"c1","code":1,"userDescription":"Open","description":"Open","class":"g1","permissions":["end-user-medium"]}""", nearby = true)
        DeviceStandIns.clear() // out of range
        EndUser.tap(launch, "Front gate")
        launch.cloud.store().merge("access-points/ap1", JsonParser.parseString("""{"online":false}""").asJsonObject) // its board left the broker
        EndUser.tap(launch, "Open")
        assertEquals(listOf<Int>(), AccessPointController.ofAccessPoint("ap1")!!.accessPoints[1]!!.commandsRun)
        assertTrue("Open sent to Front gate." !in Screens.texts(launch)) // no result: the progress ends with no message
    }

    @Test
    fun theAutomationIsRenamed() {
        launch = EndUser.open(FRONT_GATE, GARAGE, nearby = true)
        EndUser.tap(launch, "Front gate")
        val edit = launch.toolbarItem(R.id.edit)
        AppLaunch.named(edit.findViewById<HeaderAndEditTextView>(R.id.edit_text_name)!!).editText.setText("Main gate")
        edit.onBackPressed() // with a change, Back asks first
        Screens.tap(launch, "Stay here")
        assertTrue(launch.current() is EditItemActivity)
        launch.toolbarItem(R.id.done)
        assertEquals("Main gate", launch.cloud.store().get("access-points/ap1")!!.get("name").asString)
        assertTrue(launch.current() is AccessPointDetailsActivity)
        assertNotNull(EndUser.find(launch.current(), "Main gate"))
        launch.current().onBackPressed()
        assertTrue(launch.settle() is DashboardActivity)
        assertNotNull(EndUser.find(launch.current(), "Main gate"))
    }

    /** Edit -> its place: the form holds the end user's fields only (name, address and same-as-the-place, place, time zone, opening when near), the field shows the automation's place; renamed and moved to another one, it shows by its new name, and each place counts its automations. */
    @Test
    fun theAutomationIsRenamedAndMovedToAnotherPlace() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"placeId\":\"p1\"", "\"placeId\":\"p1\",\"place\":${EndUser.HOME.second}").replace("\"end-user-manager\"]", "\"end-user-manager\",\"end-user-medium\"]"),
            GARAGE, EndUser.HOME, "places/p2" to EndUser.HOME.second.replace("p1", "p2").replace("Home", "Office"))
        EndUser.tap(launch, "Front gate")
        val edit = launch.toolbarItem(R.id.edit)
        assertEquals(listOf(R.id.edit_text_name, View.NO_ID, R.id.auto_complete_address, R.id.auto_complete_place, R.id.spinner_time_zones, R.id.switch_same_address),
            Screens.views(launch).filterIsInstance<HeaderView>().map { it.id }) // View.NO_ID: "Open only when near"
        assertEquals(listOf("Automation", "Front gate", "Place", "Home"), Screens.views(launch).filter { it.id == R.id.text_view_title || it.id == R.id.text_view_hint }.take(4).map { (it as TextView).text.toString() })
        val place = edit.findViewById<HeaderAndAutoCompleted>(R.id.auto_complete_place)!!
        assertEquals("Home - Home", place.binding.textViewSelectedItem.text.toString()) // its type, then its name
        AppLaunch.tappable(AppLaunch.named(place)).performClick()
        launch.settle()
        Screens.tap(launch, "Home - Office")
        assertEquals("Home - Office", place.binding.textViewSelectedItem.text.toString())
        AppLaunch.named(edit.findViewById<HeaderAndEditTextView>(R.id.edit_text_name)!!).editText.setText("Main gate")
        launch.toolbarItem(R.id.done)
        assertEquals("p2", launch.cloud.store().get("access-points/ap1")!!.get("placeId").asString)
        assertEquals(listOf(0, 1), listOf("p1", "p2").map { launch.cloud.store().get("places/$it")!!.get("accessPointListCount").asInt })
        assertNotNull(EndUser.find(launch.current(), "Main gate"))
        launch.current().onBackPressed()
        assertTrue(launch.settle() is DashboardActivity)
        assertNotNull(EndUser.find(launch.current(), "Main gate"))
    }

    /** The edit screen sends no automation without a name, and tells of a save that the cloud refuses, leaving the name as it was. */
    @Test
    fun anAutomationWithoutANameOrRefusedByTheCloudIsNotSaved() {
        launch = EndUser.open(FRONT_GATE, GARAGE, nearby = true)
        EndUser.tap(launch, "Front gate")
        val edit = launch.toolbarItem(R.id.edit)
        val name = AppLaunch.named(edit.findViewById<HeaderAndEditTextView>(R.id.edit_text_name)!!).editText
        val save = { launch.toolbarItem(R.id.done); ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString() }
        name.setText("")
        assertEquals("Please fill in the missing fields.", save())
        launch.cloud.route("PUT", "access-points/ap1") { CloudServer.Reply.error(500, "generic-service-error", "down") }
        name.setText("Main gate")
        assertEquals("down", save())
        assertTrue(launch.current() is EditItemActivity)
        assertEquals("Front gate", launch.cloud.store().get("access-points/ap1")!!.get("name").asString)
    }

    /** A shared automation (the user not its owner) is set to open only when near, within 300 m: its remote control settings reach the cloud. */
    @Test
    fun aSharedAutomationIsSetToOpenOnlyWhenNear() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replaceFirst("{", """{"street":"Via Roma","civicNumber":"1","zipCode":"20121","city":"Milano","addressCountry":"IT","latitude":45.46,"longitude":9.19,""").replace("\"end-user-manager\"]", "\"end-user-medium\"]"), GARAGE, EndUser.HOME)
        EndUser.tap(launch, "Front gate")
        launch.toolbarItem(R.id.edit)
        EndUser.tap(launch, "Open only when near")
        val bar = Screens.views(launch).filterIsInstance<SeekBar>().single()
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 300, true)
        launch.toolbarItem(R.id.done)
        val settings = launch.cloud.store().get("access-points/ap1")!!.getAsJsonObject("remoteControlSettings")
        assertEquals(listOf("true", "300"), listOf(settings.get("enabled").asString, settings.get("distance").asString))
    }

    /** "Open only when near" stays off, with a warning, for an automation without an address, and while location services are off. */
    @Test
    fun openingOnlyWhenNearNeedsAnAddressAndLocationServices() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"end-user-manager\"]", "\"end-user-medium\"]"), GARAGE)
        EndUser.tap(launch, "Front gate")
        val edit = launch.toolbarItem(R.id.edit)
        val warning = { EndUser.tap(launch, "Open only when near"); ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString() }
        assertEquals("Set the automation's address to use automatic opening.", warning())
        shadowOf(edit.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertEquals("Turn on location services to use automatic opening.", warning())
        assertTrue(Screens.views(launch).none { it is SeekBar })
    }

    /** Details -> Settings, which link the board the phone is paired with: Disconnect closes the link and offers Connect; Connect links again. */
    @Test
    fun theDeviceSettingsDisconnectAndConnectAgain() {
        launch = EndUser.open(FRONT_GATE, GARAGE, nearby = true)
        pairedBoard()
        EndUser.tap(launch, "Front gate")
        val toolbar = launch.toolbarItem(R.id.settings).findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Disconnect", toolbar.menu.findItem(R.id.connect).title)
        assertEquals(1, openLinks().size)
        launch.toolbarItem(R.id.connect)
        assertEquals("Connect", toolbar.menu.findItem(R.id.connect).title)
        assertEquals(0, openLinks().size)
        launch.toolbarItem(R.id.connect)
        assertEquals("Disconnect", toolbar.menu.findItem(R.id.connect).title)
        assertEquals(1, openLinks().size)
    }

    /** Details linked -> Settings: Back keeps the details' link; the settings' Disconnect closes it and offers Connect; back on the details, no error and a new link. */
    @Test
    fun theDeviceSettingsDisconnectTheLinkTheDetailsHold() {
        launch = EndUser.open(FRONT_GATE, GARAGE, nearby = true)
        pairedBoard()
        val details = EndUser.tap(launch, "Front gate")
        launch.toolbarItem(R.id.connect)
        launch.toolbarItem(R.id.settings).onBackPressed()
        assertEquals("Disconnect" to 1, bar(launch.settle()) to openLinks().size)
        val settings = launch.toolbarItem(R.id.settings)
        launch.toolbarItem(R.id.connect)
        assertEquals("Connect" to 0, bar(settings) to openLinks().size)
        settings.onBackPressed()
        assertEquals(details, launch.settle())
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals("Disconnect" to 1, bar(details) to openLinks().size) // the offline automation's details link again as they resume
    }

    /** Details linked, the board unheard past 15 s closes the link; heard again, the details' Connect links and Open reaches the board over Bluetooth, and the device settings' Connect links too. */
    @Test
    fun aLinkLostWhileTheBoardIsUnheardLinksAgainOnceItIsHeard() {
        openFrontGateWithItsOpenCommand()
        val board = pairedBoard()
        val details = EndUser.tap(launch, "Front gate")
        launch.toolbarItem(R.id.connect)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the scan drops the board unheard for 15 s
        openLinks().forEach { shadowOf(it).notifyDisconnection("AA:BB:CC:DD:EE:01") } // and the board closes the link
        launch.settle()
        DeviceStandIns.advertise(board, "AA:BB:CC:DD:EE:01") // heard again
        launch.toolbarItem(R.id.connect)
        assertEquals("Disconnect" to 1, bar(details) to openLinks().size)
        EndUser.tap(launch, "Open")
        assertEquals(listOf(7), board.accessPoints[1]!!.commandsRun)
        val settings = launch.toolbarItem(R.id.settings)
        launch.toolbarItem(R.id.connect) // the settings' Disconnect, then Connect
        launch.toolbarItem(R.id.connect)
        assertEquals("Disconnect" to 1, bar(settings) to openLinks().size)
    }

    private fun openFrontGateWithItsOpenCommand() {
        launch = EndUser.open(FRONT_GATE.first to FRONT_GATE.second.replace("\"end-user-manager\"]", "\"end-user-manager\",\"end-user-basic\"]"), GARAGE, "command-groups/g1" to """{"id":"g1","description":"Main","position":1}""",
            "access-points/ap1/commands/c1" to """{"id":"c1","code":7,"userDescription":"Open","description":"Open","class":"g1","permissions":["end-user-manager"]}""", nearby = true)
    }

    /** The board in reach, with the phone paired with it. */
    private fun pairedBoard() = DeviceStandIns.controllerAt("AA:BB:CC:DD:EE:01").apply { addToWhitelist("u-1", SCSecKeysManager.getUserPublicKey()) }
        .also { UuidmStorage.save(Device(serialNumber = "SN0001"), DeviceUuidmAndPuKey(it.publicKey, "u-1")) }

    private fun bar(activity: android.app.Activity) = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.connect).title.toString()

    private fun openLinks() = shadowOf(DeviceStandIns.bluetoothOn().getRemoteDevice("AA:BB:CC:DD:EE:01")).bluetoothGatts.filter { !shadowOf(it).isClosed }
}
