/*
 * Shows the commands an installer can run on one access point and routes device messages to a view
 * model for each command. update() reloads the commands through the inherited maintenanceHandler,
 * then loads the parameter and command group trees for the manufacturer. When the command tree is
 * ready, the cached per-command view models get fresh command objects, the grouped tree is rebuilt
 * and bound views are notified. Command view models are created lazily and kept by command code.
 * Each negotiator failure or response goes first to the superclass and then to every cached
 * command view model.
 */
package com.dorrodor.installer.commands.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandGroupWithCommands
import com.dorrodor.utils.AccessPointCommandGroupsTree
import com.dorrodor.utils.AccessPointParameterGroupsTree

class AccessPointCommandsViewModel(
        accessPoint: AccessPoint,
        bluetoothDevice: JWAccessAutomationBleDevice?,
        context: Context?
    ) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener, AccessPointStatusSynchronizer.Listener {

    /**
     * Grouped command tree, rebuilt on each completed update(); empty until the first one
     * finishes.
     */
    internal var tree: List<AccessPointCommandGroupWithCommands> = emptyList()
    /**
     * Keyed by command code, so two commands with the same code share one view model.
     */
    internal val commandViewModels = mutableMapOf<Int, AccessPointCommandViewModel>()

    private val deviceBusyWarningMessageResId: Int = R.string.common_notificationMessage_label_DEVICE_BUSY_MONITORING

    init {
        notifyCommandsUpdateError = {
            listener?.notifyDataLoadFromCache()
        }
    }

    override fun update() {
        super.update()

        // The tree is rebuilt only inside the nested callbacks, so the command data has been
        // reloaded and the command group tree loaded before it is rebuilt.
        maintenanceHandler.reloadAllCommands(true) {
            AccessPointParameterGroupsTree.loadIfNeeded(accessPoint.manufacturer)
            AccessPointCommandGroupsTree.loadIfNeeded(accessPoint.manufacturer) {

                val commands = getCommands()
                for (command in commands) {
                    // Only codes that already have a view model are refreshed; new commands get
                    // one later through getCommandViewModel.
                    val vm = commandViewModels[command.code] ?: continue
                    vm.command = command
                }

                tree = AccessPointCommandGroupsTree
                        .createTreeForAccessPoint(accessPoint.scId, accessPoint.manufacturer, commands)

                onUpdated()
            }
        }
    }

    @Bindable
    fun isEmpty() = getCommands().isEmpty()

    internal fun getCommands(): List<AccessPointCommand> {
        return maintenanceHandler.getCommands(false)
    }

    override fun onUpdated() {
        super.onUpdated()
        // Tells bindings that isEmpty() may have changed after the reload.
        notifyPropertyChanged(BR.empty)
    }

    fun getCommandViewModel(command: AccessPointCommand): AccessPointCommandViewModel {
        var vm = commandViewModels[command.code]
        if (vm == null) {
            vm = AccessPointCommandViewModel(context, command, false, this)
            // Set only when the view model is first created, so it is not updated when a later
            // reload changes isPersistent.
            vm.useCloudIfPossible = !command.isPersistent
            commandViewModels[command.code] = vm
        }
        return vm
    }

    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        super.onRequestFailed(message, errorCode)

        val viewModels = commandViewModels.values
        for (viewModel in viewModels) {
            viewModel.onRequestFailed(message, errorCode)
        }
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        super.onResponseReceived(message)

        val viewModels = commandViewModels.values
        for (viewModel in viewModels) {
            viewModel.onResponseReceived(message)
        }
    }

    override fun getDeviceBusyWarningMessageResId(): Int {
        return deviceBusyWarningMessageResId
    }
}
