/*
 * Opens the support request screen for a phone call: onCreate puts a SupportRequestFragment built
 * for the CALL support type into the frame container, and the companion's startActivity launches
 * this activity from any non-null context.
 */
package com.dorrodor.support.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.support.SupportRequestFragment
import com.dorrodor.utils.WebexManager

class SupportCallActivity : SCMenuLeftActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore the fragment manager brings back the fragment already shown, so the push
        // runs only on a fresh start; otherwise a second copy would stack.
        if (savedInstanceState == null) {
            pushFragment(SupportRequestFragment.getInstance(WebexManager.SupportType.CALL, null), R.id.frame_container)
        }
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }

    companion object {
        fun startActivity(context: Context?) {
            context?.apply {
                val intent = Intent(this, SupportCallActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }
}
