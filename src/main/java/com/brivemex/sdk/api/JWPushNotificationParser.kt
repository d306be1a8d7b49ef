/*
 * Turns a push message's string payload into a typed Data record. parse reads the type and item
 * type as enum names and prefers the payload's title and body over the notification's own. It then
 * sets the optional extra fields after construction. Missing or malformed values become null, or
 * false for silent, so parse does not throw for any payload map.
 */
package com.brivemex.sdk.api

import java.io.Serializable

object JWPushNotificationParser {
    enum class Type {
        LEGAL_UPDATE_NOTIFICATION,
        THIRD_PARTY_AUTHORIZATION,
        BROWSER_ADDED_TO_WHITELIST,
        JW_BACKEND_ADDED_TO_WHITELIST
    }

    enum class ItemType {
        AUTOMATION,
        LEGAL_DOCUMENT,

        THIRD_PARTY_NOT_AUTHORIZED,
        THIRD_PARTY_AUTHORIZATION_TOKEN,
        THIRD_PARTY_COMMAND_EXECUTION,
        THIRD_PARTY_NOT_RECOGNIZED
    }

    data class Data(
        val type: Type?,
        val itemType: ItemType?,
        val itemId: String?,
        val title: String?,
        var body: String?
    ) : Serializable {
        /**
         * Because these are declared in the class body, they are left out of the data class's
         * generated equals, hashCode, copy and toString.
         */
        var sessionToken: String? = null
        var automationId: String? = null
        var commandCode: Int? = null
        var silent: Boolean = false

        var browserId: String? = null
        var browserName: String? = null
        var publicKey: String? = null
        var provider: String? = null
        var uuidm: String? = null
    }

    fun parse(remoteNotificationData: Map<String, String>, notificationTitle : String? = null, notificationBody: String? = null): Data {
        // Blank strings are skipped. A name that valueOf rejects becomes null, and the match is
        // case-sensitive, so "legal_update_notification" yields null.
        val type = remoteNotificationData["type"]?.takeIf {
            it.isNotBlank()
        }?.let {
            try {
                Type.valueOf(it)
            } catch (oops: Exception) {
                null
            }
        }
        val itemType = remoteNotificationData["itemType"]?.takeIf {
            it.isNotBlank()
        }?.let {
            try {
                ItemType.valueOf(it)
            } catch (oops: Exception) {
                null
            }
        }
        val itemId = remoteNotificationData["itemId"]
        // Only a missing key falls back, so an empty payload title still wins over the
        // notification title.
        val title = remoteNotificationData["title"] ?: notificationTitle
        val body = remoteNotificationData["body"] ?: notificationBody

        return Data(type, itemType, itemId, title, body).apply {
            sessionToken = remoteNotificationData["sessionToken"]
            automationId = remoteNotificationData["automationId"]
            // A non-numeric value such as "12a" becomes null.
            commandCode = remoteNotificationData["commandCode"]?.toIntOrNull()
            // toBoolean is true only for "true", ignoring case, so "1" or "yes" give false.
            silent = remoteNotificationData["silent"]?.toBoolean() ?: false

            browserId = remoteNotificationData["browserId"]
            browserName = remoteNotificationData["browserName"]
            publicKey = remoteNotificationData["publicKey"]
            provider = remoteNotificationData["provider"]
            uuidm = remoteNotificationData["uuidm"]
        }
    }
}
