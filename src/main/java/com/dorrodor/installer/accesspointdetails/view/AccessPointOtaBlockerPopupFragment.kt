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
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.DialogAccessPointMandatoryUpdateBinding
import com.dorrodor.installer.accesspointdetails.listener.AccessPointOtaBlockerPopupListener
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

/**
 * Dialog that reports a mandatory firmware update blocking an access point. It switches its
 * description and its buttons to match the status of AccessPointOtaBlockerPopupViewModel, and it
 * forwards each button tap to the action listener.
 */
class AccessPointOtaBlockerPopupFragment : SCDialogFragment(), AccessPointOtaBlockerPopupViewModel.Listener {

    /**
     * Set to null in onDestroyView, so every later view access goes through safe calls and is
     * skipped once the view is gone.
     */
    private var binding: DialogAccessPointMandatoryUpdateBinding? = null
    /**
     * Assigned only in newInstance; a fragment rebuilt without it closes itself.
     */
    internal lateinit var viewModel: AccessPointOtaBlockerPopupViewModel
    /**
     * Each button handler dismisses the dialog first and then calls this listener, so the listener
     * acts after the popup is closed.
     */
    private var actionListener: AccessPointOtaBlockerPopupListener? = null
    private var buttonCancel: FlatButton? = null
    private var buttonSettings: FlatButton? = null
    private var buttonUpdate: FlatButton? = null
    private var buttonContinue: FlatButton? = null
    /**
     * Assigned only in newInstance, and the same instance is passed into viewModel. Pairing state,
     * ownership and the OTA progress view model all come from it.
     */
    private lateinit var notificationsViewModel: AccessPointDetailsViewModel

    override val title: String? get() {
        return JWLocalizer.get(R.string.common_label_accessPoint_firmwares_blockedByMandatoryOta_title, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) dismiss()
    }

    /**
     * All four footer buttons are created here whatever the status. reloadView later shows or
     * hides them, so their order here only sets their layout order.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)

        binding = DialogAccessPointMandatoryUpdateBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel

        buttonCancel = addNegativeButton(JWLocalizer.get(R.string.common_label_back, activity)) {
            dismiss()

            actionListener?.didTapOnButtonBack()
        }
        buttonSettings = addButton(
                JWLocalizer.get(R.string.settings, activity)
        ) {
            dismiss()

            actionListener?.didTapOnButtonSettings()
        }
        buttonUpdate = addButton(
                JWLocalizer.get(R.string.generic_update, activity)
        ) {
            dismiss()

            actionListener?.didTapOnButtonUpdate()
        }
        buttonContinue = addButton(
                JWLocalizer.get(R.string.generic_continue, activity)
        ) {
            dismiss()

            actionListener?.didTapOnButtonContinue()
        }

        // When a pair-needed screen can be shown, the popup closes and hands off to the listener.
        // Otherwise a warning alert appears and the popup stays open.
        binding!!.layoutAccessPointNotPaired.buttonPair.setOnClickListenerWithCheckAction(this) {
            if (PairNeededFragment.canShowPairNeededFragment(viewModel.accessPoint)) {
                dismiss()

                actionListener?.didTapOnPairNeeded()
            } else {
                showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_warning)
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns early when newInstance never ran, matching the dismiss in onCreate. Reading the
        // lateinit viewModel would otherwise throw UninitializedPropertyAccessException.
        if (!::viewModel.isInitialized) return
        super.onViewCreated(view, savedInstanceState)

        viewModel.refreshStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override val screenSizeRationW: Float get() {
        // Width fraction of the screen: 0.7 on a tablet, 0.95 for the installer on a smartphone,
        // otherwise 1. The tablet check wins when both checks are true.
        return if (AvailableFeaturesChecker.isTablet()) 0.7f else (if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 1f)
    }

    override val screenSizeRationH: Float get() {
        return 0.8f
    }

    override fun onResume() {
        super.onResume()
        if (!::viewModel.isInitialized) return

        // Routes the view model's callbacks (reloadUI, onOtaBusy, onErrorUpdatingOta) to this
        // fragment while it is resumed.
        viewModel.listener = this
        AccessPointStatusSynchronizer.mainListener = viewModel
        // Refreshes the active notifications first and the status only afterwards, so the status
        // is worked out from current pairing and OTA data.
        notificationsViewModel.updateActiveNotifications {
            viewModel.refreshStatus()
        }

        // Each firmware download update goes to the progress layout at once. If the data is null
        // or an OTA notification view model already exists, the status is refreshed right away.
        // Otherwise the notifications are reloaded first, so that showUpdatingView has a view
        // model to bind.
        FirmwareDownloadUpdateNotifier.registerForAccessPoint(viewModel.accessPoint, { data ->
            binding?.layoutAccessPointFirmwareDownloadAccessPoint?.setData(data)
            if (data == null || notificationsViewModel.oTABoardActiveNotificationViewModel != null) {
                viewModel.refreshStatus()
            } else {
                notificationsViewModel.updateActiveNotifications {
                    viewModel.refreshStatus()
                }
            }
        })

        // Immediate refresh so the view matches the current status before any asynchronous update
        // arrives.
        viewModel.refreshStatus()
    }

    private fun reloadView() {
        // Any status not listed leaves the current text and buttons as they are.
        when (viewModel.status) {
            AccessPointOtaBlockerPopupViewModel.Status.WAITING_USER_INPUT -> showWaitingUserInputView()
            AccessPointOtaBlockerPopupViewModel.Status.WAITING_UPDATE_TO_START -> showWaitingUpdateToStartView()
            AccessPointOtaBlockerPopupViewModel.Status.UPDATING -> showUpdatingView()
            AccessPointOtaBlockerPopupViewModel.Status.UPDATED -> showUpdateSuccessView()

            else -> {}
        }
    }

    private fun showWaitingUserInputView() {
        // Text with a null context is empty. When the OTA may run, the owner text comes first,
        // then the click hint if the access point is paired. If it is not paired, the
        // not-authorized text or the ask text follows, depending on isNotPairedVisible. When the
        // OTA may not run, the no-permission text is followed by the ask text. The two parts are
        // joined by a blank line.
        binding?.textDescription?.text = (if (context != null) {
            context!!.let {
                if (viewModel.canExecuteOtaMandatory()) {
                    JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_ACCESS_POINT_BLOCKED_OWNER, it) + "\n\n" + (if (!notificationsViewModel.isNotPaired) {
                        JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_ACCESS_POINT_BLOCKED_CLICK, it)
                    } else {
                        if (viewModel.isNotPairedVisible()) {
                            JWLocalizer.get(R.string.common_label_accessPoint_firmwares_blockedByMandatoryOta_waitingUpdate_notAuthorized, it)
                        } else {
                            JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_ACCESS_POINT_BLOCKED_ASK, it)
                        }
                    })
                } else {
                    JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_ACCESS_POINT_BLOCKED_NO_PERMISSION, it) + "\n\n" + JWLocalizer.get(R.string.common_label_AUTOMATION_UPDATE_ACCESS_POINT_BLOCKED_ASK, it)
                }
            }
        } else {
            ""
        })

        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.GONE
        buttonSettings?.visibility = if (isSettingsVisible()) View.VISIBLE else View.GONE
        buttonUpdate?.visibility = if (isUpdateVisible()) View.VISIBLE else View.GONE

        // Clearing the progress layout's view model hides download progress left over from an
        // earlier updating status.
        binding?.layoutAccessPointFirmwareDownloadAccessPoint?.setViewModel(null)
    }

    private fun showWaitingUpdateToStartView() {
        binding?.textDescription?.text = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_blockedByMandatoryOta_waitingUpdate_start, context)

        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.GONE
        buttonSettings?.visibility = if (isSettingsVisible()) View.VISIBLE else View.GONE
        // Update stays hidden here because the update has already been requested and is only
        // waiting to start.
        buttonUpdate?.visibility = View.GONE

        binding?.layoutAccessPointFirmwareDownloadAccessPoint?.setViewModel(null)
    }

    private fun showUpdatingView() {
        binding?.textDescription?.text = JWLocalizer.get(
                R.string.common_label_accessPoint_firmwares_blockedByMandatoryOta_updating,
                context
        )

        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.GONE
        buttonSettings?.visibility = if (isSettingsVisible()) View.VISIBLE else View.GONE
        buttonUpdate?.visibility = View.GONE

        // Binds the progress layout to the OTA notification view model, which may be null if
        // notifications have not loaded yet.
        binding?.layoutAccessPointFirmwareDownloadAccessPoint?.setViewModel(
                notificationsViewModel.oTABoardActiveNotificationViewModel
        )
        // The percentage is shown only when the view model allows it. The progress bar itself
        // stays bound either way.
        binding?.layoutAccessPointFirmwareDownloadAccessPoint?.isPercentageVisible = viewModel.canSeeOtaPercentage()
    }

    private fun showUpdateSuccessView() {
        binding?.textDescription?.text = JWLocalizer.get(
                R.string.common_label_accessPoint_firmwares_blockedByMandatoryOta_updated,
                context
        )

        buttonCancel?.visibility = View.VISIBLE
        buttonContinue?.visibility = View.VISIBLE
        // After success only Back and Continue remain, and Settings and Update are hidden.
        listOf(buttonSettings, buttonUpdate).forEach {
            it?.visibility = View.GONE
        }

        binding?.layoutAccessPointFirmwareDownloadAccessPoint?.setViewModel(null)
    }

    override fun onOtaBusy() {
        showOkAlertDialog(R.string.accessPoint_otaBusy, R.string.generic_warning)
    }

    override fun onErrorUpdatingOta(labelResId: Int) {
        // labelResId is supplied by the view model and is shown as the error message.
        showOkAlertDialog(labelResId, R.string.generic_error)
    }

    private fun isUpdateVisible(): Boolean {
        // Update is offered only when the mandatory OTA may run and the access point is paired.
        return viewModel.canExecuteOtaMandatory() && !notificationsViewModel.isNotPaired
    }

    // Outside installer mode, settings are only offered to the owner
    private fun isSettingsVisible(): Boolean {
        // Settings also depend on isUpdateVisible, so an unpaired access point or missing OTA
        // permission hides Settings in every mode.
        return isUpdateVisible() && (AvailableFeaturesChecker.isInstallerMode() || notificationsViewModel.accessPoint.iAmTheOwner())
    }

    /**
     * Called by the view model through its Listener whenever its status changes.
     */
    override fun reloadUI() {
        reloadView()
    }

    companion object {
        /**
         * The only path that assigns viewModel, notificationsViewModel and actionListener. A
         * fragment restored without it has none of them set, which is why onCreate, onViewCreated
         * and onResume check viewModel.
         */
        fun newInstance(
                accessPoint: AccessPoint,
                actionListener: AccessPointOtaBlockerPopupListener,
                notificationsViewModel: AccessPointDetailsViewModel
        ): AccessPointOtaBlockerPopupFragment {
            return AccessPointOtaBlockerPopupFragment().apply {
                viewModel = AccessPointOtaBlockerPopupViewModel(accessPoint, notificationsViewModel)
                this.notificationsViewModel = notificationsViewModel
                this.actionListener = actionListener
            }
        }
    }
}
