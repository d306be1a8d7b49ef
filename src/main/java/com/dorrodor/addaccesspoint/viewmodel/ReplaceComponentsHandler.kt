/*
 * Handles a successful component replacement response. For a board replacement with new info, it
 * first starts a firmware blocked-flag evaluation whose results go to the two shared handler
 * objects. It then retypes the final components, clears the model's pending component lists, and
 * reloads the access point, with ReplaceComponentsDoneHandler finishing the flow. The reload is
 * started whatever the outcome of the evaluation.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EvalBlockedFlagForFirmwareRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointComponentsReplacementResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.utils.handleCall
import kotlin.jvm.internal.Ref

internal class ReplaceComponentsHandler(
    private val isBoardReplace: Boolean,
    private val model: AccessPointComponentsAndDetailsViewModel,
    private val finalDeviceComponents: List<InterventionDTO.ComponentDTO>,
    private val newInfo: JWBLEAccessPointInfo?,
    private val accessPointId: String,
    private val onReplaceSucceeded: (interventionId: String?) -> Unit,
    private val negotiatorRef: Ref.ObjectRef<NegotiatorsPool.Item?>
) : (AccessPointComponentsReplacementResponse) -> Unit {
  override fun invoke(response: AccessPointComponentsReplacementResponse) {
    // The evaluation is skipped for non-board replacements, and also when newInfo is null.
    if (isBoardReplace) {
      val info = newInfo
      val id = accessPointId
      if (info != null) {
        // Null firmware, board or configuration values are sent as empty strings through orEmpty,
        // and the request's first argument is passed as null.
        JWServicesFactory.AccessAutomation.accessPointService.evalBlockedFlagForFirmware(
            EvalBlockedFlagForFirmwareRequest(
                null,
                EvalBlockedFlagForFirmwareRequest.AccessPointData(
                    id,
                    info.firmware.orEmpty(),
                    info.board.orEmpty(),
                    info.configuration.orEmpty()
                )
            )
        ).handleCall(EvalFirmwareSuccessHandler, EvalFirmwareFailureHandler)
      }
    }
    // Every final component is set to the XMULTICOM type by mutating the DTOs in place, which also
    // affects any other holder of the same list.
    finalDeviceComponents.forEach { it.type = AccessPointComponentDTO.Type.XMULTICOM }
    // All four lists are emptied, discarding pending add, replace and delete work, before
    // getAccessPoint is called.
    model.accessPointComponents.clear()
    model.componentsToAdd.clear()
    model.componentsToReplace.clear()
    model.componentsToDelete.clear()
    // The done handler is given this same response, so the intervention id it reports after the
    // reload comes from this replacement.
    val onGet = ReplaceComponentsDoneHandler(newInfo, model, onReplaceSucceeded, response, negotiatorRef)
    model.getAccessPoint(onGet)
  }
}
