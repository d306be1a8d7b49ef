/*
 * Ignores the Response it receives and only writes a fixed debug line through Timber.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

import com.brivemex.sdk.api.common.Response

import timber.log.Timber

object MqttSentLogger : (Response) -> Unit {
    override fun invoke(it: Response) {
        Timber.d("MQTT payload sent")
    }
}
