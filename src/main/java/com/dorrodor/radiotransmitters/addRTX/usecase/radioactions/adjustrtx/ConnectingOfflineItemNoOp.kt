/*
 * Pool-item callback with an empty body, so invoking it with any item has no effect.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.dorrodor.business.NegotiatorsPool

internal object ConnectingOfflineItemNoOp : (NegotiatorsPool.Item) -> Unit {
    override fun invoke(item: NegotiatorsPool.Item) {
    }
}
