/*
 * Shows a board-replacement warning dialog and, when the user taps continue, checks Bluetooth and
 * device presence before asking the view model to check the board. The view model reports back
 * through the listener methods it is registered for in getContentView. A failed or not-ready check
 * swaps in cancel and retry buttons. A ready board closes the dialog and passes the component to
 * the caller's callback.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.BoardReplacementFragmentBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCUtils

class BoardReplacementDialogFragment : SCDialogFragment(), AdvancedAccessPointEditItemViewModel.OnBoardReplacementListener {
    companion object {
        fun getInstance(
            viewModel: AdvancedAccessPointEditItemViewModel,
            componentToReplace: AccessPointComponent,
            onProceedWithBoardReplace: (replacedBoard: AccessPointComponent) -> Unit
        ): BoardReplacementDialogFragment {
            // The component is written into the shared view model rather than kept here, so
            // isXMUlticon and onBoardReadyToBeReplace read it from there.
            return BoardReplacementDialogFragment().apply {
                this.viewModel = viewModel
                this.viewModel.componentToReplace = componentToReplace
                this.onProceedWithBoardReplace = onProceedWithBoardReplace
            }
        }
    }

    private lateinit var viewModel: AdvancedAccessPointEditItemViewModel

    private var onProceedWithBoardReplace: ((replacedBoard: AccessPointComponent) -> Unit)? = null
    /**
     * Lazy, so it is read once, on first use. A later change to componentToReplace does not switch
     * the texts.
     */
    private val isXMUlticon: Boolean by lazy { viewModel.componentToReplace?.type == AccessPointComponentDTO.Type.XMULTICOM }
    private var binding: BoardReplacementFragmentBinding? = null
    private var readyToBeReplaced = false

    /**
     * Height is 0.9 of the screen only in installer mode off smartphones, otherwise 0.95.
     */
    override val screenSizeRationH: Float = if (!AvailableFeaturesChecker.isInstallerForSmartphone() && AvailableFeaturesChecker.isInstallerMode()) 0.9F else 0.95F
    /**
     * Smartphone installer gives 0.95, other installer modes 0.8, and any other mode full width.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95F else if (AvailableFeaturesChecker.isInstallerMode()) 0.8F else 1.0F
    override val title: String? get() = JWLocalizer.get(if (isXMUlticon) R.string.accessPoint_boardReplacement_title_xmulticom else R.string.accessPoint_boardReplacement_title, context)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        binding = BoardReplacementFragmentBinding.inflate(inflater, container, false)
        binding?.run {
            if (AvailableFeaturesChecker.isEndUserMode()) {
                val marginDouble = SCUtils.getDimensionInPx(root.context, R.dimen.margin_double)
                root.setPadding(marginDouble, root.paddingTop, marginDouble, root.paddingBottom)
            }
            // The listener is registered before the buttons exist, so any check result comes back
            // to this dialog.
            viewModel.onBoardReplacementListener = this@BoardReplacementDialogFragment
            prepareForReplacement()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding access is null-safe, so a view-model callback arriving after this
        // only changes the buttons.
        binding = null
    }

    private fun prepareForReplacement() {
        // Clears existing buttons so repeated calls do not stack duplicates.
        removeAllButton()
        // The text between <u> and </u> is shown underlined and bold, the tags themselves are stripped
        with(getLocalized(if (isXMUlticon) R.string.accessPoint_boardReplacement_warning_xmulticom else R.string.accessPoint_boardReplacement_warning)) {
            // For "Press <u>Reset</u> now" this yields "Reset". After stripping, the text is
            // "Press Reset now" and the span covers 6 to 11. Without tags the whole string is
            // styled. indexOf takes the first match, so an earlier identical phrase would be
            // styled instead.
            val textToUnderline = this.substringAfter("<u>").substringBefore("</u>")
            SpannableString(this.replace("<u>", "").replace("</u>", "")).also { strWithoutTAGS ->
                val startIndexToUnderline = strWithoutTAGS.indexOf(textToUnderline)
                strWithoutTAGS.setSpan(UnderlineSpan(), startIndexToUnderline, startIndexToUnderline + textToUnderline.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                strWithoutTAGS.setSpan(SCUtils.TypefaceSpannable(WLFonts.Type.bold.typeface), startIndexToUnderline, startIndexToUnderline + textToUnderline.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.textViewWarning?.text = strWithoutTAGS
            }
        }
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
        }
        addButton(getLocalized(R.string.generic_continue)) {
            checkBoardReplacement()
        }
    }

    private fun checkBoardReplacement() {
        // The loader stays visible until a listener callback hides it.
        binding?.viewLoader?.visibility = View.VISIBLE
        // A null adapter counts as Bluetooth off.
        if (BluetoothUtils.bluetoothAdapter?.isEnabled == true) {
            if (viewModel.bluetoothDevice != null) {
                viewModel.checkBoardReplacement()
            } else {
                onBardNotYetReadyToReplace(true)
            }
        } else {
            // Must come before the next line, because this call sets the not-detected text, which
            // the Bluetooth-off message then replaces.
            onBardNotYetReadyToReplace(true)
            binding?.textViewWarning?.text = getLocalized(R.string.accessPoint_boardReplacement_bluetoothOff)
        }
    }

    override fun onBardNotYetReadyToReplace(notInRange: Boolean) {
        removeAllButton()
        binding?.viewLoader?.visibility = View.GONE
        // True means no device was found. False means the device answered but the board is not
        // ready.
        if(notInRange) {
            binding?.textViewWarning?.text = getLocalized(R.string.accessPoint_boardReplacement_deviceNotDetected)
        } else {
            binding?.textViewWarning?.text = getLocalized(if (isXMUlticon) R.string.accessPoint_boardReplacement_warning_notReady_xmulticom else R.string.accessPoint_boardReplacement_warning_notReady)
        }
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
        }
        addButton(getLocalized(R.string.generic_retry)) {
            // Retry runs the same check again, so the loader shows again.
            checkBoardReplacement()
        }
    }

    override fun onBoardReadyToBeReplace() {
        // Dismisses first so the caller's follow-up runs with this dialog closing. The !! throws
        // if the component was cleared meanwhile.
        dismiss()
        onProceedWithBoardReplace?.invoke(viewModel.componentToReplace!!)
    }
}
