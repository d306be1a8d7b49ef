package com.dorrodor.addaccesspoint

import android.Manifest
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
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.leinardi.android.speeddial.SpeedDialView
import com.obmebex.sdk.security.SCSDKSecurity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Installing a new automation as an end user, from the dashboard's '+' and the device's QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccessPointGattShadow::class])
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
    fun aNewAutomationIsInstalledThroughEveryStep() {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        put("devices/dev-31", mapOf("id" to "dev-31", "serialNumber" to "SN0031", "cryptoKey" to cryptoKey, "status" to "new"))
        put("access-point-types/t1", mapOf("id" to "t1", "category" to "GATE", "boardType" to "board", "configuration" to "config", "firmware" to "4.0")) // its board's type, open to end users
        listOf(EndUser.FRONT_GATE, EndUser.GARAGE).forEach { launch.cloud.store().put(it.first, JsonParser.parseString(it.second).asJsonObject) }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:31")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch.openLauncher()
        launch.current().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab.performClick()
        launch.settle()
        Scanner.scan(launch, Scanner.qrCode("psk", security.getEncryptedPSKForQR(device.psk, cryptoKey), "dev-31", "SN0031"))
        launch.current().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView.performClick()
        launch.settle()
        val modes = ShadowDialog.getLatestDialog().window!!.decorView
        modes.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(1)
        launch.settle()
        listOf("Ethernet", "Proceed").forEach { EndUser.tap(launch, it, modes) }
        shadowOf(launch.current()).clickMenuItem(R.id.done)
        launch.settle()
        EndUser.tap(launch, "Continue", ShadowDialog.getLatestDialog().window!!.decorView) // the device reports its connection
        assertEquals(NetworkMode.ETHERNET, device.networkMode)
        assertTrue(launch.cloud.store().children("devices").any { it.has("publicKey") && it.get("serialNumber").asString == "SN0031" })
        assertNotNull(device.accessPoints[1]!!.accessId) // the cloud's new access id
        assertNotNull(EndUser.find(launch.current(), "● Automation 1"))
        launch.current().findViewById<HeaderAndEditTextView>(R.id.edit_text_name)!!.editText.setText("Back gate")
        EndUser.tap(launch, "CONFIRM")
        val saved = launch.cloud.store().children("access-points").single { it.get("name").asString == "Back gate" }
        assertEquals(device.accessPoints[1]!!.accessId, saved.get("accessId").asString) // saved in the cloud on the new device
        assertEquals("SN0031", saved.getAsJsonObject("device").get("serialNumber").asString)
        assertNotNull(device.broker[0]) // the device is given the cloud's broker
        assertNotNull(EndUser.find(launch.current(), "● Report"))
    }

    private fun put(path: String, document: Map<String, Any?>) = launch.cloud.store().put(path, JsonParser.parseString(Gson().toJson(document)).asJsonObject)
}
