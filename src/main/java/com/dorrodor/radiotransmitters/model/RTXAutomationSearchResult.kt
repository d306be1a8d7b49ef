/*
 * Pairs an optional automation record with its buttons and a button limit.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class RTXAutomationSearchResult(val apData: RTXAutomationData?, val buttons: List<RTXAutomationButton>, val maxButtons: Int) : Serializable
