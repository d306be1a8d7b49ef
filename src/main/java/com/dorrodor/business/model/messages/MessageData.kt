/*
 * Payload fields of a notification, extending the SDK websocket Data type; missing values default
 * to empty strings, except accessPointName, which defaults to null.
 */
package com.dorrodor.business.model.messages

import com.brivemex.sdk.api.websoket.response.Data

data class MessageData(
    val accessPointId: String = "",
    val accessPointName: String? = null,
    val eventName: String = "",
    val service: String = "",
    val userEmail: String = "",
    val boardType: String = "",
    val deviceName: String = "",
    val organizationName: String = ""
): Data()
