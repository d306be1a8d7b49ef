/*
 * Search result pairing optional access point data with its buttons and a maxButtons count.
 */
package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

import java.io.Serializable

data class RTXAutomationSearchResultDTO(
    val apData: RTXAutomationDataDTO?,
    val buttons: List<RTXAutomationButtonDTO>,
    val maxButtons: Int
): Serializable
