/*
 * Shows a dialog for choosing which days a timeband is copied to: a row of group radio options
 * and, when SINGLE_DAYS is chosen, one checkbox per day. All selection state lives in
 * TimebandCopyToViewModel, which is built from the day passed through newInstance. Each tap goes
 * through onSelection to the view model, then refreshUI rebuilds the whole list and re-checks
 * whether Proceed is enabled. Proceed posts the view model's selected days as a fragment result
 * and dismisses the dialog.
 */
package com.dorrodor.timeband.copy_to

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.FragmentTimebandCopyToBinding
import com.dorrodor.timeband.copy_to.adapter.TimebandCopyToAdapter
import com.dorrodor.timeband.copy_to.viewmodel.TimebandCopyToViewModel
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.utils.AvailableFeaturesChecker

class TimebandCopyToDialog : SCDialogFragment() {

    private var binding: FragmentTimebandCopyToBinding? = null
    private var proceedButton: FlatButton? = null

    /**
     * The factory reads CURRENT_DAY only when the view model is first accessed, so arguments must
     * already be set; a dialog built without newInstance fails in requireArguments.
     */
    private val viewModel: TimebandCopyToViewModel by viewModels {
        TimebandCopyToViewModel.Factory(
            requireArguments().get(CURRENT_DAY) as TimebandDay,
            this
        )
    }

    /**
     * The adapter belongs to the fragment rather than the view, so it survives view recreation;
     * each tap is routed to onSelection.
     */
    private val selectionAdapter = TimebandCopyToAdapter(::onSelection)

    // ---- Configurable dialog config ----
    override val title: String get() {
        return getLocalized(
            R.string.common_label_TIMEBAND_COPY_TO_title
        )
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentTimebandCopyToBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    // ---- Lifecycle and setup ----
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add the buttons
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
        }
        // The button is kept so refreshUI can enable or disable it; on click, the days go out
        // under COPY_DESTINATION_DAYS in the COPY_TO_RESULT result before dismissing.
        proceedButton = addButton(getLocalized(R.string.generic_proceed), listener = {
            setFragmentResult(
                COPY_TO_RESULT, bundleOf(
                    COPY_DESTINATION_DAYS to viewModel.getSelectedDays()
                )
            )
            dismiss()
        })

        // With no binding, the return skips refreshUI, so no list is submitted and Proceed keeps
        // its initial enabled state.
        binding?.recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(view.context)
            rv.adapter = selectionAdapter
        } ?: return

        // The initial list gets submitted from here
        refreshUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing both lets the destroyed view be released; any later refreshUI sees a null
        // proceedButton and skips the enable update.
        binding = null
        proceedButton = null
    }

    private fun refreshUI() {
        refreshAdapter()
        proceedButton?.isEnabled = viewModel.isProceedAllowed()
    }

    private fun refreshAdapter() {
        // Get what data to display
        val groupSelectionList = TimebandCopyToViewModel.GroupSelection.values()
        // Day checkboxes exist only under SINGLE_DAYS; for any other group value, only the radio
        // rows are shown.
        val singleDayList = when(viewModel.copyToGroupSelection) {
            TimebandCopyToViewModel.GroupSelection.SINGLE_DAYS -> TimebandDay.sortedForUIAllDays
            else -> listOf()
        }

        // Create opts objects, for both parts
        val groupSelectionItems = groupSelectionList.map { selection ->
            TimebandCopyToAdapter.CopyToValue.RadioSelection(
                selection = selection,
                isSelected = viewModel.copyToGroupSelection == selection
            )
        }
        // The current day is listed but disabled; whether it appears checked still depends on
        // copyToSingleDaySelections.
        val singleDaySelectionItems = singleDayList.map { selectedDay ->
            TimebandCopyToAdapter.CopyToValue.CheckboxSelection(
                selection = selectedDay,
                isSelected = (selectedDay in viewModel.copyToSingleDaySelections),
                isDisabled = selectedDay == viewModel.currentDay
            )
        }

        // Now from the two submit the list
        groupSelectionItems.plus(singleDaySelectionItems).let {
            // Radio rows come first, then day rows, so with SINGLE_DAYS chosen the list holds
            // every GroupSelection value plus every entry of sortedForUIAllDays.
            selectionAdapter.submitList(it)
        }
    }

    private fun onSelection(selection: TimebandCopyToAdapter.CopyToValue) {
        when (selection) {
            is TimebandCopyToAdapter.CopyToValue.RadioSelection -> {
                viewModel.onGroupSelection(selection.selection)
            }
            is TimebandCopyToAdapter.CopyToValue.CheckboxSelection -> {
                viewModel.onSingleDaySelection(selection.selection)
            }
        }
        // The full list is resubmitted after every tap, so both the radio and checkbox states
        // follow the view model.
        refreshUI()
    }

    companion object {
        private const val CURRENT_DAY: String = "currentDayOrder"
        const val COPY_TO_RESULT: String = "copyToResult"
        const val COPY_DESTINATION_DAYS: String = "copyDestinationDays"
        fun newInstance(currentDay: TimebandDay): TimebandCopyToDialog {
            val dialog = TimebandCopyToDialog()
            val args = bundleOf(CURRENT_DAY to currentDay)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * The width ratio is 0.95 only on a device that is neither a tablet nor an
     * installer-for-smartphone device; otherwise it is 0.6.
     */
    override val screenSizeRationW: Float get() =
        if (!AvailableFeaturesChecker.isTablet() && !AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95F
        } else
            0.6F

    /**
     * The height ratio is 0.95 only for a non-tablet where isInstallerForSmartphone is true;
     * otherwise it is 0.9.
     */
    override val screenSizeRationH: Float get() =
        if (!AvailableFeaturesChecker.isTablet() && AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95F
        } else
            0.9F
}
