/*
 * Lists every CalendarSelection value as a radio row in a dialog and returns the chosen one
 * through a fragment result. The Interval from newInstance travels in the arguments bundle to the
 * view model factory. A row tap goes from the adapter to onSelection, into the view model, and
 * back out through refreshUI, which rebuilds the rows and the proceed button's enabled state.
 * Proceed sends the interval and the selection under PROGRAM_SPECIAL_DAY_RESULT.
 */
package com.dorrodor.timeband.program_special_day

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
import com.dorrodor.databinding.FragmentProgramSpecialDayBinding
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel.CalendarSelection
import com.dorrodor.timeband.model.Interval
import com.dorrodor.timeband.program_special_day.adapter.TimebandProgramSpecialDayAdapter
import com.dorrodor.timeband.program_special_day.viewmodel.TimebandProgramSpecialDayViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class TimebandProgramSpecialDayDialog: SCDialogFragment() {

    companion object {
        private const val INTERVAL = "interval"

        const val PROGRAM_SPECIAL_DAY_RESULT = "programSpecialDayResult"
        const val PROGRAM_SELECTION = "programSelection"
        const val PROGRAM_INTERVAL = "programInterval"

        /**
         * The interval is stored under INTERVAL, and the viewModel factory reads it back with
         * requireArguments, so a dialog built without these arguments throws on first view model
         * access.
         */
        fun newInstance(interval: Interval): TimebandProgramSpecialDayDialog {
            val fragment = TimebandProgramSpecialDayDialog()
            fragment.arguments = bundleOf(INTERVAL to interval)
            return fragment
        }
    }

    private var binding: FragmentProgramSpecialDayBinding? = null

    private var proceedButton: FlatButton? = null

    private val viewModel: TimebandProgramSpecialDayViewModel by viewModels {
        val interval = requireArguments().get(INTERVAL) as Interval
        TimebandProgramSpecialDayViewModel.Factory(interval, this)
    }

    /**
     * Created with the fragment rather than with the view, so the same adapter is attached again
     * on each onViewCreated.
     */
    private val adapter = TimebandProgramSpecialDayAdapter(::onSelection)

    /**
     * Height takes 0.95 only on a non-tablet where isInstallerForSmartphone is true, and width
     * takes 0.95 only on a non-tablet where it is false. A tablet gets 0.6 for both.
     */
    override val screenSizeRationH: Float get() {
        return if (!AvailableFeaturesChecker.isTablet() && AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.6f
    }

    override val screenSizeRationW: Float get() {
        return if (!AvailableFeaturesChecker.isTablet() && !AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.6f
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_TIMEBAND_PROGRAM_SPECIAL_DAY_title)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentProgramSpecialDayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addNegativeButton(getLocalized(R.string.generic_cancel)){
            dismiss()
        }
        //ADD POSITIVE BUTTON (ITS ENABLED STATE WILL CHANGE ACCORDING TO THE CHECKED ITEMS)
        proceedButton = addButton(getLocalized(R.string.generic_proceed)) {
            // Both values are read when the button is tapped, so the result carries the latest
            // choice.
            setFragmentResult(PROGRAM_SPECIAL_DAY_RESULT, bundleOf(
                PROGRAM_INTERVAL to viewModel.interval,
                PROGRAM_SELECTION to viewModel.getProgramSelection()
            ))
            dismiss()
        }

        // Returning here keeps the buttons already added but skips wiring the list and the first
        // refreshUI.
        binding ?: return

        binding!!.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding!!.recyclerView.adapter = adapter

        refreshUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing proceedButton lets refreshUI's null-safe access do nothing once the view is
        // gone.
        binding = null
        proceedButton = null
    }

    private fun refreshUI(){
        // Each row is flagged selected when it equals the view model's current choice. The
        // adapter's diff then rebinds only the rows whose flag changed.
        CalendarSelection.values().map {
            TimebandProgramSpecialDayAdapter.ProgramSpecialDayValue(
                selection = it,
                isSelected = it == viewModel.getProgramSelection()
            )
        }.let {
            adapter.submitList(it)
        }

        proceedButton?.apply {
            isEnabled = viewModel.isProceedAllowed()
        }
    }

    /**
     * The view model records the choice before refreshUI, so the rebuilt rows and the button state
     * reflect it.
     */
    internal fun onSelection(selection: TimebandProgramSpecialDayAdapter.ProgramSpecialDayValue){
        viewModel.onProgramSelection(selection.selection)
        refreshUI()
    }

}
