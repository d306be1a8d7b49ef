/*
 * Lists the firmware updates available for an access point and its auxiliary accessories, and
 * starts installing them. The view model is built lazily from the JSON-serialized access point and
 * the optional Bluetooth device in the fragment arguments. The list adapter, the "update all"
 * button and the history dialog all route choices into install. install runs permission and action
 * checks before opening the scheduling dialog. A progress dialog is shown when loading starts and
 * hidden in onUpdated.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.setupForMarquee
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.setCompactMode
import com.dorrodor.databinding.AccessPointAvailableFirmwaresFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding
import com.dorrodor.databinding.NotificationFirmwareDownloadBinding
import com.dorrodor.installer.accesspointdetails.adapter.AccessPointAvailableFirmwaresAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.SCBundleUtils

class AccessPointAvailableFirmwaresFragment: AccessPointCommonFragment() {
    companion object {
        /**
         * The bundle must hold the access point as a JSON string under "AccessPoint" and may hold
         * a Bluetooth device, because the view model reads both from the arguments.
         */
        fun getInstance(args: Bundle): AccessPointAvailableFirmwaresFragment {
            return AccessPointAvailableFirmwaresFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding accessors below return
     * null outside that window.
     */
    private var binding: AccessPointAvailableFirmwaresFragmentBinding? = null
    /**
     * Assigned in onCreateView before any callback that calls reload on it can run.
     */
    private lateinit var adapter: AccessPointAvailableFirmwaresAdapter

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_accessPoint_firmwares, activity)

    override val resumeTrackerAction: TrackerAction? get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_COMMANDS_PAGE_OPENED
    override val pauseTrackerAction: TrackerAction? get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_COMMANDS_PAGE_CLOSED

    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? = binding?.textViewMessageNotReachable

    /**
     * Lazy, so arguments are parsed on first access. The !! throws if "AccessPoint" is missing or
     * parses to null. A missing device is allowed, but a device of another type fails the cast.
     */
    override val viewModel: AccessPointAvailableFirmwaresViewModel by lazy {
        AccessPointAvailableFirmwaresViewModel(
            SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!,
            SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?,
            activity?.applicationContext
        )
    }

    override fun bindingAccessPointInMaintenance(): NotificationAccessPointInMaintenanceBinding? = binding?.layoutAccessPointInMaintenance

    override fun bindingAccessPointFirmwareDownload(): NotificationFirmwareDownloadBinding? = binding?.layoutAccessPointFirmwareDownloadAccessPoint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, once the included download notification view exists.
        bindingAccessPointFirmwareDownload()?.textViewMessage?.setupForMarquee()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)

        binding = AccessPointAvailableFirmwaresFragmentBinding.inflate(inflater, container, false).apply {
            // Hands the view model to the layout's data binding.
            viewModel = this@AccessPointAvailableFirmwaresFragment.viewModel

            adapter = AccessPointAvailableFirmwaresAdapter(this@AccessPointAvailableFirmwaresFragment.viewModel).also {
                recyclerView.adapter = it
            }

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)

            emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())

            // The view model triggers this whenever the firmware list must be redrawn.
            this@AccessPointAvailableFirmwaresFragment.viewModel.onReloadAvailableFirmware = {
                adapter.reload()
            }

            // manualSelection is true when this accessory and firmware pair is not the only needed
            // update, as judged by isUniqueNeededUpdate.
            adapter.onInstall = { accessory, firmware ->
                install(mapOf(accessory to firmware), !this@AccessPointAvailableFirmwaresFragment.viewModel.isUniqueNeededUpdate(accessory, firmware))
            }
            adapter.onShowMore = {
                showMore(it)
            }

            // Installs every needed update at once, so manualSelection is false.
            buttonUpdateAll.setOnClickListener {
                install(this@AccessPointAvailableFirmwaresFragment.viewModel.getAllNeededUpdates(), false)
            }
        }

        // Called after the binding exists. The progress dialog it shows is hidden in onUpdated.
        update()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment does not keep views that have been destroyed.
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Hides every item that other menu contributors added, then shows only the notifications
        // item if it is present.
        menu.iterator().forEach {
            it.isVisible = false
        }
        menu.findItem(R.id.notifications)?.let {
            it.isVisible = true
        }
    }

    private fun update() {
        showProgressDialog()
        viewModel.update()
    }

    override fun onStartUpdating() {
        super.onStartUpdating()
        showProgressDialog()
    }

    override fun onUpdated() {
        super.onUpdated()

        // The planned-update layout gets the view model only after data has loaded.
        binding?.layoutAccessPointFirmwarePlannedUpdate?.viewModel = viewModel

        hideProgressDialog()
    }

    private fun showMore(accessory: AccessPoint.AuxAccessory?) {
        // Reuses this fragment's arguments. A null accessory is passed through unchanged, and
        // installs chosen there follow the same manualSelection rule as the list.
        AccessPointAvailableFirmwaresHisotryFragment.getInstance(requireArguments(), accessory).apply {
            onInstall = { accessory, firmware ->
                this@AccessPointAvailableFirmwaresFragment.install(
                    mapOf(accessory to firmware),
                    !this@AccessPointAvailableFirmwaresFragment.viewModel.isUniqueNeededUpdate(accessory, firmware)
                )
            }
        }.show(childFragmentManager, "history")
    }

    /**
     * Map keys may be null. Nothing is installed here; the map and flag are only forwarded to the
     * scheduling dialog once the checks pass.
     */
    fun install(items: Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>, manualSelection: Boolean) {
        // Each checker callback is forwarded to viewModel.listener. If that listener is null, the
        // callback is silently dropped.
        AccessPointActionExecutorChecker(viewModel.accessPoint, object: AccessPointActionExecutorChecker.Listener {
            override fun onClickedOnButtonBluetooth(checker: AccessPointActionExecutorChecker, requiredForAction: Boolean) {
                viewModel.listener?.onClickedOnButtonBluetooth(requiredForAction)
            }
            override fun onPairNeeded(checker: AccessPointActionExecutorChecker) {
                viewModel.listener?.onPairNeeded()
            }
            override fun onPasswordRequired(checker: AccessPointActionExecutorChecker, accessPoint: AccessPoint, retryCount: Int, onSuccessfulCompletion: (() -> Unit)?) {
                viewModel.listener?.onPasswordRequired(accessPoint, retryCount, onSuccessfulCompletion)
            }
            override fun onError(checker: AccessPointActionExecutorChecker, labelResId: Int, isWarning: Boolean) {
                viewModel.listener?.onError(labelResId, isWarning)
            }
            override fun askConfirmation(checker: AccessPointActionExecutorChecker, confirmationMessage: String, proceed: () -> Unit) {
                viewModel.listener?.askConfirmation(confirmationMessage, proceed)
            }
            override fun showActuationWarning(checker: AccessPointActionExecutorChecker, proceed: () -> Unit) {
                viewModel.listener?.showActuationWarning(proceed)
            }
        }).setCheckPermissionForAction(AccessPointPermissionsManager.Action.EXECUTE_OTA_BOARD)
            .check(viewModel) {
            // The "install" tag is what onOTABusy uses to find this dialog later.
            AccessPointScheduleFirmwaresUpdateFragment.getInstance(viewModel, items, manualSelection).show(
                childFragmentManager, "install"
            )
        }
    }

    /**
     * Closes any open scheduling dialog before the base class handles the busy state.
     */
    override fun onOTABusy() {
        (childFragmentManager.findFragmentByTag("install") as? AccessPointScheduleFirmwaresUpdateFragment)?.dismiss()
        super.onOTABusy()
    }

    override fun disconnectAfterDestroy(): Boolean = false
}
