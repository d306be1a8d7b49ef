/*
 * Shows a search dialog for picking one function for a set of slots and reports the choice back to
 * the calling fragment. newInstance stores the functions and slots in the arguments. The results
 * fragment is built lazily from those arguments with a callback that publishes the chosen function
 * and the slots under SET_FUNCTIONS_RESULT, then closes the dialog.
 */
package com.dorrodor.timeband.set_functions

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.timeband.set_functions.viewmodel.TimerProfileSetFunctionResultViewModel

class TimerProfileSetFunctionDialog : SearchDialogFragment<TimerProfileSetFunctionResultViewModel.UIFunction>() {

    companion object {

        /**
         * Request key and bundle keys the caller reads from the fragment result; FUNCTIONS and
         * SLOTS are also the argument keys shared with the results fragment.
         */
        const val SET_FUNCTIONS_RESULT: String = "setFunctionsResult"
        const val FUNCTIONS_SLOTS: String = "setFunctionsSlots"
        const val SELECTED_FUNCTION: String = "setFunctionsSelectedFunction"
        const val FUNCTIONS: String = "functions"
        const val SLOTS: String = "slots"

        fun newInstance(
            functions: List<TimerProfileSetFunctionResultViewModel.UIFunction>,
            slots: List<Int>,
        ): TimerProfileSetFunctionDialog {
            return TimerProfileSetFunctionDialog().apply {
                arguments = bundleOf(
                    FUNCTIONS to functions,
                    SLOTS to slots
                )
            }
        }
    }

    override fun openNewItem() = null

    override val title: String get() = getLocalized(com.dorrodor.R.string.search_functions_placeholder)

    /**
     * Built once, on first access through searchResultsFragment; requireArguments throws if the
     * dialog was not created through newInstance.
     */
    private val resultsFragment: TimerProfileSetFunctionResultFragment by lazy {
        val functions: List<TimerProfileSetFunctionResultViewModel.UIFunction> = requireArguments()[FUNCTIONS] as List<TimerProfileSetFunctionResultViewModel.UIFunction>
        val slots: List<Int> = requireArguments()[SLOTS] as List<Int>

        TimerProfileSetFunctionResultFragment.newInstance(functions = functions, slots = slots) {
            val slots = requireArguments()[SLOTS] as List<Int>
            setFragmentResult(SET_FUNCTIONS_RESULT, bundleOf(
                FUNCTIONS_SLOTS to slots,
                SELECTED_FUNCTION to it
            ))
            // Dismissed right after the result is posted, so one selection ends the dialog.
            dismiss()
        }
    }

    override val searchResultsFragment: TimerProfileSetFunctionResultFragment get() = resultsFragment
}
