package com.dorrodor.installer.messages.list.listener

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.messages.Message

/**
 * Gets the loaded messages, and the access point of a tapped message (null when it could not be
 * loaded).
 */
interface MessagesListener : (List<Message>) -> Unit {
    fun onAccessPoint(accessPoint: AccessPoint?)
}
