/*
 * Wraps a support chat message, and isSent depends only on messageSent being non-null, regardless
 * of sentError.
 */
package com.dorrodor.support

import com.talsavex.androidsdk.message.Message
import org.joda.time.DateTime

class SupportCustomMessage(
        var webexMessage: Message?=null,
        var messageSent: String? = null,
        var sentDate: DateTime? = null
) {
    var sentError : Boolean = false

    val isSent: Boolean
        get() {
            return messageSent != null
        }
}
