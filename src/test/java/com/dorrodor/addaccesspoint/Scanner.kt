package com.dorrodor.addaccesspoint

import android.util.Base64
import android.view.View
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.robolectric.shadows.ShadowMediaPlayer

/** A device's QR code, and the scanner on the current screen reading it. */
object Scanner {
    /** The code a device carries: its [type] (psk, otk), ids and the [key] encrypted for the code. */
    fun qrCode(type: String, key: ByteArray, deviceId: String, serialNumber: String): String = Base64.encodeToString(Gson().toJson(mapOf("type" to type,
        "deviceId" to deviceId, "serialNumber" to serialNumber, "data" to Base64.encodeToString(key, Base64.NO_WRAP))).toByteArray(), Base64.NO_WRAP)

    /** Hands the code to the scanner's callback, as the camera's decoder does (the beep plays through the media player), once its instructions show in [root] (the screen's, or its dialog's). */
    fun scan(launch: AppLaunch, code: String, root: View = launch.current().window.decorView) {
        AppLaunch.tappable(root.findViewById<View>(R.id.text_view_message)!!)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val view = root.findViewById<DecoratedBarcodeView>(R.id.scanner_view)!!.barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
        launch.settle()
    }
}
