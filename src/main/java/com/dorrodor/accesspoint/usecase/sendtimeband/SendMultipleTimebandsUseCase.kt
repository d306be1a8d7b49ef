/*
 * Sends a list of timeband parameter sets one after another through SendTimebandUseCase, and
 * starts each next item from inside the previous item's completion callback. A shared isStopped
 * flag, set by stop and cleared by reset, is checked before each item. Any result other than
 * Success ends the sequence and becomes the final result.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

import com.dorrodor.installer.accesspointdetails.common.SendProgressUpdate

class SendMultipleTimebandsUseCase(private val sendTimebandUseCase: SendTimebandUseCase) {

    /**
     * Read only at the start of an item, so this flag does not interrupt an item already in
     * flight.
     */
    private var isStopped = false

    fun execute(
        timebandsSendParameters: List<SendTimebandUseCase.InputSendParameters>,
        sendCompletion: (SendTimebandUseCase.Result) -> Unit,
        requestUIInteraction: (SendTimebandUIInteraction) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {
        processItem(timebandsSendParameters, 0, sendCompletion, requestUIInteraction, onSendProgressUpdate)
    }

    private fun processItem(
        timebandsSendParameters: List<SendTimebandUseCase.InputSendParameters>,
        index: Int,
        sendCompletion: (SendTimebandUseCase.Result) -> Unit,
        requestUIInteraction: (SendTimebandUIInteraction) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {

        // Progress is reported before the stop check, so a stopped run still emits one update; for
        // three items the updates are (0,3), (1,3), (2,3).
        onSendProgressUpdate(SendProgressUpdate(index, timebandsSendParameters.size))

        if (isStopped) return

        // Index 0 of an empty list throws IndexOutOfBoundsException, so execute needs at least one
        // item.
        val profileParameters = timebandsSendParameters[index]
        sendTimebandUseCase.execute(
            profileParameters,
            { result ->
                when (result) {
                    is SendTimebandUseCase.Result.Failure,
                    is SendTimebandUseCase.Result.NotAuthorized,
                    is SendTimebandUseCase.Result.Timeout -> {
                        // stop the loop if Failure; send completion callback
                        sendCompletion(result)
                    }

                    is SendTimebandUseCase.Result.Success -> {
                        // check if reached last item; if not, process next item recursively
                        if (index ==  timebandsSendParameters.lastIndex) {
                            // The final result is Success(false) whatever the last item's own
                            // Success carried.
                            sendCompletion.invoke(SendTimebandUseCase.Result.Success(false))
                        } else {
                            processItem(timebandsSendParameters,
                                index + 1,
                                sendCompletion,
                                requestUIInteraction,
                                onSendProgressUpdate,)
                        }
                    }
                }
            },
            requestUIInteraction
        )
    }

    fun stop() {
        isStopped = true
        sendTimebandUseCase.stop()
    }

    /**
     * Clearing the flag lets the same instance run a new list after a stop.
     */
    fun reset() {
        isStopped = false
        sendTimebandUseCase.reset()
    }
}
