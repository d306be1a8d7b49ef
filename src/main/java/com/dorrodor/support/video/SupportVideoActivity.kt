/*
 * Hosts the video support flow. The companion starter packs an access point into the intent
 * extras. onCreate picks the first fragment from the shared WebexManager's video status: the call
 * screen once the status is past WAITING, and otherwise the video request form, which gets those
 * same extras.
 */
package com.dorrodor.support.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.support.SupportRequestFragment
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.WebexManager

class SupportVideoActivity : SCMenuLeftActivity() {

  companion object {
    fun startActivity(context: Context?, accessPoint: AccessPoint? = null) {
      // A null context returns silently, so no activity is started.
      context ?: return
      val intent: Intent = Intent(context, SupportVideoActivity::class.java)
      // NEW_TASK lets a non-activity context, such as the application, start this screen.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      // The access point travels as its JSON form
      val bundle = Bundle()
      bundle.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
      intent.putExtras(bundle)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // After recreation the fragment manager restores the fragment already pushed.
    if (savedInstanceState != null) return
    val instance = WebexManager.getInstance()
    // This relies on the ordering of SupportStatus values. A missing manager also falls through to
    // the request form.
    if (instance != null && instance.currentVideoStatus > WebexManager.SupportStatus.WAITING) {
      pushFragment(SupportVideoFragment(), R.id.frame_container)
    } else {
      pushFragment(SupportRequestFragment.getInstance(WebexManager.SupportType.VIDEO, intent.extras), R.id.frame_container)
    }
  }

  override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
    return false
  }

  override fun checkLocationBLEPermissions(): Boolean {
    return false
  }
}
