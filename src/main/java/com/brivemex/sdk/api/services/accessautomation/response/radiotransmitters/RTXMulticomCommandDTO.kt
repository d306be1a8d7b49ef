/*
 * Same id and idx shape as RTXExtraCommandDTO, but a separate type.
 */
package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

data class RTXMulticomCommandDTO(
    val id: String,
    val idx: Int
)
