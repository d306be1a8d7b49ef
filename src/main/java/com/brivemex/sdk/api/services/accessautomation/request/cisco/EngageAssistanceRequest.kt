/*
 * Request body for engaging assistance; only accessPointId is optional, defaulting to null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.cisco

data class EngageAssistanceRequest(
    val event : String,
    val type : String,
    val webexAccessToken: String,
    val accessPointId: String? = null,
)
