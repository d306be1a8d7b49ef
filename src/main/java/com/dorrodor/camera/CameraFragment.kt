package com.dorrodor.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.DisplayCutout
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"
private const val IMMERSIVE_FLAG_TIMEOUT = 500L
const val FLAGS_FULLSCREEN =
    View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L


/**
 * The button is shown pressed for delay ms after the click, so it gives the same feedback as a
 * real touch.
 */
fun ImageButton.simulateClick(delay: Long = ANIMATION_FAST_MILLIS) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}

private fun applyCutoutPadding(view: View, cutout: DisplayCutout) {
    view.setPadding(
        cutout.safeInsetLeft,
        cutout.safeInsetTop,
        cutout.safeInsetRight,
        cutout.safeInsetBottom
    )
}

fun View.padWithDisplayCutout() {
    // The current cutout is applied at once and again on every inset change. The insets are
    // returned unconsumed.
    rootWindowInsets?.displayCutout?.apply { applyCutoutPadding(this@padWithDisplayCutout, this) }
    setOnApplyWindowInsetsListener { v, insets ->
        insets.displayCutout?.apply { applyCutoutPadding(this@padWithDisplayCutout, this) }
        insets
    }
}

fun AlertDialog.showImmersive() {
    // Set the dialog to not focusable (makes navigation ignore us adding the window)
    window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.
        LayoutParams.FLAG_NOT_FOCUSABLE
    )
    window?.decorView?.systemUiVisibility = FLAGS_FULLSCREEN

    // Show the dialog while still in immersive mode
    show()

    // Set the dialog to focusable again
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}

internal fun File.saveStraightPicture() {
    val originalBitmap = BitmapFactory.decodeFile(absolutePath)
    var angleOrientation: Int = 0
    try {

        // Any other orientation value, such as the mirrored ones, leaves the angle at 0. A failure
        // to read the EXIF data does the same.
        when (ExifInterface(absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> angleOrientation = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> angleOrientation = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> angleOrientation = 270
            ExifInterface.ORIENTATION_UNDEFINED -> angleOrientation = 0
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }


    val finalBitmap: Bitmap
    if (angleOrientation == 0) {
        finalBitmap = originalBitmap
    } else {
        val matrix = Matrix()
        // The rotation is about the centre. createBitmap sizes the result to the rotated bounds,
        // so a 90° turn of a 4000x3000 image gives 3000x4000.
        matrix.setRotate(
            angleOrientation.toFloat(),
            originalBitmap.width / 2.toFloat(),
            originalBitmap.height / 2.toFloat()
        )
        finalBitmap = Bitmap.createBitmap(
            originalBitmap,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix,
            true
        )
    }
    val bytes = ByteArrayOutputStream()
    // JPEG quality 65 of 100. The re-encoded data carries no orientation tag, so viewers will not
    // rotate the picture a second time.
    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 65, bytes)

    // The whole image is encoded in memory first, so the file it was decoded from is only
    // overwritten after decoding has finished.
    val fo = FileOutputStream(this)
    fo.write(bytes.toByteArray())
    fo.flush()
    fo.close()
}
