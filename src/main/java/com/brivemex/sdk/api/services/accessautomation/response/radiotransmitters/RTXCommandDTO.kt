/*
 * Wraps a single integer idx; unlike the result classes, not Serializable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

data class RTXCommandDTO(
    val idx: Int
)
