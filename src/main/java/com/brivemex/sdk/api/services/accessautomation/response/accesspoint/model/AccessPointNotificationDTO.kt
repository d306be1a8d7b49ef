package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

/**
 * Every field has a default, so an empty instance is inactive with no error or alarm. Timestamps
 * stay unparsed strings.
 */
data class AccessPointNotificationDTO(
    val notificationType: String? = null,
    val active: Boolean = false,
    val creationTimestamp: String? = null,
    val accessPoint: String? = null,
    val clearedTimestamp: String? = null,
    val isError: Boolean = false,
    val isAlarm: Boolean = false,
    val scEditableValue:String? = null,
    val helpText:String? = null,
    /** A link to a longer help text, when the cloud sends one. */
    val messageUrl: String? = null
) {
    enum class Type { ERROR, ALARM, INFO }

    /** ERROR when it is an error, ALARM when an alarm, INFO otherwise. */
    val type: Type
        get() = when {
            isError -> Type.ERROR
            isAlarm -> Type.ALARM
            else -> Type.INFO
        }

    /** The localization key of the notification's text (its type). */
    val description: String?
        get() = notificationType
}
