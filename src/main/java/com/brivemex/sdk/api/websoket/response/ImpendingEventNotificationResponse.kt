/*
 * Pairs the response envelope with data naming an upcoming event; eventName may be null, and
 * notification defaults to null.
 */
package com.brivemex.sdk.api.websoket.response

class ImpendingEventNotificationResponse : ResponseData<ImpendingEventNotificationData>()

class ImpendingEventNotificationData(
    notification: Data.Notification? = null,
    var eventName: String?
) : Data(notification)
