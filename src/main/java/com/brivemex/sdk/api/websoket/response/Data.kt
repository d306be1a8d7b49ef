/*
 * Holds the kind of notification carried by a WebSocket message in a mutable, nullable field that
 * defaults to null when no kind is given. The class is open so richer message types can extend it
 * and pass the kind up through their constructor. The nested enum lists every kind the field can
 * take.
 */
package com.brivemex.sdk.api.websoket.response

/**
 * Class Data stores WebSocket data.
 *
 * @property notification Device's notification.
 */
open class Data(
    var notification: Notification? = null
) {

    /**
     * Enum Notification stores the device's notification types.
     */
    enum class Notification {
        /**
         * The constants carry no fields, so each one is known only by its name and position;
         * Kotlin's valueOf and ordinal depend on these, so renaming or reordering entries changes
         * what they return.
         */
        ADDED_TO_WHITELIST,
        REMOVED_FROM_WHITELIST,
        ADDED_WITH_OTK,
        IMPENDING_EVENT_NOTIFICATION,
        PAIRED_ACCESS_POINT,
        LIVE_ENABLED,
        LIVE_DISABLED,
        STATUS_CHANGED,
        PARAMETER_CHANGED,
        WRONG_ACCESS_POINT_PASSWORD,
        AUTOMATION_SYSTEM_NOTIFICATIONS,
        AUTOMATION_SYSTEM_NOTIFICATIONS_BLOCKED,
        AUTOMATION_SYSTEM_NOTIFICATIONS_ANOMALY,
        AUTOMATION_SYSTEM_NOTIFICATIONS_CLEARED,
        CONFIGURATION_CHANGED,
        AUTOMATION_MAINTENANCE_STARTED,
        AUTOMATION_MAINTENANCE_COMPLETED,
        AUTOMATION_PARAMETERS_SAVED,
        AUTOMATION_MAINTENANCE_IN_ERROR,
        ALREADY_IN_MAINTENANCE,
        WRONG_CHECKSUM,
        CHANGED_COMMAND_BUS_2_EASY,
        CHANGED_INTERCOM,
        CHANGED_SECURITY_BUS_2_EASY,
        CHANGED_ENCODERS,
        COMMAND_ERROR,
        COMMAND_OK,
        COMMAND_NOT_AUTHORIZED,
        COMMAND_NOT_ALLOWED,
        DOWNLOAD_PERCENTAGE,
        OTA_BOARD_PROGRESS,
        OTA_BUSY,
        CONNECTIVITY_CHANGED,
        INSTALLER_PAIRED,
        USER_NOT_IN_DEVICE_WHITELIST,
        DEVICE_BUSY,
        REMOVED_FROM_ORGANIZATION,
        CLEAN_DEVICE_WHITELIST,
        CLEAN_DEVICE_WHITELIST_ERROR,
        PUSH_MONITORING,
        CFG_LOST,
        GET_TIMEBAND,
        RADIO_RTX,
        RADIO_INFO,
        GET_PENDING_COMMAND
    }
}
