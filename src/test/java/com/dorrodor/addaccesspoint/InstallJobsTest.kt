package com.dorrodor.addaccesspoint

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointRequest
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.EndUser
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.timeband.Screens
import com.dorrodor.menu.Screens as Menu
import com.dorrodor.users.Users
import com.google.android.material.tabs.TabLayout
import com.dorrodor.utils.Settings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.leinardi.android.speeddial.SpeedDialView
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Installing a new automation as an end user, from the dashboard's '+' and the device's QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccessPointGattShadow::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstallJobsTest {
    private lateinit var launch: AppLaunch
    private val security = SCSDKSecurity.getInstance()
    private val cryptoKey = security.generatePSKEncryptionKey()
    private val device = AccessPointController("SN0031").apply { addAccessPoint(1, null, null).available = true; psk = security.generatePSK() }

    @After
    fun stop() {
        DeviceStandIns.clear()
        launch.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aNewAutomationIsInstalledThroughEveryStep() { install() }

    /** A new user, with no automation yet (and Bluetooth off), taps the dashboard's '+': the code scanner opens, its instructions below it. */
    @Test
    fun aUserWithNoAutomationTapsThePlusToAddOne() {
        launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertNotNull(EndUser.find(launch.current(), "No access points yet"))
        AppLaunch.tappable(launch.current().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab).performClick()
        val scanner = launch.settle()
        assertTrue(scanner is InstallActivity)
        assertTrue(AppLaunch.tappable(scanner.findViewById<TextView>(R.id.text_view_message)!!).text.startsWith("Scan the QR code"))
    }

    /** Installed, the automation is the user's to use, a smart one (one added as non-smart stays not smart): its details show its commands (one the cloud holds for it, which runs on the device), Connect, Timer profiles and Radio transmitters, and its users, the user its manager; with its board off the broker, Connect links and the command reaches the board over Bluetooth. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theInstalledAutomationIsUsedByItsManager() {
        val saved = install()
        val id = saved.get("id").asString
        assertFalse(JWServicesFactory.AccessAutomation.accessPointService.insertNonDorroDorPoint(AccessPointRequest.Builder().name("Shed door").build()).blockingGet().item!!.isSmart)
        Screens.put(launch, "command-groups/g1", """{"id":"g1","description":"Main","position":1}""")
        Screens.put(launch, "access-points/$id/commands/c1", """{"id":"c1","code":7,"boardType":"board","firmwareVersion":"4.0","userDescription":"Open","description":"Open","class":"g1","permissions":["end-user-medium","end-user-manager"]}""")
        launch.cloud.store().merge("access-points/$id", JsonParser.parseString("""{"radioInfo":{"hasRadio":true,"data":{"radioType":"OLD_STYLE","maxRtx":100,"maxIdxOnAp":99}}}""").asJsonObject) // its board's radio, as the cloud knows it
        Screens.put(launch, "access-points/$id/radio-configuration", """{"name":"Radio","supported":true,"radioType":"OLD_STYLE"}""")
        AppLaunch.tappable(launch.current().findViewById<View>(R.id.button_go_to_dashboard)!!).performClick()
        launch.settle()
        EndUser.tap(launch, "Back gate")
        assertTrue(launch.moreOptions().containsAll(listOf("Timer profiles", "Radio transmitters")))
        EndUser.tap(launch, "Open") // through the cloud, to the device the automation was installed on
        assertEquals(listOf(7), device.accessPoints[1]!!.commandsRun)
        launch.current().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        launch.settle()
        assertNotNull(Screens.view(Users.row(launch, "You")!!, "USER MANAGER")) // the user's own row
        device.broker[0] = null
        launch.cloud.store().merge("access-points/$id", JsonParser.parseString("""{"online":false}""").asJsonObject) // its board left the broker
        launch.current().onBackPressed()
        launch.settle()
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:31") // next to the board
        val bar = EndUser.tap(launch, "Back gate").findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Disconnect", bar.menu.findItem(R.id.connect).title) // offline, the details link the board by themselves
        launch.toolbarItem(R.id.connect)
        launch.toolbarItem(R.id.connect) // Disconnect, then Connect again
        assertEquals("Disconnect", bar.menu.findItem(R.id.connect).title)
        EndUser.tap(launch, "Open") // over Bluetooth
        assertEquals(listOf(7, 7), device.accessPoints[1]!!.commandsRun)
    }

    /** Wi-Fi picked for the device: its row opens the Wi-Fi set-up, where the user types a network and its password; saved, the device takes it. */
    @Test
    fun theDeviceIsSetUpOnAWiFiNetworkTypedByHand() {
        openTheNetworkStep()
        AppLaunch.tappable(AppLaunch.named(launch.current().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView)).performClick()
        launch.settle()
        listOf("Wi-Fi", "Proceed").forEach { EndUser.tap(launch, it, ShadowDialog.getLatestDialog().window!!.decorView) }
        EndUser.tap(launch, "OK", ShadowDialog.getLatestDialog().window!!.decorView) // the device took the mode
        val network = launch.current().findViewById<ViewGroup>(R.id.view_network_setup)!!
        AppLaunch.tappable((0 until network.childCount).map { network.getChildAt(it) }.single { it is TextView && it.hint?.toString() == "Wi-Fi" }).performClick()
        launch.settle()
        val wifi = ShadowDialog.getLatestDialog().window!!.decorView
        EndUser.tap(launch, "Manual", wifi)
        AppLaunch.tappable(AppLaunch.named(wifi.findViewById<HeaderAndEditTextView>(R.id.edit_text_ssid)!!.editText)).setText("Home net")
        EndUser.tap(launch, "Continue", wifi)
        AppLaunch.tappable(AppLaunch.named(wifi.findViewById<HeaderAndEditTextView>(R.id.edit_text_password)!!.editText)).setText("pw-12345")
        EndUser.tap(launch, "OK", wifi)
        assertNotNull(EndUser.find(launch.current(), "Home net")) // the network chosen, on its row
        launch.toolbarItem(R.id.done)
        EndUser.tap(launch, "Continue", ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(NetworkMode.WIFI, device.networkMode)
        assertEquals("Home net", device.wifi.ssid)
    }

    /** The network modes open in the app's popup: a window of its own, not one floating with a title bar. */
    @Test
    fun theNetworkModesOpenInTheAppsPopup() {
        openTheNetworkStep()
        AppLaunch.tappable(AppLaunch.named(launch.current().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView)).performClick()
        launch.settle()
        assertFalse(ShadowDialog.getLatestDialog().window!!.isFloating)
    }

    /** Turned while the new automation is configured, the install is built again and shows its device step. */
    @Test
    fun theInstallTurnedWhileAnAutomationIsConfiguredShowsTheDeviceAgain() {
        openTheNetworkStep()
        EndUser.chooseEthernet(launch, launch.current())
        assertNotNull(EndUser.find(launch.current(), "● Automation 1"))
        launch.current().recreate()
        val install = launch.settle()
        assertTrue(install is InstallActivity)
        assertNotNull(EndUser.find(install, "SN0031"))
    }

    /** Anna, signed in, with the new device SN0031 in range: '+' -> its code -> the network step. */
    private fun openTheNetworkStep() {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        put("devices/dev-31", mapOf("id" to "dev-31", "serialNumber" to "SN0031", "cryptoKey" to cryptoKey, "status" to "new"))
        put("access-point-types/t1", mapOf("id" to "t1", "category" to "GATE", "boardType" to "board", "configuration" to "config", "firmware" to "4.0")) // its board's type, open to end users
        listOf(EndUser.FRONT_GATE, EndUser.GARAGE).forEach { launch.cloud.store().put(it.first, JsonParser.parseString(it.second).asJsonObject) }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:31")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch.openLauncher()
        AppLaunch.tappable(launch.current().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab).performClick()
        launch.settle()
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "dev-31", "SN0031"))
        val modes = launch.current().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!
        repeat(10) { if (ReflectionHelpers.getField<List<*>>(modes, "items").size < 2) launch.settle() } // until the device's network modes have come (a second after its status)
    }

    private fun install(): JsonObject {
        openTheNetworkStep()
        listOf("SN0031", "4.0").forEach { assertNotNull(it, EndUser.find(launch.current(), it)) } // the device read over Bluetooth: its serial number, its firmware
        EndUser.chooseEthernet(launch, launch.current())
        assertEquals(NetworkMode.ETHERNET, device.networkMode)
        val installed = launch.cloud.store().find("devices", "serialNumber", "SN0031").single() // the registered device, installed in place
        assertEquals("dev-31", installed.get("id").asString)
        assertTrue(installed.has("publicKey"))
        assertNotNull(device.accessPoints[1]!!.accessId) // the cloud's new access id
        assertNotNull(EndUser.find(launch.current(), "● Automation 1"))
        assertNotNull(EndUser.find(launch.current(), "config")) // its board's configuration, read over Bluetooth
        listOf("Automation", "Gps", "CONFIRM").forEach { assertTrue(it, AppLaunch.textContrast(EndUser.find(launch.current(), it) as TextView) >= 4.5) } // the box's title clear of its border, the buttons' labels read
        AppLaunch.tappable(AppLaunch.named(launch.current().findViewById<HeaderAndEditTextView>(R.id.edit_text_name)!!.editText)).setText("Back gate")
        EndUser.tap(launch, "CONFIRM")
        val saved = launch.cloud.store().children("access-points").single { it.get("name").asString == "Back gate" }
        assertEquals(device.accessPoints[1]!!.accessId, saved.get("accessId").asString) // saved in the cloud on the new device
        assertEquals("SN0031", saved.getAsJsonObject("device").get("serialNumber").asString)
        assertNotNull(device.broker[0]) // the device is given the cloud's broker
        assertNotNull(EndUser.find(launch.current(), "● Report"))
        assertNotNull(EndUser.find(launch.current(), "Connected to the cloud")) // the device reports it reached the cloud with its broker
        assertTrue(launch.cloud.store().get("access-points/${saved.get("id").asString}").get("online").asBoolean)
        return saved
    }

    /** '+' -> the code of the installed Orchard gate's device -> pair as its manager: the user becomes its manager (the installer a full user), its details show what a manager sees. */
    @Test
    fun theUserBecomesTheManagerOfAnInstalledAutomationFromItsCode() {
        scanInstalled()
        val choice = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(EndUser.find(choice, "How do you want to use Orchard gate?"))
        EndUser.tap(launch, "Make me user manager", choice)
        val user = Settings.get(RuntimeEnvironment.getApplication()).user.scId
        val entries = launch.cloud.store().children("access-points/ap32/whitelist").associate { it.get("userId").asString to it.get("permissions").toString() }
        assertEquals(mapOf("u-installer" to "[\"end-user-full\",\"end-user-medium\",\"end-user-basic\"]", user to "[\"end-user-manager\",\"end-user-full\",\"end-user-medium\",\"end-user-basic\"]"), entries)
        EndUser.tap(launch, "OK", ShadowDialog.getLatestDialog().window!!.decorView) // paired: back to the automations
        val details = EndUser.tap(launch, "Orchard gate")
        listOf("Commands", "Users").forEach { assertNotNull(it, EndUser.find(details, it)) }
    }

    /** '+' -> a code with the Orchard gate device's serial number but another device's key: the device refuses the phone, the user gets no entry. */
    @Test
    fun theCodeOfAnotherDeviceIsRefused() {
        scanInstalled(security.generatePSK())
        assertNotNull(EndUser.find(ShadowDialog.getLatestDialog().window!!.decorView, "The phone could not be added to the device."))
        assertEquals(listOf("u-installer"), launch.cloud.store().children("access-points/ap32/whitelist").map { it.get("userId").asString })
    }

    /** The installer, on the same phone, goes to the dashboard after the install and scans the device's code again: one offer, no error. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theInstallerScanningTheCodeAgainIsOfferedItOnce() {
        install()
        AppLaunch.tappable(launch.current().findViewById<View>(R.id.button_go_to_dashboard)!!).performClick()
        launch.settle()
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:31") // still in range
        AppLaunch.tappable(launch.current().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab).performClick()
        launch.settle()
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "dev-31", "SN0031"))
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        assertEquals(1, shown.count { EndUser.find(it, "How do you want to use Back gate?") != null })
        assertEquals(0, shown.count { EndUser.find(it, "Error") != null })
    }

    /** After the install, a second user logs in on the phone and pairs as manager from the device's code, while the cloud also holds an automation with no device that is listed first. */
    @Test
    fun aSecondUserBecomesTheManagerOfTheAutomationInstalledThroughTheApp() {
        val saved = install()
        put("access-points/0", mapOf("id" to "0", "name" to "Loading bay", "isSmart" to true, "installationStatus" to "INSTALLED")) // no device; its id sorts first
        val ben = launch.cloud.accounts().addUser("ben@example.com", "Secret-456").get("id").asString
        launch.cloud.store().merge("users/$ben", JsonParser.parseString("""{"firstName":"Ben","lastName":"Bianchi","country":"IT"}""").asJsonObject)
        launch.current().findViewById<View>(R.id.button_go_to_dashboard)!!.performClick()
        launch.settle()
        Menu.menu(launch, R.string.menu_item_settings)
        listOf("Account", "Log out", "Skip").forEach { Menu.tap(launch, it) }
        Menu.consent(launch)
        Menu.tap(launch, "Standard login")
        Menu.type(launch, R.id.login_form_email, "ben@example.com")
        Menu.type(launch, R.id.login_form_password, "Secret-456")
        Menu.tap(launch, "Log in") // Ben, on the same phone
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:31")
        launch.current().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab.performClick()
        launch.settle()
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "dev-31", "SN0031"))
        EndUser.tap(launch, "Make me user manager", ShadowDialog.getLatestDialog().window!!.decorView)
        val entry = launch.cloud.store().children("access-points/${saved.get("id").asString}/whitelist").single { it.get("userId").asString == ben }
        assertTrue(entry.get("permissions").toString(), entry.get("permissions").toString().contains("end-user-manager"))
        assertTrue(device.whitelist.containsKey(entry.getAsJsonArray("uuidmAndPublicKeys")[0].asJsonObject.get("uuidm").asString)) // the device holds the key the cloud lists
    }

    /** The installed Orchard gate's device (SN0032) in range and online, its installer its manager, the special key the install left in the cloud; '+' -> its code ([otherPsk] in it). */
    private fun scanInstalled(otherPsk: ByteArray? = null) {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        val installed = AccessPointController("SN0032").apply { addAccessPoint(1, "A32", null).installed = true; psk = security.generatePSK() }
        put("devices/dev-32", mapOf("id" to "dev-32", "serialNumber" to "SN0032", "cryptoKey" to cryptoKey))
        put("devices/dev-32/special-key", mapOf("items" to installed.specialKey))
        put("access-points/ap32", mapOf("id" to "ap32", "name" to "Orchard gate", "isSmart" to true, "online" to true, "accessIdx" to 1, "accessId" to "A32",
            "installationStatus" to "INSTALLED", "deviceId" to "dev-32", "device" to mapOf("id" to "dev-32", "serialNumber" to "SN0032")))
        put("access-points/ap32/whitelist/wl-0", mapOf("id" to "wl-0", "accessPointId" to "ap32", "userId" to "u-installer", "permissions" to listOf("end-user-manager")))
        put("access-points/ap2", mapOf("id" to "ap2", "name" to "Garage", "isSmart" to true, "installationStatus" to "INSTALLED", "deviceId" to "dev-2"))
        DeviceStandIns.advertise(installed, "AA:BB:CC:DD:EE:32")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppLaunch.tappable(launch.openLauncher().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab).performClick()
        launch.settle()
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(otherPsk ?: installed.psk, cryptoKey), "dev-32", "SN0032"))
    }

    private fun put(path: String, document: Map<String, Any?>) = launch.cloud.store().put(path, JsonParser.parseString(Gson().toJson(document)).asJsonObject)
}
