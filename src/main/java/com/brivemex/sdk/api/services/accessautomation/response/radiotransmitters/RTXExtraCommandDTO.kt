/*
 * Pairs a string id with an idx; equality compares both fields.
 */
package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

data class RTXExtraCommandDTO(
    val id: String,
    val idx: Int
)
