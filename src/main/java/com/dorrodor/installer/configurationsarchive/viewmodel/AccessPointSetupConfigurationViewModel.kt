/*
 * Applies a stored configuration to an access point through the maintenance handler of the generic
 * setup-parameters base class. loadLatestConfiguration asks for page 1 with page size 1 for this
 * access point's board type and firmware and keeps the first entry. configure() needs a selected
 * configuration. If the device is not in maintenance, configure() only starts maintenance.
 * Otherwise it rebuilds parameterViewModels from the configuration and sends every parameter. The
 * configuring and savingConfiguration flags stay set until onSuccessfulyConfigured clears them and
 * the selection.
 */
package com.dorrodor.installer.configurationsarchive.viewmodel

import android.content.Context
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPointConfiguration
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.handleCall

open class AccessPointSetupConfigurationViewModel(
    accessPoint: AccessPoint,
    bluetoothDevice: JWAccessAutomationBleDevice?,
    context: Context?
) : AccessPointGenericSetupParametersViewModel(accessPoint, bluetoothDevice, context),
    JWAccessAutomationNegotiatorListener, AccessPointStatusSynchronizer.Listener {

    var latestConfiguration: AccessPointConfiguration? = null
    var selectedConfiguration: AccessPointConfiguration? = null
    var configuring = false
    var savingConfiguration = false
    /**
     * On a failed call completion still runs and latestConfiguration keeps its old value, so the
     * callback cannot tell the two cases apart.
     */
    fun loadLatestConfiguration(completion: () -> Unit) {
        handleCall(
            accessPointService.getAccessPointConfigurations(
                accessPointScId = accessPoint.scId,
                boardType = accessPoint.boardType,
                firmwareRevision = accessPoint.firmware,
                page = 1,
                pageSize = 1
            ),
            {
                // This is null when the page has no items.
                latestConfiguration = it.page.items?.firstOrNull()?.toAccessPointConfiguration()
                completion()
            },
            { completion() }
        )
    }

    override fun update() {
        maintenanceHandler.setupParametersViewModel = this
    }

    fun configure() {
        if (selectedConfiguration == null) return
        configuring = true
        // Without maintenance, this call sends nothing and configuring stays true, and with a null
        // context nothing is sent either.
        if (!maintenanceHandler.isInMaintenance) maintenanceHandler.start()
        else context?.let { context ->
            val hashMap = mutableMapOf<Int, AccessPointSetupParameterCardViewModel>()
            // Entries are keyed by idx, so a repeated idx keeps the last parameter. Each copy
            // drops scId, boardType, firmware and configuration and is marked as
            // password-required.
            selectedConfiguration?.parameters?.forEach {
                hashMap[it.idx] = AccessPointNumParameterCardViewModel(
                    context,
                    accessPoint,
                    AccessPointParameter(
                        scId = null,
                        boardType = null,
                        firmware = null,
                        configuration = null,
                        idx = it.idx,
                        description = it.description,
                        detailConditionConcat = ConcatOperator.OR,
                        type = it.type,
                        value = it.value,
                        programming = it.programming,
                        properties = it.properties
                    ).apply {
                        passwordRequired = true
                    },
                    this
                )
            }
            parameterViewModels = hashMap
            // Every idx is sent, in the map's insertion order.
            maintenanceHandler.checkAndSendParameters(parameterViewModels.keys.toList(), true)
        }
    }

    fun saveConfiguration() {
        savingConfiguration = true
        // The flag is cleared only by onSuccessfulyConfigured.
        maintenanceHandler.save()
    }

    fun onSuccessfulyConfigured() {
        // With the selection cleared, a later configure() returns at once until
        // selectConfiguration is called again.
        selectedConfiguration = null
        configuring = false
        savingConfiguration = false
    }

    fun selectConfiguration(configuration: AccessPointConfiguration) {
        selectedConfiguration = configuration
    }
}
