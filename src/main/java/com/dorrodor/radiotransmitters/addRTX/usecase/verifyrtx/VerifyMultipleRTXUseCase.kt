/*
 * Verifies a list of RTX items against one access point, one item at a time, through
 * VerifyRTXUseCase. Each next check starts only from the previous item's callback, so checks never
 * overlap. The first Failure, NotAuthorized, Timeout or Unreachable result is passed to completion
 * and ends the chain. completion receives Success only after the last item passes, and requestBLE
 * is handed unchanged to every check.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.radiotransmitters.model.AccessPointRTX

class VerifyMultipleRTXUseCase(
    private val verifyRTXUseCase: VerifyRTXUseCase) {

    data class InputParameters(
        val accessPoint: AccessPoint,
        val rtxs: List<AccessPointRTX>
    )

    fun execute(
        inputParameters: InputParameters,
        completion: (VerifyRTXUseCase.Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        /**
         * rtxs must hold at least one item, because processItem reads index 0 without checking the
         * size.
         */
        processItem(inputParameters, 0, completion, requestBLE)
    }

    //on verif l'item courant, si pas ok ou si c'est le dernier de la liste, on arrête l'appel récursif.
    private fun processItem(
        inputParameters: InputParameters,
        currentIndex: Int,
        completion: (VerifyRTXUseCase.Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        val currentItem = inputParameters.rtxs[currentIndex]
        val verifyRTXParameters = VerifyRTXUseCase.InputParameters(inputParameters.accessPoint, currentItem)

        // With three items, a Success at index 0 or 1 starts the check for the next index, and a
        // Success at index 2 calls completion. A Result value outside the listed cases calls
        // neither completion nor the next check.
        verifyRTXUseCase.execute(verifyRTXParameters, { result ->
            if (result == VerifyRTXUseCase.Result.Success) {
                if (currentIndex == inputParameters.rtxs.lastIndex) {
                    completion(VerifyRTXUseCase.Result.Success)
                } else {
                    processItem(inputParameters, currentIndex + 1, completion, requestBLE)
                }
            } else if (
                result is VerifyRTXUseCase.Result.Failure ||
                result == VerifyRTXUseCase.Result.NotAuthorized ||
                result == VerifyRTXUseCase.Result.Timeout ||
                result == VerifyRTXUseCase.Result.Unreachable
            ) completion(result)
        }, requestBLE)
    }
}
