/*
 * Forwards Webex events to the support request fragment. An error refreshes the waiting state and
 * shows an alert, a received message opens the chat screen for chat requests, and a received call
 * opens the video screen for video requests.
 */
package com.dorrodor.support

import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.support.chat.SupportChatFragment
import com.dorrodor.support.video.SupportVideoFragment
import com.dorrodor.utils.WebexManager

class SupportRequestFragmentWebexManagerListener internal constructor(private val fragment: SupportRequestFragment) :
    WebexManager.Listener() {
    override fun onWebexError(localizedError: String?) {
        // Makes the binding re-read the waiting state after the failure.
        fragment.viewModel?.notifyPropertyChanged(BR.isWaitingForAssistance)
        fragment.showOkAlertDialog(
            localizedError ?: fragment.getLocalized(R.string.error_generic_message),
            fragment.getLocalized(R.string.generic_error)
        )
    }

    override fun onWebexMessageReceived() {
        if (fragment.type == WebexManager.SupportType.CHAT) {
            // Clears the new-chat flag before the chat screen is opened.
            fragment.webexManager.newChatNotification = false
            fragment.pushFragment(SupportChatFragment.instance(), R.id.frame_container)
        }
    }

    override fun onWebexCallReceived() {
        if (fragment.type == WebexManager.SupportType.VIDEO) {
            fragment.pushFragment(SupportVideoFragment(), R.id.frame_container)
        }
    }

}
