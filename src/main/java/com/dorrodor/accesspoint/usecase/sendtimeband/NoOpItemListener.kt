/*
 * Listener for NegotiatorsPool items that ignores every item it receives.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

import com.dorrodor.business.NegotiatorsPool

private object NoOpItemListener : (NegotiatorsPool.Item) -> Unit {
    override fun invoke(it: NegotiatorsPool.Item) {
    }
}
