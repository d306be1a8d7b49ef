package com.brivemex.sdk.api.services.accessautomation.response.messages

/**
 * A page of the installer's messages, and how many are new or not yet seen.
 */
data class MessagesDTO(
    val index: Int?,
    val newNotificationCount: Int?,
    val notViewedCount: Int?,
    val notifications: List<MessageDTO>?,
    val size: Int?,
    val total: Int?
) {
    data class MessageDTO(
        val id: String,
        val creationDate: String?,
        val data: Map<String, String>?,
        val isNew: Boolean?,
        val type: String?,
        val viewed: Boolean?,
        val translatedTitle: String?,
        val translatedMessage: String?
    )
}
