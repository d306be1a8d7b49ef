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
    val helpText:String? = null
)
