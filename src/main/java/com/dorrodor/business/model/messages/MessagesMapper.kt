/*
 * Turns the cloud's message DTOs into the app's Messages and Message models, and picks each
 * notification's icon. toMessages maps the page's counters and sends every notification through
 * toMessage. toMessage reads the message's free-form data map by key and resolves its type string
 * to a Data.Notification, which getDrawableRes then turns into an icon. Missing counts, flags and
 * text become zero, false or empty.
 */
package com.dorrodor.business.model.messages

import com.brivemex.sdk.api.services.accessautomation.response.messages.MessagesDTO
import com.brivemex.sdk.api.websoket.response.Data
import com.dorrodor.R

/** A page of the installer's messages; a missing count or list reads as zero or empty. */
fun MessagesDTO.toMessages(): Messages = Messages(
    index = index ?: 0,
    newNotificationCount = newNotificationCount ?: 0,
    notViewedCount = notViewedCount ?: 0,
    notifications = notifications.orEmpty().map { it.toMessage() },
    size = size ?: 0,
    total = total ?: 0,
)

/**
 * A type that matches no Data.Notification name exactly, case included, leaves notification null,
 * so the message gets the generic icon.
 */
fun MessagesDTO.MessageDTO.toMessage(): Message {
    // A message with no data map still maps: every MessageData field becomes an empty string
    // except accessPointName, which stays null.
    val fields = data.orEmpty()
    return Message(
        id = id,
        creationDate = creationDate.orEmpty(),
        data = MessageData(
            accessPointId = fields["accessPointId"].orEmpty(),
            accessPointName = fields["accessPointName"],
            eventName = fields["eventName"].orEmpty(),
            service = fields["service"].orEmpty(),
            userEmail = fields["userEmail"].orEmpty(),
            boardType = fields["boardType"].orEmpty(),
            deviceName = fields["deviceName"].orEmpty(),
            organizationName = fields["organizationName"].orEmpty(),
        ).also { it.notification = type?.let { name -> Data.Notification.values().firstOrNull { n -> n.name == name } } },
        isNew = isNew ?: false,
        type = type.orEmpty(),
        viewed = viewed ?: false,
        translatedTitle = translatedTitle.orEmpty(),
        translatedMessage = translatedMessage.orEmpty(),
    )
}

/** The icon a message shows for the kind of notification it carries. */
fun Data.Notification?.getDrawableRes(): Int = when (this) {
    // System alarms, anomalies, maintenance errors and command errors share the alarm icon.
    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS,
    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS_BLOCKED,
    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS_ANOMALY,
    Data.Notification.AUTOMATION_MAINTENANCE_IN_ERROR,
    Data.Notification.COMMAND_ERROR -> R.drawable.ic_notification_alarm
    // Maintenance started, completed or already running shows the maintenance report icon.
    Data.Notification.AUTOMATION_MAINTENANCE_STARTED,
    Data.Notification.AUTOMATION_MAINTENANCE_COMPLETED,
    Data.Notification.ALREADY_IN_MAINTENANCE -> R.drawable.ic_report_maintenance
    // Whitelist, pairing and organization membership changes show the user icon.
    Data.Notification.ADDED_TO_WHITELIST,
    Data.Notification.REMOVED_FROM_WHITELIST,
    Data.Notification.INSTALLER_PAIRED,
    Data.Notification.REMOVED_FROM_ORGANIZATION -> R.drawable.ic_user
    // Every other kind, and a null receiver, falls through to the generic notification icon.
    Data.Notification.IMPENDING_EVENT_NOTIFICATION -> R.drawable.ic_mn_calendar
    else -> R.drawable.ic_notification
}
