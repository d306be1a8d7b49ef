package com.dorrodor.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorrodor.R

/**
 * Takes one picture with the back camera and saves it as a JPEG in the app's files directory,
 * under the name given by getIntent; the result is RESULT_OK once the file is written. The volume
 * down key works as a shutter.
 */
class CameraActivity : AppCompatActivity() {

    companion object {
        const val FILE_NAME = "fileName"

        fun getIntent(context: Context, fileName: String = CameraFragment.CAMERA_FILE_NAME): Intent =
            Intent(context, CameraActivity::class.java).putExtra(FILE_NAME, fileName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.camera_container, CameraFragment.newInstance(intent.getStringExtra(FILE_NAME) ?: CameraFragment.CAMERA_FILE_NAME))
                .commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(KEY_EVENT_ACTION).putExtra(KEY_EVENT_EXTRA, keyCode))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
