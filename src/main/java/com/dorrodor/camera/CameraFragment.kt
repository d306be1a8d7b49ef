/*
 * Holds helpers for a full-screen camera screen and a fragment built on them. The helpers are
 * key-event broadcast names, immersive flags, a simulated button press, cutout padding, an
 * immersive dialog, and rewriting a JPEG upright. CameraFragment opens the camera in onResume and
 * releases it in onPause. Surface callbacks start and stop the preview between those two points. A
 * shutter press, or a volume-down key broadcast, captures the JPEG bytes into a file.
 * saveStraightPicture then rewrites that file in place before the activity finishes.
 */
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
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorrodor.R
import timber.log.Timber

/**
 * Action of the local broadcast the fragment listens for while resumed. Its extra,
 * KEY_EVENT_EXTRA, carries a key code.
 */
const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"
private const val IMMERSIVE_FLAG_TIMEOUT = 500L
/**
 * Hides the status and navigation bars. The sticky flag lets a swipe reveal them briefly without
 * leaving immersive mode.
 */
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
 * performClick runs the click listener at once. The pressed state is then shown for delay ms, 50
 * by default, so the button visibly flashes.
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

/**
 * Replaces any existing padding with the cutout's safe insets.
 */
private fun applyCutoutPadding(view: View, cutout: DisplayCutout) {
    view.setPadding(
        cutout.safeInsetLeft,
        cutout.safeInsetTop,
        cutout.safeInsetRight,
        cutout.safeInsetBottom
    )
}

fun View.padWithDisplayCutout() {
    // Applies the current cutout immediately when one is known, then again on every insets
    // dispatch. The listener returns the insets unchanged.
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

/**
 * Decodes the file, reads its EXIF orientation, rotates the bitmap to match, and overwrites the
 * same file as JPEG at quality 65. An upright image is also recompressed.
 */
internal fun File.saveStraightPicture() {
    val originalBitmap = BitmapFactory.decodeFile(absolutePath)
    var angleOrientation: Int = 0
    try {

        when (ExifInterface(absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )) {
            // Orientations other than these three rotations, such as mirrored ones, leave the
            // angle at 0.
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
        // Rotation is about the centre. createBitmap fits the rotated bounds, so at 90 or 270
        // degrees a 4000x3000 picture becomes 3000x4000.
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
    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 65, bytes)

    // Overwrites the file the bitmap was decoded from.
    val fo = FileOutputStream(this)
    fo.write(bytes.toByteArray())
    fo.flush()
    fo.close()
}

/**
 * The camera's preview and shutter. The picture is written to the file named by the arguments
 * and turned upright (saveStraightPicture); the activity then finishes with RESULT_OK. Without a
 * camera, or when the capture fails, it finishes with RESULT_CANCELED.
 */
@Suppress("DEPRECATION")
class CameraFragment : Fragment(), SurfaceHolder.Callback {

    companion object {
        const val CAMERA_FILE_NAME = "camera_picture.jpg"
        private const val FILE_NAME = "fileName"

        /**
         * Callers pass the target file name, relative to the app's files directory. Without it,
         * CAMERA_FILE_NAME is used.
         */
        fun newInstance(fileName: String) = CameraFragment().apply {
            arguments = Bundle().apply { putString(FILE_NAME, fileName) }
        }
    }

    private var camera: Camera? = null
    private var shutter: ImageButton? = null

    /**
     * Registered in onResume and unregistered in onPause, so volume-down only fires the shutter
     * while the fragment is resumed.
     */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra(KEY_EVENT_EXTRA, KeyEvent.KEYCODE_UNKNOWN) == KeyEvent.KEYCODE_VOLUME_DOWN) {
                shutter?.simulateClick()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.camera_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these ids must exist in camera_fragment, or the !! throws.
        view.findViewById<View>(R.id.camera_controls)!!.padWithDisplayCutout()
        view.findViewById<SurfaceView>(R.id.camera_preview)!!.holder.addCallback(this)
        shutter = view.findViewById<ImageButton>(R.id.camera_capture_button)!!.apply {
            setOnClickListener { takePicture() }
        }
        view.findViewById<ImageButton>(R.id.camera_close_button)!!.setOnClickListener { finish(Activity.RESULT_CANCELED) }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(volumeDownReceiver, IntentFilter(KEY_EVENT_ACTION))
        // A failed open is logged and leaves camera null. Pressing the shutter then finishes with
        // RESULT_CANCELED.
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            Timber.e(e)
            null
        }
        // A surface that already exists when the fragment resumes gets no new surfaceCreated call,
        // so the preview is started here directly.
        view?.findViewById<SurfaceView>(R.id.camera_preview)?.holder?.let { holder ->
            if (holder.surface?.isValid == true) surfaceCreated(holder)
        }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(volumeDownReceiver)
        // Clearing the field makes later surface callbacks do nothing until the next onResume.
        camera?.release()
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera?.apply {
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * Only stops the preview; the camera itself is released in onPause.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    private fun takePicture() {
        val camera = camera ?: return finish(Activity.RESULT_CANCELED)
        // Disables the shutter button for the capture in progress; it is never re-enabled, because
        // every outcome finishes the activity.
        shutter?.isEnabled = false
        // The raw and shutter callbacks are null, so only the JPEG callback receives data.
        camera.takePicture(null, null) { data, _ ->
            try {
                // Written into the app's private files directory before being rewritten upright.
                val file = File(requireContext().filesDir, requireArguments().getString(FILE_NAME) ?: CAMERA_FILE_NAME)
                file.writeBytes(data)
                file.saveStraightPicture()
                finish(Activity.RESULT_OK)
            } catch (e: Exception) {
                Timber.e(e)
                finish(Activity.RESULT_CANCELED)
            }
        }
    }

    private fun finish(resultCode: Int) {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.setResult(resultCode)
        activity?.finish()
    }
}
