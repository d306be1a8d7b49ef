/*
 * Stateless helpers that a fragment-based install flow calls to show warning, error and progress
 * dialogs around radio clearing, BLE requests and network mode saves. Each takes the calling
 * fragment and shows its UI through it. Callers pass lambdas or view models that the dialogs hand
 * control back to. The save handlers pair up: networkModeSaveStarted shows a progress dialog, and
 * the success or error handler hides it before showing its own message.
 */
package com.dorrodor.addaccesspoint.utils

import androidx.appcompat.app.AlertDialog
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.dorrodor.R
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult

object InstallUtils {

    fun askUserForRadioChoice(fragment: SCGenericFragment, proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit) {
        // If the fragment has no context, no dialog is shown and neither callback runs.
        val context = fragment.context ?: return
        // The dialog cannot be cancelled by touching outside it, so the user must press a button;
        // the neutral Cancel button only dismisses and invokes neither callback.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(fragment.getLocalized(R.string.generic_warning))
            .setMessage(fragment.getLocalized(R.string.install_optionalClearAll_message))
            .setPositiveButton(fragment.getLocalized(R.string.common_label_RADIO_clear)) { dialog, _ ->
                dialog.dismiss()
                proceedWithClearAll()
            }
            .setNegativeButton(fragment.getLocalized(R.string.install_optionalClearAll_proceedWithoutClearing)) { dialog, _ ->
                dialog.dismiss()
                proceedWithWaiting()
            }
            .setNeutralButton(fragment.getLocalized(R.string.generic_cancel)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    fun askUserForClearAll(fragment: SCGenericFragment, proceedWithClearAll: () -> Unit) {
        // The cancel button lets the user back out; ClearAllCallBack wraps the lambda that
        // continues with clearing.
        fragment.showOkAlertDialog(R.string.install_mandatoryClearAll_message, R.string.generic_warning, listener = ClearAllCallBack(proceedWithClearAll), showCancelButton = true)
    }

    fun requestBLE(fragment: SCGenericFragment, commonRequestBLE: CommonRequestBLE) {
        fragment.showOkAlertDialog(R.string.RADIO_clearAll_connectable, R.string.generic_warning, listener = RequestBleCallBack(commonRequestBLE, fragment), showCancelButton = true)
    }

    fun onFailedToClearAll(fragment: SCGenericFragment, result: RadioActionResult) {
        // Runs on the UI thread so that callers on other threads can report the failure, since
        // dialogs must be shown from the UI thread.
        fragment.runOnUiThread {
            fragment.showOkAlertDialog(R.string.install_clearAll_error, R.string.generic_error)
            fragment.hideProgressDialog()
        }
    }

    fun onSelectWiFiNetwork(fragment: SCGenericFragment, networkSetupViewModel: NetworkSetupViewModel) {
        // The tag identifies this dialog fragment within the fragment's child fragment manager.
        SetupWifiNetworkFragment.getInstance(networkSetupViewModel).show(fragment.childFragmentManager, "setupWifiNetwork")
    }

    fun networkModeSaveStarted(fragment: SCGenericFragment) {
        fragment.showProgressDialog()
    }

    fun networkModeSaveSuccess(fragment: SCGenericFragment, networkSetupViewModel: NetworkSetupViewModel, resettingToNone: Boolean) {
        fragment.hideProgressDialog()
        // When resetting to NONE, only the progress dialog is hidden and no confirmation message
        // appears.
        if (resettingToNone) {
            return
        }
        // Each NetworkMode value maps to its own installation message, for example WIFI gives
        // setupNetwork_mode_installation_wifi. Because this when is used as an expression with no
        // else branch, a new enum value needs a branch here.
        val titleRsId = when (networkSetupViewModel.selectedNetworkMode) {
            NetworkMode.ETHERNET -> R.string.setupNetwork_mode_installation_ethernet
            NetworkMode.GSM -> R.string.setupNetwork_mode_installation_gsm
            NetworkMode.WIFI -> R.string.setupNetwork_mode_installation_wifi
            NetworkMode.NONE -> R.string.setupNetwork_mode_installation_none
        }
        fragment.showOkAlertDialog(titleRsId, R.string.generic_warning)
    }

    fun networkModeSaveError(fragment: SCGenericFragment) {
        fragment.hideProgressDialog()
        fragment.showOkAlertDialog(R.string.setupNetwork_mode_error, R.string.generic_warning)
    }
}
