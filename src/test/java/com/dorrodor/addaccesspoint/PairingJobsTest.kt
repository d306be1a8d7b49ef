package com.dorrodor.addaccesspoint

import android.Manifest
import android.view.View
import android.widget.TextView
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.EndUser
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.addaccesspoint.view.ScanCodeFragment
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.countryconfig.CountryConfigPermissions
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.UuidmStorage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.leinardi.android.speeddial.SpeedDialView
import com.obmebex.sdk.security.SCSDKSecurity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pairing the phone with an installed automation the user manages, from its details and the device's QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccessPointGattShadow::class])
class PairingJobsTest {
    /**
     * Assigned at the start of every test, either in openPairing or directly; stop reads it
     * unconditionally.
     */
    private lateinit var launch: AppLaunch
    private val security = SCSDKSecurity.getInstance()
    /**
     * The same bytes are seeded as the cryptoKey of devices/dev-1 and used to encrypt the key
     * carried in each code, which ties the scanned code to that document.
     */
    private val cryptoKey = security.generatePSKEncryptionKey()
    /**
     * Serial SN0001 and access index 1 match the seeded device and ap1 documents (accessIdx 1);
     * its whitelist is what the assertions read for the phone's uuidm.
     */
    private val device = AccessPointController("SN0001").apply { addAccessPoint(1, "ap1", null).installed = true }

    @After
    fun stop() {
        // Removes this test's advertised controller, so the next test's Bluetooth scan finds only
        // what that test advertises.
        DeviceStandIns.clear()
        launch.stop()
    }

    @Test
    fun thePhoneIsPairedWithThePreSharedKeyOfTheQrCode() {
        // openPairing's default permission, end-user-manager, is the one asked for the pre-shared
        // key.
        device.psk = security.generatePSK()
        openPairing()
        scan(qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey)))
        // Looks up the uuidm the app stored for the device by its serial; !! fails the test if
        // pairing stored none.
        val uuidm = UuidmStorage[Device(serialNumber = "SN0001")]!!.uuidm
        assertTrue(device.whitelist.containsKey(uuidm)) // ADD_ME, sealed with the code's key, was taken
        // Entry wl-1 was seeded holding only other-phone's key, so this phone's mobile id can
        // appear only if pairing added it.
        val keys = launch.cloud.store().get("access-points/ap1/whitelist/wl-1").getAsJsonArray("uuidmAndPublicKeys").toString()
        assertTrue(keys.contains(SCSecKeysManager.getMobileId()))
        assertTrue(EndUser.find(launch.current(), "Your phone is paired with the automation.") != null)
    }

    @Test
    fun anInvitedUserIsPairedThroughTheCloudWithTheOneTimeKeyOfTheQrCode() {
        device.otk = security.generateOTK()
        device.addToWhitelist("u-tmp", null) // the invitation's temporary uuidm
        // Permission end-user-full leads to the one-time key path; the extra device fields carry
        // the invitation's temporary uuidm and the device's public key.
        openPairing("end-user-full", "temporaryUuidm" to "u-tmp", "publicKey" to device.publicKey)
        scan(qrCode("otk", security.getEncryptedPSKForQR(device.otk, cryptoKey)))
        val uuidm = UuidmStorage[Device(serialNumber = "SN0001")]!!.uuidm
        assertTrue(device.whitelist.containsKey(uuidm)) // ADD_ME_WITH_OTK, sealed with the code's key, came through the cloud
        assertFalse(device.whitelist.containsKey("u-tmp"))
        assertTrue(EndUser.find(launch.current(), "Your phone is paired with the automation.") != null) // the whitelist sync in range opened the link under that uuidm
    }

    @Test
    fun theQrCodeOfAnotherDeviceIsRefused() {
        device.psk = security.generatePSK()
        openPairing()
        // The code names SN0002, while the cloud document and the advertised device both say
        // SN0001, so the error names the code's serial.
        scan(qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "SN0002"))
        assertEquals("The device's serial number is not SN0002.", launch.current().findViewById<TextView>(R.id.text_view_error)!!.text.toString())
        // A refused code writes nothing, so the whitelist stays empty.
        assertTrue(device.whitelist.isEmpty())
    }

    @Test
    fun anInstalledAutomationIsAddedFromTheDashboardByItsQrCode() {
        device.psk = security.generatePSK()
        // Unlike openPairing, this test starts from the dashboard's speed dial rather than the
        // details screen, and ap1 is seeded without permissions or a whitelist.
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        Settings.get(RuntimeEnvironment.getApplication()).userCountryConfigPermissions = CountryConfigPermissions(true, false, true) // end users add, not install
        put("devices/dev-1", mapOf("id" to "dev-1", "serialNumber" to "SN0001", "cryptoKey" to cryptoKey))
        put("devices/dev-1/special-key", mapOf("items" to device.specialKey)) // as the install left it
        put("access-points/ap1", mapOf("id" to "ap1", "name" to "Front gate", "isSmart" to true, "accessIdx" to 1, "accessId" to "ap1",
            "installationStatus" to "INSTALLED", "deviceId" to "dev-1", "device" to mapOf("id" to "dev-1", "serialNumber" to "SN0001")))
        // ap2 refers to dev-2, which has neither a document nor an advertiser, so only ap1 can
        // match the scanned code's dev-1 and SN0001.
        put("access-points/ap2", mapOf("id" to "ap2", "name" to "Garage", "isSmart" to true, "installationStatus" to "INSTALLED", "deviceId" to "dev-2"))
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Clicking the speed dial's main button opens the scanner; settle follows each step so the
        // next lookup sees the screen it led to.
        AppLaunch.tappable(launch.openLauncher().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab).performClick()
        launch.settle()
        scan(qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey)))
        assertTrue(EndUser.find(launch.current(), "How do you want to use Front gate?") != null)
        EndUser.tap(launch, "Make me user manager")
        // The whitelist entry's id is created by the app, so it is found with children; single
        // also asserts that exactly one entry exists.
        val keys = launch.cloud.store().children("access-points/ap1/whitelist").single().getAsJsonArray("uuidmAndPublicKeys").toString()
        assertTrue(keys.contains(SCSecKeysManager.getMobileId()))
        assertTrue(device.whitelist.containsKey(UuidmStorage[Device(serialNumber = "SN0001")]!!.uuidm))
        assertTrue(EndUser.find(launch.current(), "Front gate") != null) // listed on the success screen
        EndUser.tap(launch, "Continue")
        assertTrue((launch.current() as AccessPointDetailsActivity).title.endsWith("Front gate")) // its details open
    }

    /** Turned on the pairing's result, the screen goes back to the code's scanner instead of crashing. */
    @Test
    fun theScreenTurnedOnThePairingsResultShowsTheScannerAgain() {
        device.psk = security.generatePSK()
        openPairing()
        scan(qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey)))
        // Recreates the activity while it shows the pairing result; the fragments of the activity
        // returned by settle are then checked.
        launch.current().recreate()
        assertTrue(AppLaunch.fragments(launch.settle()).last() is ScanCodeFragment)
    }

    @Test
    fun aCodeThatIsNotADevicesIsRefused() {
        openPairing()
        // Plain text that is not the Base64 JSON built by qrCode produces the generic failure
        // message rather than the serial-number message.
        scan("https://example.com/menu")
        assertEquals("Pairing failed. Please try again.", launch.current().findViewById<TextView>(R.id.text_view_error)!!.text.toString())
        assertTrue(device.whitelist.isEmpty())
    }

    /** The user ([permission]: a manager is asked for the pre-shared key, others for a one-time key) of Front gate, whose device has paired only another phone, asks to pair from its details. */
    private fun openPairing(permission: String = "end-user-manager", vararg deviceFields: Pair<String, Any>) {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        // The signed-in user's scId becomes the userId of wl-1, so that entry is this user's own.
        val user = Settings.get(RuntimeEnvironment.getApplication()).user.scId
        // mapOf keeps the last value for a repeated key, so deviceFields could also override any
        // of the fixed fields.
        put("devices/dev-1", mapOf("id" to "dev-1", "serialNumber" to "SN0001", "cryptoKey" to cryptoKey, *deviceFields))
        put("devices/dev-1/special-key", mapOf("items" to device.specialKey))
        put("access-points/ap1", mapOf("id" to "ap1", "name" to "Front gate", "isSmart" to true, "online" to true, "accessIdx" to 1, "accessId" to "ap1",
            "installationStatus" to "INSTALLED", "deviceId" to "dev-1", "permissions" to listOf(permission), "device" to mapOf("id" to "dev-1", "serialNumber" to "SN0001")))
        // The entry already holds another, authorized phone (u-0), so pairing has to add this
        // phone beside it rather than create the entry.
        put("access-points/ap1/whitelist/wl-1", mapOf("id" to "wl-1", "accessPointId" to "ap1", "userId" to user, "permissions" to listOf(permission),
            "uuidmAndPublicKeys" to listOf(mapOf("uuidm" to "u-0", "mobileId" to "other-phone", "isAuthorized" to true, "systemType" to "SIMPLY_CONNECT"))))
        // EndUser.GARAGE is a path paired with JSON text, parsed and stored as it is.
        EndUser.GARAGE.let { launch.cloud.store().put(it.first, JsonParser.parseString(it.second).asJsonObject) }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch.openLauncher()
        EndUser.tap(launch, "Front gate")
        EndUser.tap(launch, "Pair")
        // pairNeeded is called again before each tap, so each tap searches the dialog as it stands
        // after the previous tap settled.
        listOf("Proceed", "No", "Proceed").forEach { tapIn(pairNeeded(), it) }
    }

    /**
     * Takes the first PairNeededFragment among the current activity's fragments; the !! calls fail
     * unless it is showing as a dialog with a window.
     */
    private fun pairNeeded() = (AppLaunch.fragments(launch.current()).first { it is PairNeededFragment } as PairNeededFragment).dialog!!.window!!.decorView

    private fun tapIn(root: View, text: String) {
        var view: View? = find(root, text)!!
        // Climbs from the matching label to the nearest ancestor that has a click listener; if
        // there is none, view ends as null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        AppLaunch.tappable(view!!).performClick()
        launch.settle()
    }

    private fun find(view: View, text: String): View? {
        // Depth-first search in child order that returns the first match; only views that are
        // shown count, so hidden copies of a label are skipped.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Round-trips the map through Gson to get the JsonObject the store takes.
     */
    private fun put(path: String, document: Map<String, Any?>) = launch.cloud.store().put(path, JsonParser.parseString(Gson().toJson(document)).asJsonObject)

    /**
     * The device id is always dev-1; the serial defaults to the seeded SN0001.
     */
    private fun qrCode(type: String, key: ByteArray, serialNumber: String = "SN0001") = Scanner.qrCode(type, key, "dev-1", serialNumber)

    private fun scan(code: String) = Scanner.scan(launch, code)
}
