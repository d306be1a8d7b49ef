/*
 * Takes a Response and does nothing with it, so any reply is dropped.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.brivemex.sdk.api.common.Response

internal object EmptyResponseHandler : (Response) -> Unit {
    override fun invoke(response: Response) {
        // The response is intentionally ignored
    }
}
