/*
 * Response callback with an empty body, so any response passed to it is discarded.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.brivemex.sdk.api.common.Response

internal object SendMqttRadioCommandResponseNoOp : (Response) -> Unit {
    override fun invoke(it: Response) {
    }
}
