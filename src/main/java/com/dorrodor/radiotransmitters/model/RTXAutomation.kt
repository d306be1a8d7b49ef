/*
 * Serializable automation summary with optional data, a memory-full flag and transmitter totals
 * split into pending, waiting and registered.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class RTXAutomation(
    val apData: RTXAutomationData?,
    val isMemoryFull: Boolean?,
    val totalRtx: Int?,
    val totalRtxPending: Int?,
    val totalRtxWaiting: Int?,
    val totalRtxRegistered: Int?,
) : Serializable
