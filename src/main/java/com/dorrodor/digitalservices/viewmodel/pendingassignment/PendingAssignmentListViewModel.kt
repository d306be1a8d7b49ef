/*
 * Pages through pending assignments for one service type and hands each page to the list base
 * class through loadPage's completion callback. Outside installer mode, eSIM renewal types read
 * devices pending activation and map them to assignments. Every other case fetches assignments by
 * a list of DTO types derived from the service type. Deleting picks the id to cancel, going
 * through the device's SIM service when the item has a device id, and reports success or the error
 * to the caller.
 */
package com.dorrodor.digitalservices.viewmodel.pendingassignment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.device.XMBDevicesRequest
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toBusinessModel
import com.dorrodor.business.mappers.digitalservice.toESIMAssignamentBusinessModel
import com.dorrodor.business.model.digitalservice.SCAssignment
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

class PendingAssignmentListViewModel(
    private val serviceType: SCServiceType?,
    listener: PendingAssignmentListListener? = null
): ModelListViewModel<SCAssignment>(listener) {
    companion object {
        /**
         * The factory captures the service type because the view model's constructor needs it; the
         * listener is left null on this path.
         */
        class Factory(private val serviceType: SCServiceType?): ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.isAssignableFrom(PendingAssignmentListViewModel::class.java)) {
                    return PendingAssignmentListViewModel(serviceType) as T
                }
                // Any class other than this view model is handed to the default factory
                // implementation.
                return super.create(modelClass, extras)
            }
        }
    }

    private val businessModelService = JWServicesFactory.AccessAutomation.businessModelService

    override var noItemsImage: Int = 0
    override var noItemsDetails: Int = 0
    override var noItemsTitle: Int = R.string.businessModel_pendingItems_noItems
    override val deleteItemMessage: Int = R.string.businessModel_pendingItems_delete
    override val retryItemMessage: Int = R.string.businessModel_pendingItems_retry

    init {
        // A null service type leaves the image at 0, matching its initial value.
        noItemsImage = serviceType?.imageForTheProductType ?: 0
    }

    override fun loadPage(page: Int, completion: (List<SCAssignment>) -> Unit) {
        if (!AvailableFeaturesChecker.isInstallerMode() &&
            (serviceType == SCServiceType.ESIM_RENEWAL ||
                    serviceType == SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE)
        ) {
            // Outside installer mode, pending eSIM renewals come from the devices awaiting activation
            JWServicesFactory.AccessAutomation.deviceService.getXMBDevices(
                page = page,
                count = pageSize,
                request = XMBDevicesRequest(
                    statusArray = listOf(ServiceStatusDTO.PENDING_ACTIVATION),
                    substatusArray = null
                )
            ).handleCall({ devicesResponse ->
                completion(devicesResponse.page.items.map { toESIMAssignamentBusinessModel(it) })
                // Only the success path calls resetEmptyView; a failed call just delivers an empty
                // page.
                this.resetEmptyView()
            }, {
                completion(emptyList())
            })
            return
        }

        // Each service type expands to both its plain and monitoring-or-enterprise DTO variant, so
        // ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE also lists ACCESS_RIGHT assignments.
        val types = when (serviceType) {
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                listOf(
                    SCServiceTypeDTO.ACCESS_RIGHT,
                    SCServiceTypeDTO.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE
                )
            }

            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                listOf(
                    SCServiceTypeDTO.ESIM_RENEWAL,
                    SCServiceTypeDTO.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE
                )
            }

            else -> {
                // A null or unmatched service type queries with an empty status list.
                emptyList()
            }
        }

        businessModelService.getAssignmentsList(
            status = types,
            page = page,
            count = pageSize
        ).handleCall({
            completion(it.page.items.map { it.toBusinessModel() })
            this.resetEmptyView()
        }, {
            // Load errors are not passed on; the caller only sees an empty page.
            completion(emptyList())
        })
    }

    override fun deleteItem(item: SCAssignment, completion: (Boolean, Throwable?) -> Unit) {

        // Both delete paths share this local function, so they report results and reset the empty
        // view in the same way.
        fun cancelAssignment(cardId : String) {
            businessModelService.cancelAssignment(cardId).handleCall({
                completion(true, null)
                this.resetEmptyView()
            }, {
                completion(false, it)
            })
        }

        // With a device id, the id cancelled is the SIM service's serviceId, not item.id. If that
        // service has no serviceId, a bare Exception is reported and nothing is cancelled. Without
        // a device id, item.id is cancelled directly.
        item.deviceId?.let { deviceId ->
            businessModelService.getSimService(deviceId).handleCall({
                it.item.serviceId?.also { serviceId ->
                    cancelAssignment(serviceId)
                } ?: run { completion(false, Exception()) }
            }, {
                completion(false, it)
            })
        } ?: cancelAssignment(item.id)
    }

    /**
     * Placeholder assignment with an empty id and every other field null.
     */
    override fun createNew() = SCAssignment("", null, null, null, null, null, null, null,
        null, null, null)
}
