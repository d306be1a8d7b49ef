package com.dorrodor.networksetup

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.EndUser
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.UuidmStorage
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The device settings of an automation the phone was paired with, in Bluetooth range. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccessPointGattShadow::class])
class DeviceNetworkJobsTest {
    private lateinit var launch: AppLaunch
    private val device = AccessPointController("SN0041").apply { addAccessPoint(1, "ap41", null).installed = true }

    @After
    fun stop() {
        DeviceStandIns.clear()
        launch.stop()
    }

    @Test
    fun theDeviceIsSwitchedToEthernetFromItsSettings() {
        openSettings()
        val spinner = launch.current().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!
        assertEquals("Wi-Fi", spinner.spinnerTextView.text.toString()) // the device's network status, read over Bluetooth
        assertTrue(reads(launch.current().window.decorView)) // the fields' names and the checks in progress
        AppLaunch.tappable(AppLaunch.named(spinner.spinnerTextView)).performClick()
        launch.settle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(3, dialog.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount) // every mode laid out, none needs scrolling
        listOf("Ethernet", "Proceed").forEach { EndUser.tap(launch, it, dialog) }
        assertEquals(NetworkMode.ETHERNET, device.networkMode)
        assertEquals("Ethernet", spinner.spinnerTextView.text.toString())
        launch.current()!!.onBackPressed() // reopened, the settings read the device's network status again
        launch.settle()
        launch.toolbarItem(R.id.settings)
        val reopened = launch.settle().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView
        repeat(5) { if (reopened.text.toString() == "No network") launch.settle() } // until the status comes over the link made again
        assertEquals("Ethernet", reopened.text.toString())
    }

    /** On Ethernet, the DHCP switch turned off shows the static address's fields; typed and saved, the device takes them; switched on and saved, DHCP again. */
    @Test
    fun theDeviceIsGivenAStaticAddressThenDHCPAgain() {
        device.networkMode = NetworkMode.ETHERNET
        device.broker[0] = "mqtts://broker.example" // installed, the device has its broker
        openSettings(withItsDevice = true)
        val dhcp = launch.current().findViewById<View>(R.id.switch_dhcp)!!
        repeat(5) { if (!dhcp.isShown) launch.settle() } // shown once the device's network status has come
        AppLaunch.tappable(dhcp).performClick()
        mapOf(R.id.edit_text_ip to "192.0.2.10", R.id.edit_text_mask to "255.255.255.0", R.id.edit_text_gateway to "192.0.2.1", R.id.edit_text_dns to "192.0.2.53").forEach { (field, value) ->
            AppLaunch.tappable(launch.current().findViewById<HeaderAndEditTextView>(field)!!.editText).setText(value)
        }
        save()
        with(device.networkConfiguration) {
            assertFalse(isDHCPEnabled)
            assertEquals(listOf("192.0.2.10", "255.255.255.0", "192.0.2.1", "192.0.2.53"), listOf(ip, mask, gateway, dns))
        }
        AppLaunch.tappable(dhcp).performClick()
        launch.settle()
        assertFalse(launch.current().findViewById<View>(R.id.edit_text_ip)!!.isShown)
        save()
        assertTrue(device.networkConfiguration.isDHCPEnabled)
    }

    /** Turned while the check's dialog shows, the settings are built again and save once more. */
    @Test
    fun theSettingsSaveAgainAfterTheScreenTurnsDuringTheCheck() {
        device.networkMode = NetworkMode.ETHERNET
        device.broker[0] = "mqtts://broker.example"
        openSettings(withItsDevice = true)
        launch.settle()
        AppLaunch.tappable(launch.current().findViewById<View>(R.id.button_save_network)!!).performClick()
        launch.settle()
        launch.current().recreate()
        save()
    }

    /** Turned while the Wi-Fi networks are listed, the settings are built again and the networks open once more from the Wi-Fi field. */
    @Test
    fun theWiFiNetworksOpenAgainAfterTheScreenTurns() {
        openSettings()
        repeat(2) {
            val wifi = launch.settle().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.let { (it.parent as ViewGroup).getChildAt(1) }
            AppLaunch.tappable(wifi).performClick()
            launch.settle()
            assertEquals("Wi-Fi", (AppLaunch.fragments(launch.current()).last() as SetupWifiNetworkFragment).title)
            if (it == 0) launch.current().recreate()
        }
    }

    /** Save, and Continue once the device reports it reached the internet and the cloud. */
    private fun save() {
        launch.settle()
        AppLaunch.tappable(launch.current().findViewById<View>(R.id.button_save_network)!!).performClick()
        launch.settle()
        assertTrue(reads(launch.current().window.decorView) && reads(ShadowDialog.getLatestDialog().window!!.decorView)) // the checks done, on the settings and in their dialog
        EndUser.tap(launch, "Continue", ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** Whether each text shown in [view] reads on the plain colour drawn behind it (contrast at least 4.5:1). */
    private fun reads(view: View): Boolean = !view.isShown || when (view) {
        is TextView -> view.text.isEmpty() || generateSequence<View>(view) { it.parent as? View }.firstNotNullOfOrNull { it.background?.takeIf { b -> b.alpha > 0 } }
            .let { it !is ColorDrawable || it.alpha < 255 || ColorUtils.calculateContrast(view.currentTextColor, it.color) >= 4.5 }
        is ViewGroup -> view.children.all(::reads)
        else -> true
    }

    /**
     * The user, on the whitelist of Front gate's device since an earlier pairing, opens its settings from the details' menu;
     * [withItsDevice]: the cloud also holds the device's document, which lists Front gate (the user, its manager, may then set its network up).
     */
    private fun openSettings(withItsDevice: Boolean = false) {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        device.addToWhitelist("u-41", SCSecKeysManager.getUserPublicKey())
        UuidmStorage.save(Device(serialNumber = "SN0041"), DeviceUuidmAndPuKey(device.publicKey, "u-41"))
        val user = Settings.get(RuntimeEnvironment.getApplication()).user.scId
        put("access-points/ap41", """{"id":"ap41","name":"Front gate","isSmart":true,"online":true,"accessIdx":1,"accessId":"ap41","installationStatus":"INSTALLED",
            "permissions":["end-user-manager"],${if (withItsDevice) "\"deviceId\":\"dev-41\"," else ""}"device":{"id":"dev-41","serialNumber":"SN0041"}}""")
        put("access-points/ap41/whitelist/wl-41", """{"id":"wl-41","accessPointId":"ap41","userId":"$user","permissions":["end-user-manager"],
            "uuidmAndPublicKeys":[{"uuidm":"u-41","mobileId":"${SCSecKeysManager.getMobileId()}","isAuthorized":true,"systemType":"SIMPLY_CONNECT"}]}""")
        if (withItsDevice) put("devices/dev-41", """{"id":"dev-41","serialNumber":"SN0041"}""")
        put(EndUser.GARAGE.first, EndUser.GARAGE.second)
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:41")
        launch.openLauncher()
        EndUser.tap(launch, "Front gate")
        launch.toolbarItem(R.id.settings)
    }

    private fun put(path: String, json: String) = launch.cloud.store().put(path, JsonParser.parseString(json).asJsonObject)
}
