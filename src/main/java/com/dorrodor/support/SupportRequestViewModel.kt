/*
 * Wraps WebexManager calls for one support type and exposes whether that request is waiting; each
 * start or stop notifies the binding so that isWaitingForAssistance is read again.
 */
package com.dorrodor.support

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import com.dorrodor.utils.WebexManager

class SupportRequestViewModel(private val type: WebexManager.SupportType) : BaseObservable() {
    private val webexManager: WebexManager
        get() = checkNotNull(WebexManager.getInstance())


    fun engageAssistance(accessPointId : String?) {
        webexManager.engageAssistance(type, accessPointId)
        notifyPropertyChanged(BR.isWaitingForAssistance)
    }

    fun stopWaiting() {
        webexManager.stopAssistance(type)
        notifyPropertyChanged(BR.isWaitingForAssistance)
    }

    @Bindable
    fun getIsWaitingForAssistance(): Boolean {
        // CALL and VIDEO both read currentVideoStatus; only CHAT reads the chat status.
        return if (type == WebexManager.SupportType.CHAT) {
            webexManager.currentChatStatus == WebexManager.SupportStatus.WAITING
        } else {
            webexManager.currentVideoStatus == WebexManager.SupportStatus.WAITING
        }
    }
}
