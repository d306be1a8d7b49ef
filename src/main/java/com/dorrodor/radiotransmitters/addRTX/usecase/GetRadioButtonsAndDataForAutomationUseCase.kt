/*
 * Fetches the radio transmitters set up for an access point's automation and reshapes them into
 * one entry per button position, plus a list pairing each transmitter's simplyId with its idTx.
 * Input is checked before any service call. The result arrives through handleCall on the given
 * schedulers. Each branch reports its outcome through a single completion call. The button count
 * and the placeholder fields come from the first transmitter returned.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase

import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.ButtonWithIdxs
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class GetRadioButtonsAndDataForAutomationUseCase(
    private val rtxServiceDao: RTXServiceDao,
    private val handleCallSchedulers: HandleCallSchedulers? = null
) {
    /**
     * Error carries a message that is null when no label is available, as for an empty response or
     * a non-ResponseException failure.
     */
    sealed class Result {
        data class Success(
            val buttonWithIdxs: List<ButtonWithIdxs>,
            val simplyIdAndIdTxList: List<SimplyIdAndIdTx>
        ) : Result()

        data class Error(val errorMessage: String?) : Result()
    }

    fun execute(
        accessPoint: AccessPoint,
        simplyIds: List<String>,
        force: Boolean,
        completion: (result: Result) -> Unit
    ) {
        // A missing scId or an empty simplyIds list ends the call before the service is contacted,
        // reporting the label derived from a bare Throwable.
        val accessPointScId = accessPoint.scId
        if (accessPointScId == null) {
            completion(Result.Error(Throwable().getJWErrorMessageLabel()))
            return
        }
        if (simplyIds.isEmpty()) {
            completion(Result.Error(Throwable().getJWErrorMessageLabel()))
            return
        }
        // force is passed through unchanged to the service.
        val observable = rtxServiceDao.getRadiosForAutomation(
            accessPointScId,
            simplyIds, force
        )
        observable.handleCall(
            onSuccess = { rtxDtos: ResponseItems<AccessPointRadioDTO> ->
                val rtxs = rtxDtos.items
                    .map(AccessPointRadioDTO::toBusiness)

                val radio = rtxs.firstOrNull()
                if (radio == null) {
                    // An empty item list is reported as an Error, not as a Success with empty
                    // lists.
                    completion(Result.Error(null))
                    return@handleCall
                }

                val rtxIdsAndSymplyIds = rtxs.map {
                    // A null simplyId becomes an empty string. Entries keep the response order,
                    // one per transmitter.
                    SimplyIdAndIdTx(simplyId = it.simplyId ?: "", idTx = it.idTx)
                }

                // Placeholder for a button position that has no transmitter assigned
                val getEmptyButtonWithIndex = { index: Int ->
                    AccessPointRTX(
                        rtxIdx = 0,
                        description = "",
                        position = index,
                        buttonNumber = radio.buttonNumber,
                        status = RTXStatus.EMPTY,
                        enabled = true,
                        cmdIdx = null,
                        tbIdx = 0,
                        note = "",
                        idTx = radio.idTx,
                        subtype = null,
                        simplyId = radio.simplyId,
                        toBeDeleted = false,
                    )
                }

                val buttons = rtxs.flatMap { it.buttons }

                val buttonsWithIds = (1..radio.buttonNumber)
                    .map { index ->
                        val buttonList = buttons.filter { it.position == index }
                        // Positions run from 1 to buttonNumber of the first radio. For example,
                        // with buttonNumber 3 and buttons at positions 1, 1 and 3: position 1
                        // shows the first of its two buttons and lists both idxs, position 2 gets
                        // the EMPTY placeholder with no idxs, and position 3 shows its own button.
                        // Buttons at positions outside that range are dropped.
                        ButtonWithIdxs(
                            button = buttonList.firstOrNull()
                                ?: getEmptyButtonWithIndex(index),
                            idxs = buttonList.mapNotNull { button ->
                                button.rtxIdx?.let {
                                    // A button with a null rtxIdx adds no idx but can still be the
                                    // button shown. isPending is true only for PENDING status.
                                    ButtonWithIdxs.Idx(
                                        idx = it,
                                        isPending = button.status == RTXStatus.PENDING
                                    )
                                }
                            },
                        )
                    }

                completion(
                    Result.Success(
                        buttonsWithIds,
                        rtxIdsAndSymplyIds,
                    )
                )
            }, onError = { error: Throwable ->
                if (error is ResponseException) {
                    // Only a ResponseException supplies a message; any other error yields null.
                    completion(Result.Error(error.jwErrorMessage))
                } else {
                    completion(Result.Error(null))
                }
            }, handleCallSchedulers = handleCallSchedulers
        )

    }
}
