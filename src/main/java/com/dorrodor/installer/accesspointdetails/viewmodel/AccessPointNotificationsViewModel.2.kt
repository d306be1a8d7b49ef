package com.dorrodor.installer.accesspointdetails.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointNotificationDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetNotificationsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetNotificationsResponsePayloadV6
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * Convert BLE response to notification dto, from BLE Service Version 1 to 6
 */
fun ResponseMessage.toActiveNotifications(accessPoint: AccessPoint): ArrayList<AccessPointNotificationDTO> {
    val list = ArrayList<AccessPointNotificationDTO>()

    // Both casts are checked on their own, so the result holds whatever the matching payload type
    // yields, and is empty if neither matches.
    val v1_5 = payload as? GetNotificationsResponsePayload
    if (v1_5 != null) {
        list.addAll(v1_5.toActiveNotifications(accessPoint))
    }

    val v6 = payload as? GetNotificationsResponsePayloadV6
    if (v6 != null) {
        list.addAll(v6.toActiveNotifications(accessPoint, code))
    }

    return list
}

/**
 * Convert BLE response to notification dto, from BLE Service Version 1 to 5
 */
private fun GetNotificationsResponsePayload.toActiveNotifications(accessPoint: AccessPoint): ArrayList<AccessPointNotificationDTO> {
    val list = ArrayList<AccessPointNotificationDTO>()
    // The key ends with the manufacturer name in upper case, so one notification number maps to a
    // different key per manufacturer.
    val manufacturerName = accessPoint.manufacturer.name.uppercase()

    // Zero bytes are skipped. Bytes are signed, so toUByte keeps the key non-negative: byte -1
    // becomes 255, giving "access-point.notifications.255.<MANUFACTURER>".
    er?.filter { it.toInt() != 0 }?.map { it.toUByte().toInt() }?.forEach {
        list.add(
            AccessPointNotificationDTO(
                "access-point.notifications.$it.${manufacturerName}",
                isError = true,
                active = true
            )
        )
    }

    al?.filter { it.toInt() != 0 }?.map { it.toUByte().toInt() }?.forEach {
        list.add(AccessPointNotificationDTO("access-point.notifications.$it.${manufacturerName}", isAlarm = true, active = true))
    }

    info?.filter { it.toInt() != 0 }?.map { it.toUByte().toInt() }?.forEach {
        list.add(AccessPointNotificationDTO("access-point.notifications.$it.${manufacturerName}", active = true))
    }

    return list
}

/**
 * Convert BLE response to notification dto, BLE Service Version 6
 */
private fun GetNotificationsResponsePayloadV6.toActiveNotifications(accessPoint: AccessPoint, messageCode: Message.Code): ArrayList<AccessPointNotificationDTO> {
    val list = ArrayList<AccessPointNotificationDTO>()
    val manufacturerName = accessPoint.manufacturer.name.uppercase()

    // Version 6 carries no error or alarm split in the payload. The message code alone marks every
    // entry as error, alarm or neither.
    notifications?.filter { it != 0 }?.forEach {
        list.add(
            AccessPointNotificationDTO(
                notificationType = "access-point.notifications.$it.${manufacturerName}",
                isError = (messageCode == Message.Code.GET_NOTIFICATIONS_ERROR),
                isAlarm = (messageCode == Message.Code.GET_NOTIFICATIONS_ALARM),
                active = true
            )
        )
    }

    return list
}

/**
 * Merge BLE and Cloud notification list.
 * Remove notifications duplicated, keeping the cloud ones.
 */
fun AccessPoint.mergeBleAndCloudNotifications(bleNotifications: ArrayList<AccessPointNotificationDTO>,
                                              cloudNotifications: ArrayList<AccessPointNotificationDTO>,
                                              forced: Boolean = false): ArrayList<AccessPointNotificationDTO> {
    val mergedNotifications = ArrayList<AccessPointNotificationDTO>()
    // Cloud entries are used only when the last known status is online, or when forced. Otherwise
    // the result is BLE only.
    if (AccessPointStatusSynchronizer.last(this).isOnline() or forced) {
        mergedNotifications.addAll(cloudNotifications)
    }
    // Walking BLE in reverse keeps the last of repeated BLE entries. Only active entries, cloud or
    // BLE, suppress a BLE entry with the same type.
    for (bleNotification in bleNotifications.reversed()) {
        var duplicated = false
        for (tmpNot in mergedNotifications) {
            if (tmpNot.active && tmpNot.notificationType == bleNotification.notificationType) {
                duplicated = true
                break
            }
        }
        if (!duplicated) {
            mergedNotifications.add(bleNotification)
        }
    }
    return mergedNotifications
}
