/*
 * Sends a list of transmitters one after another through a single SendRTXUseCase. Each item starts
 * only from the previous item's Success callback, so sends never overlap. The last Success reports
 * Success once, and any Error, NotAuthorized or Timeout ends the run with that result. The
 * isStopped flag is set by stop, cleared by reset and read before each item.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

import com.dorrodor.installer.accesspointdetails.common.SendProgressUpdate

class SendMultipleRTXUseCase(private val sendRTXUseCase: SendRTXUseCase) {
    private var isStopped = false

    fun execute(
        rtxsSendParameters: List<SendRTXUseCase.InputParameters>,
        sendCompletion: (SendRTXUseCase.Result) -> Unit,
        requestUIInteraction: (SendRTXUIInteraction) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {
        processItem(rtxsSendParameters, 0, sendCompletion, requestUIInteraction, onSendProgressUpdate)
    }

    internal fun processItem(
        rtxsSendParameters: List<SendRTXUseCase.InputParameters>,
        currentIndex: Int,
        sendCompletion: (SendRTXUseCase.Result) -> Unit,
        requestUIInteraction: (SendRTXUIInteraction) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {
        // Progress is reported before the stop check, so a stopped run still emits one update, for
        // example (1, 3) for the second of three items. It then returns without calling
        // sendCompletion.
        onSendProgressUpdate(SendProgressUpdate(currentIndex, rtxsSendParameters.size))
        if (isStopped) {
            return
        }
        // The list must hold at least one item, because index 0 is read first.
        val parameters = rtxsSendParameters.get(currentIndex)
        sendRTXUseCase.execute(parameters, { result ->
            when (result) {
                is SendRTXUseCase.Result.Error -> sendCompletion(result)
                is SendRTXUseCase.Result.NotAuthorized -> sendCompletion(result)
                is SendRTXUseCase.Result.Success -> {
                    if (currentIndex == rtxsSendParameters.lastIndex) {
                        sendCompletion(SendRTXUseCase.Result.Success)
                    } else {
                        processItem(rtxsSendParameters, currentIndex + 1, sendCompletion, requestUIInteraction, onSendProgressUpdate)
                    }
                }
                is SendRTXUseCase.Result.Timeout -> sendCompletion(result)
            }
        }, {
            requestUIInteraction(it)
        })
    }

    fun stop() {
        isStopped = true
        sendRTXUseCase.stop()
    }

    fun reset() {
        isStopped = false
        sendRTXUseCase.reset()
    }
}
