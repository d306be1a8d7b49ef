/*
 * Holds the messages shown by SupportChatMessagesAdapter and forwards send and stop requests to
 * WebexManager. sendMessage sends, then reloads the list from the manager and redraws it; with no
 * manager nothing is sent and the list ends up empty.
 */
package com.dorrodor.support.chat

import androidx.databinding.BaseObservable
import com.dorrodor.support.SupportCustomMessage
import com.dorrodor.utils.WebexManager

class SupportChatViewModel: BaseObservable() {

    internal val adapterMessages: SupportChatMessagesAdapter = SupportChatMessagesAdapter(this)

    var messages: MutableList<SupportCustomMessage> = ArrayList<SupportCustomMessage>()

    fun sendMessage(message: String) {
        WebexManager.getInstance()?.sendMessage(message)

        messages.clear()
        messages.addAll(WebexManager.getInstance()?.currentChatMessages ?: listOf())
        adapterMessages.notifyDataSetChanged()
    }

    fun stopChat() {
        (WebexManager.getInstance())?.stopAssistance(WebexManager.SupportType.CHAT)
    }
}
