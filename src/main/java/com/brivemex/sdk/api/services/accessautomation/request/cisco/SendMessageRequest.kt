/*
 * Pairs message text with a Webex access token; both are non-null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.cisco

data class SendMessageRequest(
    val text: String,
    val webexAccessToken: String
)
