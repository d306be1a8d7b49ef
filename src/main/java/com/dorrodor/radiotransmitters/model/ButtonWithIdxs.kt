/*
 * Pairs one AccessPointRTX button with its indexes, each flagged as pending or not.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class ButtonWithIdxs(
    val button: AccessPointRTX,
    val idxs: List<Idx>
) : Serializable {
    data class Idx(val idx: Int, val isPending: Boolean) : Serializable
}
