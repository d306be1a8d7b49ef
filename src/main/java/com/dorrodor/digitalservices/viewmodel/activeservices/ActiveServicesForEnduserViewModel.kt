/*
 * Works out whether the eSIM entry should be shown by sending two requests, one for active devices
 * and one for the wallet, that can finish in either order. Each callback records a Boolean in a
 * local variable and then calls checkResults, which does nothing until both values are set. It
 * then stores the combined result and notifies the listener. The listener must be assigned before
 * the results arrive, or the notification is lost.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.device.XMBDevicesRequest
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.dorrodor.utils.handleCall

class ActiveServicesForEnduserViewModel: BaseObservable() {

    interface Listener {
        fun onLoadedESimStatus()
    }

    private val deviceService = JWServicesFactory.AccessAutomation.deviceService
    private val businessModelService = JWServicesFactory.AccessAutomation.businessModelService

    var isESimVisible: Boolean= false
        private set

    var listener: Listener? = null

    fun loadESimStatus() {
        // Null means the request is still pending. A failed request counts as false, so one
        // failing request cannot block the result.
        var hasXMBDevices: Boolean? = null
        var hasUnusedEsims: Boolean? = null

        // Updates visibility only once both requests have finished
        fun checkResults() {
            if (hasXMBDevices == null || hasUnusedEsims == null) return
            updateEsimVisibility(hasXMBDevices == true || hasUnusedEsims == true)
        }

        deviceService.getXMBDevices(1, 1, XMBDevicesRequest(listOf(ServiceStatusDTO.ACTIVE), null)).handleCall({
            // Only whether any active device comes back matters here, not how many.
            hasXMBDevices = it.page.items.any()
            checkResults()
        }, {
            hasXMBDevices = false
            checkResults()
        })

        businessModelService.getWallet().handleCall({ wallet ->
            val esimItem = wallet.items.find {
                it.type == SCServiceTypeDTO.ESIM_RENEWAL || it.type == SCServiceTypeDTO.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE
            }
            // Only the first matching wallet item is checked. If there is no such item, or its
            // qtyNew is null, the count is 0. For example, qtyNew 3 gives true, and qtyNew 0 gives
            // false.
            hasUnusedEsims = (esimItem?.qtyNew ?: 0) > 0
            checkResults()
        }, {
            hasUnusedEsims = false
            checkResults()
        })
    }

    internal fun updateEsimVisibility(isVisible: Boolean) {
        // The field is set before the listener call so the listener reads the new value.
        isESimVisible = isVisible
        listener?.onLoadedESimStatus()
    }
}
