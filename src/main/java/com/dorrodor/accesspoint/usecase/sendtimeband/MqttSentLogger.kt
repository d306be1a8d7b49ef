/*
 * Response callback that ignores the response and only writes a debug log line through Timber.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

import com.brivemex.sdk.api.common.Response

import timber.log.Timber

private object MqttSentLogger : (Response) -> Unit {
    override fun invoke(it: Response) {
        Timber.d("MQTT payload sent")
    }
}
