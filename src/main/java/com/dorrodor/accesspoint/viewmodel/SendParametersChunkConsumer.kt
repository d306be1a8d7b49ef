/*
 * When the cloud responds for one chunk of parameters, marks every parameter in it as sent and
 * refreshes the send report. It then asks the handler to send the chunk at index plus one, so
 * chunks are sent one after another.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class SendParametersChunkConsumer(
    private val chunk: List<AccessPointMaintenanceHandler.ParameterToSync>,
    private val handler: AccessPointMaintenanceHandler,
    private val index: Int,
    private val withPassword: Boolean
) : Consumer<Response> {
    override fun accept(response: Response) {
        Timber.d("Send parameter with mqtt -> RESPONSE")
        chunk.forEach { parameter -> parameter.sent = true }
        handler.updateSendParametersReport(false)
        handler.sendParametersChunkUsingCloud(index + 1, withPassword)
    }
}
