package com.dorrodor.camera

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
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorrodor.R
import timber.log.Timber
import java.io.File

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

        fun newInstance(fileName: String) = CameraFragment().apply {
            arguments = Bundle().apply { putString(FILE_NAME, fileName) }
        }
    }

    private var camera: Camera? = null
    private var shutter: ImageButton? = null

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
        view.findViewById<View>(R.id.camera_controls).padWithDisplayCutout()
        view.findViewById<SurfaceView>(R.id.camera_preview).holder.addCallback(this)
        shutter = view.findViewById<ImageButton>(R.id.camera_capture_button).apply {
            setOnClickListener { takePicture() }
        }
        view.findViewById<ImageButton>(R.id.camera_close_button).setOnClickListener { finish(Activity.RESULT_CANCELED) }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(volumeDownReceiver, IntentFilter(KEY_EVENT_ACTION))
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            Timber.e(e)
            null
        }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(volumeDownReceiver)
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

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    private fun takePicture() {
        val camera = camera ?: return finish(Activity.RESULT_CANCELED)
        shutter?.isEnabled = false
        camera.takePicture(null, null) { data, _ ->
            try {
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
        activity?.setResult(resultCode)
        activity?.finish()
    }
}
