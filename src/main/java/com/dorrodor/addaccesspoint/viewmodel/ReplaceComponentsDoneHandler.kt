/*
 * Runs after the access point is reloaded following a component replacement. It may send a
 * reinstalled message through the pooled negotiator, refreshes the components adapter, and reports
 * the intervention id from the replacement response.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointComponentsReplacementResponse
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointReinstalledRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo
import com.dorrodor.business.NegotiatorsPool
import kotlin.jvm.internal.Ref

internal class ReplaceComponentsDoneHandler(
    private val newInfo: JWBLEAccessPointInfo?,
    private val model: AccessPointComponentsAndDetailsViewModel,
    private val onReplaceSucceeded: (interventionId: String?) -> Unit,
    private val response: AccessPointComponentsReplacementResponse,
    private val negotiatorRef: Ref.ObjectRef<NegotiatorsPool.Item?>
) : () -> Unit {
  override fun invoke() {
    // The reinstalled message, carrying accessIdx and accessId, is sent only when new info exists;
    // if the ref or its negotiator is null, the safe calls skip sending without error.
    if (newInfo != null) {
      negotiatorRef.element?.negotiator?.sendRequestMessage(
          SetAccessPointReinstalledRequestMessage(newInfo.accessIdx, newInfo.accessId)
      )
    }
    // A full refresh is used because ReplaceComponentsHandler clears the model's component lists
    // before starting this reload.
    model.adapterComponents.notifyDataSetChanged()
    // interventionId may be null and is passed on as is.
    onReplaceSucceeded(response.item.interventionId)
  }
}
