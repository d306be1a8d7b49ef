/*
 * Hosts the support chat: on a fresh start it shows the chat request form, or the chat itself when
 * WebexManager already reports an active chat. The companion's startActivity passes an optional
 * access point as an extra, and the extras are forwarded to the request fragment. A null context
 * makes startActivity do nothing.
 */
package com.dorrodor.support.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.support.SupportRequestFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.WebexManager

class SupportChatActivity : SCMenuLeftActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On installer smartphones the window pans instead of resizing when the keyboard opens.
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        if (savedInstanceState == null) {
            // A missing manager yields null, which is not ACTIVE, so the request form is shown.
            if (WebexManager.getInstance()?.currentChatStatus != WebexManager.SupportStatus.ACTIVE) {
                pushFragment(SupportRequestFragment.getInstance(WebexManager.SupportType.CHAT, intent.extras), R.id.frame_container)
            } else {
                pushFragment(SupportChatFragment.instance(), R.id.frame_container)
            }
        }
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }

    companion object {
        fun startActivity(context: Context?, accessPoint: AccessPoint? = null) {
            context?.apply {
                val intent = Intent(this, SupportChatActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The access point travels as its JSON form
                val bundle = Bundle()
                // Stored as a String under the key "AccessPoint"; a null access point is still
                // passed to toJson rather than left out.
                bundle.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
