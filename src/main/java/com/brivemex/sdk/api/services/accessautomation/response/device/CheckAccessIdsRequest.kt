/*
 * Wraps a list of access ID strings in a single value object.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device

data class CheckAccessIdsRequest(
    val accessIds: List<String>
) {
}
