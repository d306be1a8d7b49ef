/*
 * Handles the Simply IDs scanned for adding a radio transmitter to an access point, resolves them
 * through its view model and hands the outcome back. The access point comes from the arguments
 * bundle, feeds the view model factory, and is returned together with the buttons and ID list as a
 * fragment result under SCAN_SIMPLY_ID. On failure an alert is shown instead, and acknowledging it
 * resets the scanner.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.radiotransmitters.addRTX.usecase.GetRadioButtonsAndDataForAutomationUseCase
import com.dorrodor.radiotransmitters.addRTX.viewmodel.ScanSimplyIdViewModelForAdd

class ScanSimplyIdFragmentForAdd : ScanSimplyIdFragmentCommon() {
    companion object {
        const val ACCESS_POINT = "accessPoint"
        const val SCAN_SIMPLY_ID = "scanSimplyId"
        const val BUTTONS = "buttons"
        const val IDS = "ids"

        fun createInstance(accessPoint: AccessPoint): ScanSimplyIdFragmentForAdd =
            ScanSimplyIdFragmentForAdd().apply {
                arguments = bundleOf(ACCESS_POINT to accessPoint)
            }
    }

    /**
     * Read lazily from the arguments, so the fragment must be built through createInstance;
     * without that argument, requireArguments or the cast throws on first use.
     */
    private val accessPoint by lazy { requireArguments().getSerializable(ACCESS_POINT) as AccessPoint }

    private val getRadioButtonsAndDataForAutomationUseCase: GetRadioButtonsAndDataForAutomationUseCase =
        GetRadioButtonsAndDataForAutomationUseCase(JWServicesFactory.AccessAutomation.radioTXService)

    /**
     * The factory is consulted only when this fragment's store has no view model yet, so a
     * recreated fragment keeps the existing one.
     */
    override val viewModel: ScanSimplyIdViewModelForAdd by viewModels {
        ScanSimplyIdViewModelForAdd.getFactory(accessPoint, getRadioButtonsAndDataForAutomationUseCase, this)
    }

    override val title: String
        get() = getLocalized(R.string.common_label_RADIO_addRTX_title)

    override fun onSimplyIds(simplyIds: List<String>) {
        super.onSimplyIds(simplyIds)
        showProgressDialog()
        // Progress is hidden before branching, so the dialog closes on both outcomes.
        viewModel.getRadio(simplyIds) { result ->
            hideProgressDialog()
            when (result) {
                is GetRadioButtonsAndDataForAutomationUseCase.Result.Error -> {
                    showOkAlertDialog(
                        result.errorMessage?.let { JWLocalizer.get(it, context) },
                        R.string.error_generic_message,
                        R.string.generic_error,
                        object : SCActivity.DialogCallBack {
                            // Acknowledging the error restarts scanning so the user can try again.
                            override fun dialogCallBackPositive() {
                                resetScanner()
                            }

                            override fun dialogCallBackNegative() = Unit
                        },
                        false
                    )
                }

                is GetRadioButtonsAndDataForAutomationUseCase.Result.Success -> {
                    // The access point is sent back with the result so the listener receives all
                    // three values together.
                    setFragmentResult(
                        SCAN_SIMPLY_ID,
                        bundleOf(
                            ACCESS_POINT to accessPoint,
                            BUTTONS to result.buttonWithIdxs,
                            IDS to result.simplyIdAndIdTxList
                        )
                    )
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The title is refreshed only when the fragment becomes visible again after being hidden.
        if (!hidden) refreshTitle()
    }

    private fun refreshTitle() {
        (parentFragment as? SCGenericFragment)?.setTitle()
    }
}
