/*
 * Shows a dialog that blocks a device until a mandatory firmware update is done, with back,
 * settings, update, continue and pair actions. newInstance hands in a
 * DeviceOtaBlockerPopupViewModel, the shared AccessPointDetailsViewModel and a listener.
 * reloadView then draws one of four layouts from the view model's status. In onResume the fragment
 * becomes the view model's listener, makes the view model the status synchronizer's main listener,
 * and subscribes to firmware download progress; each of these paths ends in refreshStatus. The
 * update action checks the network and permissions before calling updateFirmware behind a progress
 * dialog.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.DialogMandatoryUpdateBinding
import com.dorrodor.installer.accesspointdetails.listener.DeviceOtaBlockerPopupListener
import com.dorrodor.installer.accesspointdetails.viewmodel.DeviceOtaBlockerPopupViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils

class DeviceOtaBlockerPopupFragment : SCDialogFragment(), DeviceOtaBlockerPopupViewModel.Listener {

    companion object {
        fun newInstance(
            accessPoint: AccessPoint,
            actionListener: DeviceOtaBlockerPopupListener,
            notificationsViewModel: AccessPointDetailsViewModel
        ): DeviceOtaBlockerPopupFragment {
            val fragment = DeviceOtaBlockerPopupFragment()
            // The view models are handed in here and not through fragment arguments, so an
            // instance not built by newInstance has its lateinit fields unset and closes itself.
            fragment.viewModel = DeviceOtaBlockerPopupViewModel(accessPoint, notificationsViewModel)
            fragment.notificationsViewModel = notificationsViewModel
            fragment.actionListener = actionListener
            return fragment
        }
    }

    private var actionListener: DeviceOtaBlockerPopupListener? = null
    /**
     * Set to null in onDestroyView. Every later access uses a safe call, because the download
     * notifier and the view model callbacks can arrive after the view is gone.
     */
    private var binding: DialogMandatoryUpdateBinding? = null
    private lateinit var viewModel: DeviceOtaBlockerPopupViewModel
    private lateinit var notificationsViewModel: AccessPointDetailsViewModel
    /**
     * The buttons are kept so each show*View method can switch their visibility for its status.
     * They stay null until getContentView creates them.
     */
    private var buttonContinue: FlatButton? = null
    private var buttonCancel: FlatButton? = null
    private var buttonUpdate: FlatButton? = null
    private var buttonSettings: FlatButton? = null

    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_device_firmwares_blockedByMandatoryOta_title, activity)
    }

    /**
     * The tablet check comes first, so a tablet in installer mode still gets 0.7 of the width.
     * Only a smartphone installer gets 0.95, and any other case gets full width.
     */
    override val screenSizeRationW: Float get() {
        return when {
            AvailableFeaturesChecker.isTablet() -> 0.7f
            AvailableFeaturesChecker.isInstallerForSmartphone() -> 0.95f
            else -> 1f
        }
    }

    override val screenSizeRationH: Float get() {
        return 0.8f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) dismiss()
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)
        binding = DialogMandatoryUpdateBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel

        // Each closing action dismisses the dialog before telling the listener, so the listener
        // can safely open another screen.
        buttonCancel = addNegativeButton(JWLocalizer.get(R.string.common_label_back, activity)) {
            dismiss()
            actionListener?.didTapOnButtonBack()
        }
        buttonSettings = addButton(JWLocalizer.get(R.string.settings, activity), listener = {
            dismiss()
            actionListener?.didTapOnButtonSettings()
        })
        // Update does not dismiss, so the dialog stays open and can move through the waiting,
        // updating and updated layouts.
        buttonUpdate = addButton(JWLocalizer.get(R.string.generic_update, activity), listener = {
            update()
        })
        buttonContinue = addButton(JWLocalizer.get(R.string.generic_continue, activity), listener = {
            dismiss()
            actionListener?.didTapOnButtonContinue()
        })

        // If PairNeededFragment cannot be shown for this access point, a warning appears and the
        // dialog stays open. Otherwise the dialog closes and pairing is handed to the listener.
        binding!!.layoutAccessPointNotPaired.buttonPair.setOnClickListenerWithCheckAction(this) {
            if (!PairNeededFragment.canShowPairNeededFragment(viewModel.accessPoint)) {
                showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_warning)
            } else {
                dismiss()
                actionListener?.didTapOnPairNeeded()
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreate has already dismissed an instance without a view model, so setup is skipped
        // here.
        if (!::viewModel.isInitialized) return
        super.onViewCreated(view, savedInstanceState)
        // Gives the view a first status before onResume adds the live subscriptions.
        viewModel.refreshStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!::viewModel.isInitialized) return
        // The listener must be set before any refreshStatus call, so reloadUI and the error
        // callbacks reach this fragment.
        viewModel.listener = this
        // mainListener is a single shared slot, so this replaces whatever listener was there
        // before.
        AccessPointStatusSynchronizer.mainListener = viewModel
        // Refreshes again once the active notifications are loaded, because the UPDATING layout
        // reads the OTA notification view model from them.
        notificationsViewModel.updateActiveNotifications { viewModel.refreshStatus() }
        // The callback receives null when no download is running. That value is written straight
        // into the download layout before the status refresh.
        FirmwareDownloadUpdateNotifier.registerForAccessPoint(viewModel.accessPoint) { data ->
            binding?.layoutAccessPointFirmwareDownloadDevice?.data = data
            // A download started before its notification is known: fetch notifications first
            if (data != null && notificationsViewModel.oTADeviceActiveNotificationViewModel == null) {
                notificationsViewModel.updateActiveNotifications { viewModel.refreshStatus() }
            } else {
                viewModel.refreshStatus()
            }
        }
        // Refreshes at once, so the view is not stale while the notification fetch is still
        // pending.
        viewModel.refreshStatus()
    }

    private fun reloadView() {
        when(viewModel.status) {
            DeviceOtaBlockerPopupViewModel.Status.WAITING_USER_INPUT -> showWaitingUserInputView()
            DeviceOtaBlockerPopupViewModel.Status.WAITING_UPDATE_TO_START -> showWaitingUpdateToStartView()
            DeviceOtaBlockerPopupViewModel.Status.UPDATING -> showUpdatingView()
            DeviceOtaBlockerPopupViewModel.Status.UPDATED -> showUpdateSuccessView()
        }
    }

    // region Private methods - interface updates
    private fun showWaitingUserInputView() {
        val context = context
        // With a context, a user with OTA rights on a paired device gets OWNER, a blank line, then
        // CLICK. If the device is unpaired and the not-paired layout is visible, notAuthorized
        // replaces CLICK; if that layout is hidden, ASK replaces it. Without OTA rights the text
        // is NO_PERMISSION, a blank line, then ASK. Without a context the text is empty.
        val description = if (context != null) {
            if (viewModel.canExecuteOtaMandatory()) {
                JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_DEVICE_BLOCKED_OWNER, context) + "\n\n" +
                if (notificationsViewModel.isNotPaired) {
                    if (viewModel.isNotPairedVisible()) {
                        JWLocalizer.get(R.string.common_label_device_firmwares_blockedByMandatoryOta_waitingUpdate_notAuthorized, context)
                    } else {
                        JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_DEVICE_BLOCKED_ASK, context)
                    }
                } else {
                    JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_DEVICE_BLOCKED_CLICK, context)
                }
            } else {
                JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_DEVICE_BLOCKED_NO_PERMISSION, context) + "\n\n" + JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_DEVICE_BLOCKED_ASK, context)
            }
        } else {
            ""
        }
        binding?.textDescription?.setText(description)
        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.GONE
        buttonSettings?.visibility = if (isSettingsVisible()) View.VISIBLE else View.GONE
        buttonUpdate?.visibility = if (isUpdateVisible()) View.VISIBLE else View.GONE
        // The OTA notification view model is detached, so only the UPDATING layout has one bound.
        binding?.layoutAccessPointFirmwareDownloadDevice?.viewModel = null
    }

    private fun showWaitingUpdateToStartView() {
        binding?.textDescription?.setText(JWLocalizer.get(R.string.common_label_device_firmwares_blockedByMandatoryOta_waitingUpdate_start, context))
        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.GONE
        buttonUpdate?.visibility = View.GONE
        buttonSettings?.visibility = if (isSettingsVisible()) View.VISIBLE else View.GONE
        binding?.layoutAccessPointFirmwareDownloadDevice?.viewModel = null
    }

    private fun showUpdatingView() {
        binding?.textDescription?.setText(JWLocalizer.get(R.string.common_label_device_firmwares_blockedByMandatoryOta_updating, context))
        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.GONE
        buttonUpdate?.visibility = View.GONE
        buttonSettings?.visibility = if (isSettingsVisible()) View.VISIBLE else View.GONE
        binding?.let {
            it.layoutAccessPointFirmwareDownloadDevice?.apply {
                // This is null until updateActiveNotifications has found an OTA notification.
                // onResume fetches it again when a download starts without one.
                viewModel = notificationsViewModel.oTADeviceActiveNotificationViewModel
                // The qualified this is needed because viewModel inside apply would resolve to the
                // layout's own property.
                isPercentageVisible = this@DeviceOtaBlockerPopupFragment.viewModel.canSeeOtaPercentage()
            }
        }
    }

    private fun showUpdateSuccessView() {
        binding?.textDescription?.setText(JWLocalizer.get(R.string.common_label_device_firmwares_blockedByMandatoryOta_updated, context))
        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.VISIBLE
        // In the finished state only back and continue remain. Continue appears in no other
        // status.
        listOf(buttonUpdate, buttonSettings).forEach { it?.visibility = View.GONE }
        binding?.layoutAccessPointFirmwareDownloadDevice?.viewModel = null
    }
    // endregion

    fun update() {
        // Checks run in this order: network first, then permission. The progress dialog and the
        // update start only when both pass.
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_error)
        } else if (!viewModel.canExecuteOtaMandatory()) {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        } else {
            showProgressDialog()
            // A null errorMessage means success. In that case the success alert is shown and the
            // view is redrawn from the view model's current status.
            viewModel.updateFirmware { errorMessage ->
                hideProgressDialog()
                if (errorMessage != null) {
                    showOkAlertDialog(errorMessage, R.string.generic_error)
                } else {
                    showOkAlertDialog(R.string.editDevice_updateFirmware_success, R.string.generic_success)
                    reloadUI()
                }
            }
        }
    }

    // region DeviceOtaBlockerPopupViewModel.Listener
    override fun reloadUI() {
        reloadView()
    }

    override fun onOtaBusy() {
        showOkAlertDialog(R.string.accessPoint_otaBusy, R.string.generic_warning)
    }

    override fun onErrorUpdatingOta(labelResId: Int) {
        showOkAlertDialog(labelResId, R.string.generic_error)
    }
    // endregion

    private fun isSettingsVisible(): Boolean {
        // Settings depends on the update button being visible. For example, a paired owner with
        // OTA rights sees it, while the same user on an unpaired device sees neither button.
        return isUpdateVisible() && (AvailableFeaturesChecker.isInstallerMode() || notificationsViewModel.accessPoint.iAmTheOwner())
    }

    private fun isUpdateVisible(): Boolean {
        // Update is offered only to users who may run the mandatory OTA, and only when the device
        // is paired.
        return viewModel.canExecuteOtaMandatory() && !notificationsViewModel.isNotPaired
    }
}
