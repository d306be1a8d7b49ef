package com.dorrodor.accesspoint

import android.Manifest
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.addaccesspoint.Scanner
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.utils.Settings
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obmebex.sdk.security.SCSDKSecurity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The device settings of an automation, opened on the Bluetooth link that pairing the phone left open. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccessPointGattShadow::class])
class PairedDeviceSettingsJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() {
        DeviceStandIns.clear()
        launch.stop()
    }

    /** The settings read the network status over the link; after 20 s linked, Disconnect greys Connect (the scan dropped the board), and the board heard again, Connect links. */
    @Test
    fun theDeviceSettingsReadTheNetworkStatusOverTheLinkThatPairingOpened() {
        val security = SCSDKSecurity.getInstance()
        val cryptoKey = security.generatePSKEncryptionKey()
        val device = AccessPointController("SN0001").apply { addAccessPoint(1, "ap1", null).installed = true; psk = security.generatePSK() }
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        val user = Settings.get(RuntimeEnvironment.getApplication()).user.scId
        put("devices/dev-1", """{"id":"dev-1","serialNumber":"SN0001","cryptoKey":${Gson().toJson(cryptoKey)}}""")
        put("devices/dev-1/special-key", """{"items":${Gson().toJson(device.specialKey)}}""")
        put("access-points/ap1", """{"id":"ap1","name":"Front gate","isSmart":true,"online":true,"accessIdx":1,"accessId":"ap1","installationStatus":"INSTALLED",
            "deviceId":"dev-1","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN0001"}}""")
        put("access-points/ap1/whitelist/wl-1", """{"id":"wl-1","accessPointId":"ap1","userId":"$user","permissions":["end-user-manager"],
            "uuidmAndPublicKeys":[{"uuidm":"u-0","mobileId":"other-phone","isAuthorized":true,"systemType":"SIMPLY_CONNECT"}]}""")
        put(EndUser.GARAGE.first, EndUser.GARAGE.second)
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch.openLauncher()
        EndUser.tap(launch, "Front gate")
        EndUser.tap(launch, "Pair")
        listOf("Proceed", "No", "Proceed").forEach {
            EndUser.tap(launch, it, (AppLaunch.fragments(launch.current()).first { f -> f is PairNeededFragment } as DialogFragment).dialog!!.window!!.decorView)
        }
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "dev-1", "SN0001"))
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01") // the scan forgets a board unseen for 15 s
        EndUser.tap(launch, "Continue") // Continue opens the device's one automation, Front gate
        val settings = launch.toolbarItem(R.id.settings)
        assertEquals("Wi-Fi", settings.findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView.text.toString())
        val connect = { settings.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.connect) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) // linked for 20 s: the scan drops the board unheard for 15 s
        launch.toolbarItem(R.id.connect) // Disconnect
        assertFalse(connect().isEnabled) // Connect, greyed: the board is not heard
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01") // the board heard again
        launch.toolbarItem(R.id.connect)
        assertEquals("Disconnect", connect().title)
    }

    private fun put(path: String, json: String) = launch.cloud.store().put(path, JsonParser.parseString(json).asJsonObject)
}
