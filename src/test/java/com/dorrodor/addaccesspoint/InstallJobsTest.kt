package com.dorrodor.addaccesspoint

import android.Manifest
import android.util.Base64
import android.view.View
import android.widget.TextView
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
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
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
import org.robolectric.shadows.ShadowMediaPlayer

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
        listOf(EndUser.FRONT_GATE, EndUser.GARAGE).forEach { launch.cloud.store().put(it.first, JsonParser.parseString(it.second).asJsonObject) }
        DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:31")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch.openLauncher()
        launch.current().findViewById<SpeedDialView>(R.id.speed_dial)!!.mainFab.performClick()
        launch.settle()
        scan(qrCode(security.getEncryptedPSKForQR(device.psk, cryptoKey)))
        launch.current().findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView.performClick()
        launch.settle()
        val modes = ShadowDialog.getLatestDialog().window!!.decorView
        modes.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(1)
        launch.settle()
        listOf("Ethernet", "Proceed").forEach { tapIn(modes, it) }
        shadowOf(launch.current()).clickMenuItem(R.id.done)
        launch.settle()
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "Continue") // the device reports its connection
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

    private fun tapIn(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no '$text'")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        launch.settle()
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun qrCode(key: ByteArray) = Base64.encodeToString(Gson().toJson(mapOf("type" to "psk", "deviceId" to "dev-31", "serialNumber" to "SN0031",
        "data" to Base64.encodeToString(key, Base64.NO_WRAP))).toByteArray(), Base64.NO_WRAP)

    /** Hands the code to the scanner's callback, as the camera's decoder does (the beep plays through the media player). */
    private fun scan(code: String) {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val view = launch.current().findViewById<DecoratedBarcodeView>(R.id.scanner_view)!!.barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
        launch.settle()
    }
}
