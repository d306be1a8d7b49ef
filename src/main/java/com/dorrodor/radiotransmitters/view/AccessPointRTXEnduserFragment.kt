/*
 * Shows an access point's radio transmitter list to end users. It reads the access point, optional
 * BLE device and RTX configuration back from the arguments that getInstance packs, through the
 * base class's three getter overrides. onCreateView inflates the binding, wires the Bluetooth and
 * replace-device buttons, and opens the list. onCreateOptionsMenu picks visible actions by radio
 * type and appends configuration commands, recording their menu ids in the view model map that
 * onOptionsItemSelected reads back. The binding exists only between onCreateView and
 * onDestroyView, so every view accessor returns null outside that window.
 */
package com.dorrodor.radiotransmitters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.AccessPointRtxEnduserFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointGenericBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel
import com.dorrodor.radiotransmitters.addRTX.view.AddRTXEnduserFragment
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.traking.TrackerAction

class AccessPointRTXEnduserFragment : AccessPointRTXCommonFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the base-class accessors below use safe
     * calls rather than the !! used while the view is being built.
     */
    private var binding: AccessPointRtxEnduserFragmentBinding? = null

    override val resumeTrackerAction: TrackerAction get() {
        return TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_RTX_PAGE_OPENED
    }

    override val pauseTrackerAction: TrackerAction get() {
        return TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_RTX_PAGE_CLOSED
    }

    /**
     * Returns null before onCreateView or after onDestroyView, because the binding is null then.
     */
    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? {
        return binding?.textViewMessageNotReachable
    }

    override fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? {
        return binding?.layoutAccessPointNotPaired
    }

    override fun bindingRadioNotification(): NotificationAccessPointGenericBinding? {
        return binding?.layoutAccessPointRadioNotification
    }

    override fun getAccessPoint(arguments: Bundle): AccessPoint {
        // Unchecked cast: a missing or differently typed entry throws instead of returning null;
        // getInstance always stores this key.
        return arguments.getSerializable(ACCESS_POINT) as AccessPoint
    }

    override fun getBleDevice(arguments: Bundle): JWAccessAutomationBleDevice? {
        // Safe cast: getInstance accepts any JWBleDevice, so a null device or one of another
        // JWBleDevice type gives null here.
        return arguments.getSerializable(BLE_DEVICE) as? JWAccessAutomationBleDevice
    }

    override fun getConfiguration(arguments: Bundle): AccessPointRTXConfiguration {
        // Unchecked cast like ACCESS_POINT, so the fragment expects to be created through
        // getInstance.
        return arguments.getSerializable(CONFIGURATION) as AccessPointRTXConfiguration
    }

    companion object {
        const val ACCESS_POINT = "accessPoint"
        const val BLE_DEVICE = "bluetoothDevice"
        const val CONFIGURATION = "configuration"
        /**
         * Group id given to menu items added from extraCommandViewModels, so onOptionsItemSelected
         * can tell them apart from the inflated items.
         */
        const val RTX_COMMANDS_MENU_GROUP = 185

        fun getInstance(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?, configuration: AccessPointRTXConfiguration): AccessPointRTXEnduserFragment {
            val accessPointDetailFragment = AccessPointRTXEnduserFragment()
            accessPointDetailFragment.arguments = bundleOf(
                ACCESS_POINT to accessPoint,
                BLE_DEVICE to bluetoothDevice,
                CONFIGURATION to configuration
            )
            return accessPointDetailFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // listen for filter selection
        parentFragmentManager.setFragmentResultListener("scanSimplyId", this) { _, result ->
            // filter selected
            val simplyIds: List<String>? = result.getSerializable("simplyIds") as? List<String>
            contentFragment.listViewModel.selectedSimplyIds = simplyIds
            contentFragment.listViewModel.notifyFiltersChanged()
            // Ids are stored first, then filters are notified, and only then is the list redrawn,
            // so the redraw sees the new selection.
            contentFragment.listFragment.updateListView(true)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
        binding = AccessPointRtxEnduserFragmentBinding.inflate(inflater, container, false)

        binding!!.layoutInfoHeader.layoutConnectionButtons.buttonBluetooth.setOnClickListener { onClickedOnButtonBluetooth(false) }

        // The context is assigned before the view model is bound to the layout, so bindings that
        // evaluate on assignment already have it.
        viewModel.context = binding!!.root.context
        binding!!.viewModel = viewModel

        binding!!.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
            // The device's scId may be null when the access point has no device; it is passed
            // through as is.
            InstallActivity.tryStartForDeviceReplace(
                activity,
                viewModel.accessPoint.device?.scId,
                viewModel.accessPoint,
                onReplaceDeviceSuccess(this),
                onReplaceDeviceFailure(this)
            )
        }

        // Runs after the binding is created, since the list setup may need the inflated views.
        openList()

        return binding!!.root
    }

    /**
     * Overridden onDestroyView method
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Overridden onCreateOptionsMenu method to add RTX for menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Base-menu items not used on this page are hidden; findItem returns null for any item
        // that is absent, and the safe call then skips it.
        menu.findItem(R.id.start)?.isVisible = false
        menu.findItem(R.id.connect)?.isVisible = false
        menu.findItem(R.id.synchronize)?.isVisible = false
        menu.findItem(R.id.history_maintenace_report)?.isVisible = false
        menu.findItem(R.id.notifications)?.isVisible = false

        inflater.inflate(R.menu.rtx_menu, menu)
        // FAAC_FDS shows add (when allowed), search, adjust, restore and clear-all; OLD_STYLE
        // hides add and search; NONE, or no preloaded configuration, hides all five.
        when (viewModel.preloadedConfiguration?.radioType) {
            RadioType.FAAC_FDS -> {
                menu.findItem(R.id.add)?.let {
                    it.isVisible = viewModel.isAddAllowed()
                    it.title = getLocalized(R.string.generic_add)
                }
                menu.findItem(R.id.search)?.let {
                    it.isVisible = true
                    it.title = getLocalized(R.string.generic_search)
                }
                menu.findItem(R.id.adjust)?.let {
                    it.isVisible = isAdjustVisible
                    it.title = getLocalized(R.string.common_label_RADIO_adjust)
                }
                menu.findItem(R.id.restore)?.let {
                    it.isVisible = isRestoreVisible
                    it.title = getLocalized(R.string.common_label_RADIO_restore)
                }
                menu.findItem(R.id.clear_all)?.let {
                    it.isVisible = isClearAllVisible
                    it.title = getLocalized(R.string.common_label_RADIO_clear)
                }
            }
            RadioType.OLD_STYLE -> {
                menu.findItem(R.id.add)?.isVisible = false
                menu.findItem(R.id.search)?.isVisible = false
                menu.findItem(R.id.adjust)?.let {
                    it.isVisible = isAdjustVisible
                    it.title = getLocalized(R.string.common_label_RADIO_adjust)
                }
                menu.findItem(R.id.restore)?.let {
                    it.isVisible = isRestoreVisible
                    it.title = getLocalized(R.string.common_label_RADIO_restore)
                }
                menu.findItem(R.id.clear_all)?.let {
                    it.isVisible = isClearAllVisible
                    it.title = getLocalized(R.string.common_label_RADIO_clear)
                }
            }
            RadioType.NONE, null -> {
                menu.findItem(R.id.add)?.isVisible = false
                menu.findItem(R.id.search)?.isVisible = false
                menu.findItem(R.id.adjust)?.isVisible = false
                menu.findItem(R.id.restore)?.isVisible = false
                menu.findItem(R.id.clear_all)?.isVisible = false
            }
        }

        menu.findItem(R.id.filter)?.let {
            // The filter is always shown as an icon-only action, whatever the radio type.
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.title = null
            it.setupIcon(context, R.drawable.ic_filter)
            it.isVisible = true
        }

        //add commands by configuration
        var newId: Int
        // Each extra command gets the first free menu id at or above its map key. For example, key
        // 3 with items 3 and 4 already present becomes id 5.
        for ((id: Int, value: AccessPointCommandViewModel) in viewModel.extraCommandViewModels.entries) {
            newId = id
            while (menu.findItem(newId) != null) {
                newId += 1
            }
            menu.add(RTX_COMMANDS_MENU_GROUP, newId, 0, value.title)
            // The map is copied, extended and reassigned rather than mutated in place, keyed by
            // the id actually used, which may differ from the command's key.
            viewModel.menuItemsExtraCommandMap = viewModel.menuItemsExtraCommandMap.toMutableMap().also { it[newId] = value }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add -> {
                startAddRtxFlow()
                true
            }
            R.id.adjust -> {
                radioActionAdjust()
                true
            }
            R.id.clear_all -> {
                radioActionClearAll()
                true
            }
            R.id.filter -> {
                contentFragment.listFragment.filter()
                true
            }
            R.id.restore -> {
                radioActionRestore()
                true
            }
            R.id.search -> {
                searchRtx()
                true
            }
            else -> {
                // Extra commands are looked up by the assigned id; the result of
                // super.onOptionsItemSelected is still returned for them.
                if (item.groupId == RTX_COMMANDS_MENU_GROUP) {
                    onCommandPressed(viewModel.menuItemsExtraCommandMap[item.itemId])
                }
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Handle click on a command
     * @param commandVM AccessPointCommandViewModel - command to execute
     */
    private fun onCommandPressed(commandVM: AccessPointCommandViewModel?) {
        // No specific command is checked here. Once allowed, the command's type view model is
        // resolved and its click listener gets the root view, which is null if the view has been
        // destroyed.
        checkCanProceed(commandToSend = null, onProceed = {
            val commandTypeVM = commandVM?.command?.let { viewModel.getCommandViewModel(it) }
            commandTypeVM?.onClickListener?.onClick(binding?.root)
        })
    }

    override fun startAddRtxFlow() {
        // Stops with nothing pushed when no configuration is available.
        val configuration = getConfigurationOrShowWarningAlert() ?: return
        // Unlike startReplaceRtxFlow, adding goes through checkCanProceed with the ADD action
        // before the add screen is pushed.
        checkCanProceed(commandToSend = RTXUtils.RTXAction.ADD, onProceed = {
            val addFragment = AddRTXEnduserFragment.createInstance(
                accessPoint = viewModel.accessPoint,
                configuration = configuration,
                rtxToReplace = null
            )
            pushFragment(addFragment, R.id.frame_container)
        })
    }

    /**
     * Reuses the add screen with rtxToReplace set, pushed directly without a checkCanProceed step.
     */
    override fun startReplaceRtxFlow(rtxToReplace: AccessPointRTX) {
        val configuration = getConfigurationOrShowWarningAlert() ?: return
        val addFragment = AddRTXEnduserFragment.createInstance(
            accessPoint = viewModel.accessPoint,
            configuration = configuration,
            rtxToReplace = rtxToReplace,
        )
        pushFragment(addFragment, R.id.frame_container)
    }

    override fun searchRtx() {
        // Opens the Simply ID filter screen in the same container used by the add and replace
        // flows.
        val fragment = FilterBySimplyIdEnduserFragment()
        pushFragment(fragment, R.id.frame_container)
    }

    override fun reloadTotalRtxLabel() {
        val textViewTotalNumber = binding?.textViewTotalNumber ?: return
        // Shows the count as text, for example 12 becomes "12", and shows "-" when the count is
        // null; it does nothing once the view is gone.
        textViewTotalNumber.text = viewModel.totalRtxCount?.toString() ?: "-"
    }
}
