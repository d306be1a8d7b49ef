/*
 * Abstract screen for an access point's radio transmitters. It builds its view model and one child
 * content fragment from the arguments bundle, using getters that subclasses supply. It listens for
 * results from the edit and add dialogs and runs three radio actions. Each action goes through
 * confirmation, a progress dialog and a view-model call, then an alert on the UI thread, hiding
 * the progress and a list refresh. Adjust and restore must first pass RTXUtils.checkRTXCanProceed.
 * The view model's context is set on resume and cleared on destroy, and the action visibility
 * flags depend on a developer build flag, a setting and the radio notification idx.
 */
package com.dorrodor.radiotransmitters.view

import android.os.Bundle
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointNotificationIdx
import com.dorrodor.installer.accesspointdetails.viewmodel.getIdx
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.AdjustRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.RestoreRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.view.EditRTXDialogFragment
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

abstract class AccessPointRTXCommonFragment : AccessPointCommonFragment(),
    AccessPointRTXContentFragment.Listener {

    /**
     * Created on first access; requireArguments throws if no arguments bundle is attached, so this
     * must not be read before the arguments are set.
     */
    override val viewModel: AccessPointRTXViewModel by lazy {
        AccessPointRTXViewModel(
            context = context,
            accessPoint = getAccessPoint(requireArguments()),
            bluetoothDevice = getBleDevice(requireArguments()),
            configuration = getConfiguration(requireArguments())
        )
    }

    override val title: String get() = getLocalized(R.string.common_label_accessPoint_details_rightMenu_radioTransmitters)

    /**
     * Subclasses turn the arguments bundle into the access point, an optional BLE device and the
     * configuration; both the view model and contentFragment call these.
     */
    abstract fun getAccessPoint(arguments: Bundle): AccessPoint
    abstract fun getBleDevice(arguments: Bundle): JWAccessAutomationBleDevice?
    abstract fun getConfiguration(arguments: Bundle): AccessPointRTXConfiguration

    /**
     * Entry points that subclasses implement; startReplaceRtxFlow is reached from the "editRtx"
     * result when the dialog returns ReplaceData.
     */
    internal abstract fun searchRtx()
    internal abstract fun startAddRtxFlow()
    internal abstract fun startReplaceRtxFlow(rtxToReplace: AccessPointRTX)

    // <editor-fold defaultstate="collapsed" desc="Base">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager with this fragment as lifecycle owner, so only
        // dialogs shown with childFragmentManager (as editRTX does) reach it.
        childFragmentManager.setFragmentResultListener("editRtx", this) { _, bundle ->
            if (bundle.getBoolean("refreshNeeded")) {
                // A single result may both refresh the list and start a replace flow, since the
                // two checks are independent.
                contentFragment.listFragment.updateListView(true)
            }

            // If the key is missing or holds another type, the chain yields null and no replace
            // flow starts.
            bundle.getSerializable("replaceNeeded")
                ?.let { it as? EditRTXDialogFragment.ReplaceData }
                ?.let { startReplaceRtxFlow(it.rtx) }
        }

        // The add flow only reports whether the list must be reloaded.
        childFragmentManager.setFragmentResultListener("addRtx", this) { _, bundle ->
            if (bundle.getBoolean("refreshNeeded")) {
                contentFragment.listFragment.updateListView(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with onDestroy, so the view model holds no context once the fragment is
        // destroyed.
        viewModel.context = context
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.context = null
    }

    override fun onUpdated() {
        super.onUpdated()

        // Asks the activity to rebuild its options menu after each update.
        activity?.invalidateOptionsMenu()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Children">

    internal val contentFragment: AccessPointRTXContentFragment by lazy {
        // One instance is built lazily and reused by openList, the dialog-result listeners and
        // every action's list refresh.
        AccessPointRTXContentFragment.newInstance(
            accessPoint = getAccessPoint(requireArguments()),
            configuration = getConfiguration(requireArguments())
        )
    }

    internal fun openList() {
        pushChild(R.id.child_container_rtx, contentFragment)
    }

    override fun editRTX(rtx: AccessPointRTX) {
        // When no preloaded configuration exists, a warning has already been shown and no dialog
        // opens.
        val preloadedConfiguration = getConfigurationOrShowWarningAlert()
            ?: return

        val dialog = EditRTXDialogFragment.createInstance(
            accessPoint = viewModel.accessPoint,
            rtx = rtx,
            configuration = preloadedConfiguration,
            radioNotificationIdx = getRadioNotificationIdxOrNull()
        )
        // The dialog's class name is used as its tag.
        dialog.show(childFragmentManager, dialog.javaClass.name)
    }

    /**
     * The total may be null; it is stored before the subclass redraws its label from it.
     */
    override fun reloadTotalRtx(total: Int?) {
        viewModel.totalRtxCount = total
        reloadTotalRtxLabel()
    }

    abstract fun reloadTotalRtxLabel()

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="RadioAction">

    internal fun radioActionClearAll() {
        // Unlike adjust and restore, clearing all skips checkCanProceed and goes straight to
        // confirmation.
        askRadioActionConfirmation(R.string.common_label_RADIO_radioaction_delete_confirmation) {
            showProgressDialog()

            // The view model gets a completion callback and a requestBLE callback; requestBLE
            // shows a warning dialog that wraps the given callback and this fragment in
            // ClearAllDialogCallBack.
            viewModel.radioActionClearAll(
                completion = { result ->
                    runOnUiThread {
                        // Failure is matched by type because it carries a throwable; the other
                        // results are compared by equality. The when has no else, so any other
                        // result shows no alert, yet the progress is still hidden and the list
                        // reloaded.
                        when {
                            result is RadioActionResult.Failure -> showOkAlertDialog(result.throwable.getJWErrorMessageLabel(), R.string.common_label_RADIO_radioaction_delete_error, R.string.generic_error)
                            result == RadioActionResult.NotAuthorized -> showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_error)
                            result == RadioActionResult.Success -> showOkAlertDialog(R.string.common_label_RADIO_radioaction_delete_success, R.string.generic_success)
                            result == RadioActionResult.Timeout -> showOkAlertDialog(R.string.common_label_RADIO_radioaction_delete_error, R.string.generic_error)
                            result == RadioActionResult.Unreachable -> showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_error)
                        }

                        hideProgressDialog()
                        contentFragment.listFragment.updateListView(true)
                    }
                },
                requestBLE = { callback ->
                    showOkAlertDialog(R.string.RADIO_clearAll_connectable, R.string.generic_warning, ClearAllDialogCallBack(callback, this), true)
                }
            )
        }
    }

    override fun checkCanProceed(
        commandToSend: RTXUtils.RTXAction?,
        onProceed: () -> Unit,
        onFailed: (() -> Unit)?,
    ) {
        // Gives RTXUtils the parsed notification idx and the current access point; it decides
        // whether to call onProceed or onFailed.
        RTXUtils.checkRTXCanProceed(
            activity = this,
            radioNotificationIdx = getRadioNotificationIdxOrNull(),
            accessPoint = viewModel.accessPoint,
            commandToSend = commandToSend,
            onProceed = onProceed,
            onFailed = onFailed
        )
    }

    internal fun radioActionAdjust() {
        // Confirmation and the radio call run only inside onProceed, so nothing is asked if the
        // check fails.
        checkCanProceed(RTXUtils.RTXAction.ADJUST,
            onProceed = {
                askRadioActionConfirmation(R.string.common_label_RADIO_radioaction_adjust_confirmation) {
                    showProgressDialog()

                    viewModel.radioActionAdjust(
                        completion = { result ->
                            runOnUiThread {
                                when {
                                    result is AdjustRTXUseCase.Result.Failure -> showOkAlertDialog(result.throwable.getJWErrorMessageLabel(), R.string.common_label_RADIO_radioaction_adjust_error, R.string.generic_error)
                                    result == AdjustRTXUseCase.Result.NotAuthorized -> showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_error)
                                    // areRTXsSent false picks the "pending RTXs" success text, for
                                    // example when the adjustment succeeded but the transmitters
                                    // are not yet sent.
                                    result is AdjustRTXUseCase.Result.Success -> showOkAlertDialog(
                                        if (result.areRTXsSent) R.string.common_label_RADIO_radioaction_adjust_success
                                        else R.string.common_label_RADIO_radioaction_adjust_success_pendingRTXs,
                                        R.string.generic_success
                                        )
                                    result == AdjustRTXUseCase.Result.Timeout -> showOkAlertDialog(R.string.common_label_RADIO_radioaction_adjust_error, R.string.generic_error)
                                    result == AdjustRTXUseCase.Result.Unreachable -> showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_error)
                                }

                                hideProgressDialog()
                                contentFragment.listFragment.updateListView(true)
                            }
                        },
                        requestBLE = { callback ->
                            showOkAlertDialog(R.string.RADIO_adjust_connectable, R.string.generic_warning, AdjustDialogCallBack(callback, this), true)
                        }
                    )
                }
            }
        )
    }

    internal fun radioActionRestore() {
        // Follows the same check, confirm and report sequence as radioActionAdjust, using
        // RestoreRTXUseCase results.
        checkCanProceed(RTXUtils.RTXAction.RESTORE,
            onProceed = {
                askRadioActionConfirmation(R.string.common_label_RADIO_radioaction_restore_confirmation) {
                    showProgressDialog()

                    viewModel.radioActionRestore(
                        completion = { result ->
                            runOnUiThread {
                                when {
                                    result is RestoreRTXUseCase.Result.Failure -> showOkAlertDialog(result.throwable.getJWErrorMessageLabel(), R.string.common_label_RADIO_radioaction_restore_error, R.string.generic_error)
                                    result == RestoreRTXUseCase.Result.NotAuthorized -> showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_error)
                                    result is RestoreRTXUseCase.Result.Success -> showOkAlertDialog(
                                        if (result.areRTXsSent) R.string.common_label_RADIO_radioaction_restore_success
                                        else R.string.common_label_RADIO_radioaction_restore_success_pendingRTXs,
                                        R.string.generic_success
                                        )
                                    result == RestoreRTXUseCase.Result.Timeout -> showOkAlertDialog(R.string.common_label_RADIO_radioaction_restore_error, R.string.generic_error)
                                    result == RestoreRTXUseCase.Result.Unreachable -> showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_error)
                                    // Only restore has this result case.
                                    result == RestoreRTXUseCase.Result.InvalidRadioData -> showOkAlertDialog(R.string.common_label_RADIO_radioaction_restore_error_invalidRadioData, R.string.generic_error)
                                }

                                hideProgressDialog()
                                contentFragment.listFragment.updateListView(true)
                            }
                        },
                        requestBLE = { callback ->
                            showOkAlertDialog(R.string.RADIO_adjust_connectable, R.string.generic_warning, RestoreDialogCallBack(callback, this), true)
                        }
                    )
                }
            }
        )
    }

    /**
     * Returns the view model's preloaded configuration, showing a warning first when it is null;
     * callers must stop on null.
     */
    internal fun getConfigurationOrShowWarningAlert(): AccessPointRTXConfiguration? {
        val preloadedConfiguration = viewModel.preloadedConfiguration
        if (preloadedConfiguration == null) {
            showOkAlertDialog(R.string.common_label_RADIO_invalidConfiguration, R.string.generic_warning)
        }

        return preloadedConfiguration
    }

    private fun askRadioActionConfirmation(
        message: Int,
        proceed: () -> Unit
    ) {
        // The trailing empty lambda is passed as the last argument; choosing no only closes the
        // dialog.
        createAndShowDialog(
            labelRes = R.string.generic_warning,
            messageRes = message,
            positiveRes = R.string.generic_yes,
            positiveListener = proceed,
            negativeRes = R.string.generic_no
        ) {}
    }

    /**
     * Null when there is no radio notification, it has no idx, or the idx is not an integer
     * string.
     */
    private fun getRadioNotificationIdxOrNull(): Int? =
        viewModel.radioNotificationOrNull
            ?.getIdx()
            ?.toIntOrNull()

    /**
     * takeIf { it } != null is true only when the setting is exactly true; null or false fail.
     * Together with the build flag, this shows adjust for any radio, otherwise only when the idx
     * equals RADIO_802's code.
     */
    internal val isAdjustVisible: Boolean
        get() =
            (BuildConfig.ENABLE_DEVELOPER_FEATURES && SCApplication.staticInstance?.settings?.isShowAllRadioActions?.takeIf { it } != null) ||
                    getRadioNotificationIdxOrNull() == AccessPointNotificationIdx.RADIO_802.code

    /**
     * Clear all is offered for every radio.
     */
    internal val isClearAllVisible: Boolean
        get() = true

    /**
     * Same developer override as isAdjustVisible, but restore is also shown for RADIO_803, so an
     * 803 radio shows restore and clear all without adjust.
     */
    internal val isRestoreVisible: Boolean
        get() =
            (BuildConfig.ENABLE_DEVELOPER_FEATURES && SCApplication.staticInstance?.settings?.isShowAllRadioActions?.takeIf { it } != null) ||
                    getRadioNotificationIdxOrNull() == AccessPointNotificationIdx.RADIO_802.code ||
                    getRadioNotificationIdxOrNull() == AccessPointNotificationIdx.RADIO_803.code

    // </editor-fold>

    override fun onStatusUpdated() {
        // After the base status handling, it pushes the refreshed access point and active idx into
        // the content fragment, which creates that fragment if it does not exist yet.
        super.onStatusUpdated()

        contentFragment.updateAccessPoint(viewModel.accessPoint)
        contentFragment.updateActiveIdxCell(viewModel.getActiveIdxInt())
    }

    // <editor-fold defaultstate="collapsed" desc="Disconnection">

    override fun disconnectAfterDestroy(): Boolean = false

    // </editor-fold>
}
