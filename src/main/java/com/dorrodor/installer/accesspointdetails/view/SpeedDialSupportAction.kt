/*
 * Maps the tapped speed-dial item id to a support screen: call, chat or video. The checker
 * argument is ignored.
 */
package com.dorrodor.installer.accesspointdetails.view

import com.leinardi.android.speeddial.SpeedDialActionItem
import com.dorrodor.business.GenericActionExecutorChecker
import com.dorrodor.R
import com.dorrodor.support.call.SupportCallActivity
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity

internal class SpeedDialSupportAction(private val item: SpeedDialActionItem, private val fragment: AccessPointDetailsForInstallerFragment) : (GenericActionExecutorChecker) -> Unit {
    override fun invoke(checker: GenericActionExecutorChecker) {
        // Ids other than the three support ids fall through and do nothing. Only chat and video
        // receive the view model's access point.
        when (item.id) {
            R.id.support_audio -> {
                SupportCallActivity.startActivity(fragment.context)
            }
            R.id.support_chat -> {
                SupportChatActivity.startActivity(fragment.context, fragment.viewModel.accessPoint)
            }
            R.id.support_video -> {
                SupportVideoActivity.startActivity(fragment.context, fragment.viewModel.accessPoint)
            }
        }
    }
}
