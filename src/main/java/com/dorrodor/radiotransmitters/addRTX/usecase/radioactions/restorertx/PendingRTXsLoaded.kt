/*
 * Turns a response of access-point RTX DTOs into edit inputs for SendRTXUseCase and passes them to
 * proceed, wrapped in ApiResult.Success. Each DTO is first mapped to the business model and then
 * paired with the access point from parameters. The radio type always comes from that access
 * point's radio info, not from the item.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXDTO
import com.dorrodor.business.common.ApiResult
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.model.RadioType

internal class PendingRTXsLoaded(
  private val proceed: (ApiResult<List<SendRTXUseCase.InputParameters>>) -> Unit,
  private val parameters: RestoreRTXUseCase.Parameters
) : (ResponseItems<AccessPointRTXDTO>) -> Unit {

  /**
   * Nulls become defaults: cmdIdx, subtype and rtxIdx 0, simplyId and idTx "", radio type NONE
   * without radio info. Every item skips the pending call, being pending already.
   */
  override fun invoke(it: ResponseItems<AccessPointRTXDTO>) {
    // An empty items list still yields Success with an empty list, and map keeps the response
    // order. For example, an item with cmdIdx 3 and rtxIdx null gives cmdIdx 3 and rtxIdx 0.
    proceed(
      ApiResult.Success(
        it.items
          .map { it.toBusiness() }
          .map { rtx ->
            SendRTXUseCase.InputParameters.EditParameters(
              parameters.accessPoint,
              rtx.description,
              rtx.position,
              parameters.accessPoint.radioInfo
                ?.radioType
                ?: RadioType.NONE,
              rtx.cmdIdx ?: 0,
              rtx.tbIdx,
              rtx.enabled,
              rtx.subtype ?: 0,
              rtx.note,
              rtx.simplyId ?: "",
              rtx.idTx ?: "",
              rtx,
              rtx.rtxIdx ?: 0,
              skipPendingCallForMQTT = true
            )
          }
      )
    )
  }
}
