/*
 * Serializable pairing of a button position with its RTXStatus.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class RTXAutomationButton(
    val position: Int,
    val status: RTXStatus
) : Serializable
