/*
 * Holds one notification with its payload and translated text, passing its id to the generic
 * model.
 */
package com.dorrodor.business.model.messages

import com.dorrodor.business.model.SCGenericModel

data class Message(
    val id: String,
    val creationDate: String,
    val data: MessageData,
    val isNew: Boolean,
    val type: String,
    val viewed: Boolean,
    val translatedTitle: String,
    val translatedMessage: String,
) : SCGenericModel(id)
