/*
 * Shows the installer view of an access point's radio transmitters, on top of
 * AccessPointRTXCommonFragment, which supplies the view model and the shared add, search and radio
 * actions. getInstance packs the access point, an optional BLE device and the configuration into
 * the arguments, and the three getters read them back. onCreateView builds the binding, wires the
 * buttons and fills the command list and left menu. The isMenuExpanded flag is shared by
 * toggleMenu, the adapter and the item decoration. Because binding is null outside the view's
 * lifetime, methods that can run later reach views through binding?.
 */
package com.dorrodor.radiotransmitters.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.AccessPointRtxInstallerFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointGenericBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView
import com.dorrodor.radiotransmitters.adapter.AccessPointRTXCommandsAdapter
import com.dorrodor.radiotransmitters.addRTX.view.AddRTXDialogFragment
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor

class AccessPointRTXInstallerFragment : AccessPointRTXCommonFragment() {

    private val adapter: AccessPointRTXCommandsAdapter by lazy {
        // Created on first use in onCreateView. When an item asks to proceed, it runs
        // checkCanProceed with no specific action and calls the item's callback with true only if
        // the check passes.
        AccessPointRTXCommandsAdapter(viewModel) { onProceed -> checkCanProceed(null, { onProceed(true) }) }
    }

    /**
     * Starts expanded. toggleMenu lays out the screen from the current value before it flips it,
     * so the flag always describes the state now on screen.
     */
    private var isMenuExpanded = true

    override val resumeTrackerAction get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_RTX_PAGE_OPENED
    override val pauseTrackerAction get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_RTX_PAGE_CLOSED

    companion object {
        const val ACCESS_POINT = "accessPoint"
        const val BLE_DEVICE = "bluetoothDevice"
        const val CONFIGURATION = "configuration"

        /**
         * The BLE device may be null, and getBleDevice's as? cast hands it back as null. The
         * access point and configuration must be Serializable, because they are read back with
         * getSerializable.
         */
        fun getInstance(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?,
                        configuration: AccessPointRTXConfiguration) =
            AccessPointRTXInstallerFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    BLE_DEVICE to bluetoothDevice,
                    CONFIGURATION to configuration)
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: AccessPointRtxInstallerFragmentBinding? = null

    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? = binding?.textViewMessageNotReachable
    override fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? = binding?.layoutAccessPointNotPaired
    override fun bindingRadioNotification(): NotificationAccessPointGenericBinding? = binding?.layoutAccessPointRadioNotification

    /**
     * This is a hard cast, so a missing or mistyped access point argument throws here.
     */
    override fun getAccessPoint(arguments: Bundle) =
        arguments.getSerializable(ACCESS_POINT) as AccessPoint
    override fun getBleDevice(arguments: Bundle) =
        arguments.getSerializable(BLE_DEVICE) as? JWAccessAutomationBleDevice?
    override fun getConfiguration(arguments: Bundle) =
        arguments.getSerializable(CONFIGURATION) as AccessPointRTXConfiguration


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on childFragmentManager, the manager that searchRtx shows its dialog on. A
        // missing or non-list "simplyIds" entry becomes null, which clears the selected ids. The
        // filters are then re-notified and the list is refreshed.
        childFragmentManager.setFragmentResultListener(
            "scanSimplyId", this) { _, bundle ->
            val simplyIds = bundle.getSerializable("simplyIds") as? List<String>?
            contentFragment.let {
                it.listViewModel.selectedSimplyIds = simplyIds
                it.listViewModel.notifyFiltersChanged()
                it.listFragment.updateListView(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = AccessPointRtxInstallerFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        // Clears the background of the connection buttons container in the expanded header.
        this.binding?.layoutInfoExpandedHeader?.layoutConnectionButtons?.root?.background = null

        binding.layoutInfoExpandedHeader.layoutConnectionButtons.run {
            buttonBluetooth.setOnClickListener {
                onClickedOnButtonBluetooth(false)
            }
        }

        binding.recyclerViewCommands.addItemDecoration(SpacesItemDecoration())

        binding.recyclerViewCommands.run {
            // Predictive and change animations are turned off, so rebinds such as toggleMenu's
            // notifyDataSetChanged redraw items in place.
            layoutManager = object : LinearLayoutManager(this@AccessPointRTXInstallerFragment.context) {
                override fun supportsPredictiveItemAnimations() = false
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        binding.layoutInfoNotExpanded.run {
            buttonToggleMenuExpand.setOnClickListener { toggleMenu() }
            imageBluetooth.setOnClickListener { onClickedOnButtonBluetooth(false) }
        }

        binding.layoutInfoExpandedHeader.buttonToggleMenuCollapse.setOnClickListener { toggleMenu() }
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            binding.layoutInfoExpandedHeader.buttonToggleMenuCollapse.performClick()
        }

        viewModel.run {
            // Gives the view model the view's context and exposes it to data-binding expressions
            // in the layout.
            context = binding.root.context
            binding.viewModel = this
        }

        binding.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
            // Of the two callbacks, the first disconnects the current BLE device and reopens the
            // missing-device view, and the second only refreshes the Bluetooth connection.
            InstallActivity.tryStartForDeviceReplace(
                activity, viewModel.accessPoint.device?.scId,
                viewModel.accessPoint, { _, _, _, _, _, _ ->
                    viewModel.bluetoothDevice?.disconnectNow()
                    openMissingDevice()
                }, { _, _ ->
                    refreshConnectionToBluetoothDevice()
                }
            )
        }

        binding.buttonAddRtx.setOnClickListener { startAddRtxFlow() }
        binding.buttonSearchRtx.setOnClickListener { searchRtx() }

        binding.buttonClear.setOnClickListener { radioActionClearAll() }
        binding.buttonAdjust.setOnClickListener { radioActionAdjust() }
        binding.buttonRestore.setOnClickListener { radioActionRestore() }

        binding.recyclerViewCommands.adapter = adapter
        adapter.expanded = isMenuExpanded
        // The adapter must already be attached and given the expanded flag here, so the list and
        // left menu are drawn for the current menu state.
        openList()

        // Runs only when the view is created. Later toggles manage viewTabsSeparator1 themselves.
        refreshLeftMenuForConfiguration()

        adapter.submitList(viewModel.extraCommands)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The first three items are hidden before super runs, and the last two after it, so they
        // are hidden once super has returned.
        inflater.inflate(R.menu.setup_parameters, menu)
        menu.findItem(R.id.start)?.isVisible = false
        menu.findItem(R.id.add)?.isVisible = false
        menu.findItem(R.id.history_maintenace_report)?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.notifications)?.isVisible = false
        menu.findItem(R.id.filter)?.isVisible = false
    }

    /**
     * Example starting expanded: the menu width becomes setup_parameters_not_expanded, the
     * expanded info is hidden and the collapsed info shown. The action buttons and separators are
     * hidden, the bottom turns white, and the flag ends false.
     */
    private fun toggleMenu() {
        val binding = binding ?: return
        binding.viewMenu.layoutParams?.run {
            width = resources.getDimensionPixelSize(
                if (isMenuExpanded) R.dimen.setup_parameters_not_expanded
                else R.dimen.commands_expanded)
        }
        // Assigning the same params again makes the view apply the new width.
        binding.viewMenu.layoutParams = binding.viewMenu.layoutParams
        (if (isMenuExpanded) binding.layoutInfoExpanded else binding.layoutInfoNotExpanded.root)
            .visibility = View.GONE
        (if (isMenuExpanded) binding.layoutInfoNotExpanded.root else  binding.layoutInfoExpanded)
            .visibility = View.VISIBLE

        binding.actionButtonsContainer.visibility = if (isMenuExpanded) View.GONE else View.VISIBLE
        binding.viewTabsSeparator0.visibility = if (isMenuExpanded) View.GONE else View.VISIBLE
        // This uses the old flag value, so separator 1 shows only for FAAC_FDS radios when the
        // menu is becoming expanded.
        binding.viewTabsSeparator1.visibility = if (isSeparator1Visible() && !isMenuExpanded)
            View.VISIBLE else View.GONE
        binding.viewTabsSeparator2.visibility = if (isMenuExpanded) View.GONE else View.VISIBLE

        binding.bottomContainer.setBackgroundColor(
            (if (isMenuExpanded) SCColor.scWhite else SCColor.scPrimaryDarkest).get()
        )

        isMenuExpanded = !isMenuExpanded
        adapter.expanded = isMenuExpanded
        // Every item is rebound, because each item's layout and the decoration's side margins
        // depend on the expanded flag.
        adapter.notifyDataSetChanged()
    }

    /**
     * With no radio type or NONE, every action is hidden. OLD_STYLE shows only clear, adjust and
     * restore, each under its own flag. FAAC_FDS also always shows search and shows add only when
     * isAddAllowed. Separator 1 can appear only in the FAAC_FDS branch, because
     * isSeparator1Visible is false otherwise.
     */
    private fun refreshLeftMenuForConfiguration() = binding?.run {
        when (this@AccessPointRTXInstallerFragment.viewModel.preloadedConfiguration?.radioType) {
            null, RadioType.NONE -> {
                buttonAddRtx.visibility = View.GONE
                buttonSearchRtx.visibility = View.GONE
                viewTabsSeparator1.visibility = if (isSeparator1Visible() && isMenuExpanded) View.VISIBLE else View.GONE
                buttonClear.visibility = View.GONE
                buttonAdjust.visibility = View.GONE
                buttonRestore.visibility = View.GONE
            }
            RadioType.OLD_STYLE -> {
                buttonAddRtx.visibility = View.GONE
                buttonSearchRtx.visibility = View.GONE
                viewTabsSeparator1.visibility = if (isSeparator1Visible() && isMenuExpanded) View.VISIBLE else View.GONE
                buttonClear.visibility = if (isClearAllVisible) View.VISIBLE else View.GONE
                buttonAdjust.visibility = if (isAdjustVisible) View.VISIBLE else View.GONE
                buttonRestore.visibility = if (isRestoreVisible) View.VISIBLE else View.GONE
            }
            RadioType.FAAC_FDS -> {
                buttonAddRtx.visibility = if (this@AccessPointRTXInstallerFragment.viewModel.isAddAllowed()) View.VISIBLE else View.GONE
                buttonSearchRtx.visibility = View.VISIBLE
                viewTabsSeparator1.visibility = if (isSeparator1Visible() && isMenuExpanded) View.VISIBLE else View.GONE
                buttonClear.visibility = if (isClearAllVisible) View.VISIBLE else View.GONE
                buttonAdjust.visibility = if (isAdjustVisible) View.VISIBLE else View.GONE
                buttonRestore.visibility = if (isRestoreVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun isSeparator1Visible() =
        viewModel.preloadedConfiguration?.radioType == RadioType.FAAC_FDS


    /**
     * Side margins apply only while expanded and are read on every layout. The first item gets a
     * full space on top and the rest half, so two neighbours are about one space apart. The last
     * item also gets a full space below.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Resolved once, when onCreateView creates the decoration.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State) {
            outRect.left = if (isMenuExpanded) space else 0
            outRect.right = if (isMenuExpanded) space else 0
            val pos = parent.getChildAdapterPosition(view)
            outRect.top = if (pos == 0) space else space / 2
            if (pos == adapter.itemCount - 1) {
                outRect.bottom = space
            }
        }
    }

    override fun startAddRtxFlow() {
        // A null configuration means a warning was shown, and nothing else happens. Passing null
        // as the transmitter opens the dialog for adding.
        getConfigurationOrShowWarningAlert()?.let { configuration ->
            checkCanProceed(RTXUtils.RTXAction.ADD, {
                AddRTXDialogFragment.createInstance(
                    viewModel.accessPoint, configuration, null).apply {
                    show(childFragmentManager, this@apply.javaClass.name)
                }
            })
        }
    }

    override fun startReplaceRtxFlow(rtxToReplace: AccessPointRTX) {
        // Opens the same dialog with the transmitter to replace, once a configuration is
        // available.
        getConfigurationOrShowWarningAlert()?.let { configuration ->
            AddRTXDialogFragment.createInstance(
                viewModel.accessPoint, configuration, rtxToReplace).apply {
                show(childFragmentManager, this@apply.javaClass.name)
            }
        }
    }

    override fun searchRtx() {
        // Shown on childFragmentManager, where onCreate's "scanSimplyId" listener is registered.
        FilterBySimplyIdDialogFragment().apply {
            show(childFragmentManager, this.javaClass.name)
        }
    }

    override fun reloadTotalRtxLabel() {
        // Shows "-" when the view model has no total count yet.
        binding?.textViewTotalNumber?.text = viewModel.totalRtxCount?.toString() ?: "-"
    }
}
