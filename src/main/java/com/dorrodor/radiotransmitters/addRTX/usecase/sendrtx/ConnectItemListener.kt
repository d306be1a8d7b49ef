/*
 * Accepts a NegotiatorsPool item and does nothing with it, serving as an empty callback.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

import com.dorrodor.business.NegotiatorsPool

object ConnectItemListener : (NegotiatorsPool.Item) -> Unit {
    override fun invoke(it: NegotiatorsPool.Item) {
        // No-op
    }
}
