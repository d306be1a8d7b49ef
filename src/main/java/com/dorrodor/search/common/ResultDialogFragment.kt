/*
 * Shows a ResultsFragment as the content of a dialog that the user cannot dismiss by cancelling.
 * instance() sets the selection listener and model item on the child fragment's view model, and
 * title reads the description from that model item. getContentView inflates the layout, places the
 * fragment in its holder and adds a cancel button, and onDestroyView clears the binding.
 */
package com.dorrodor.search.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.ModelItem
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AutoResultsDialogFragmentBinding
import com.dorrodor.search.common.results.ResultsFragment
import com.dorrodor.search.common.results.model.ResultItem

/**
 * Dialog used to contain [ResultsFragment]
 */
class ResultDialogFragment : SCDialogFragment() {

    private var binding: AutoResultsDialogFragmentBinding? = null
    /**
     * Lazy, so instance() and getContentView work on the same fragment object.
     */
    private val resultsFragment: ResultsFragment by lazy { ResultsFragment() }

    lateinit var searchListener: SearchDialogListener<ResultItem>

    /**
     * Worked out again on each read, so it follows the current model item, which may be null.
     */
    override val title: String get() {
        return getLocalized(resultsFragment.viewModel.modelItem?.description)
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // Back presses and outside taps do nothing, so the cancel button is the only way to close
        // the dialog here.
        setCancelable(false)
        binding = AutoResultsDialogFragmentBinding.inflate(inflater, container, false)
        pushChild(R.id.search_results_holder, resultsFragment)

        addNegativeButton(title = getLocalized(R.string.generic_cancel)) {
            dismiss()
            // Closes the soft keyboard that may still be open from typing a search.
            hideKeyboard()
        }
        return binding!!.root
    }

    companion object {
        fun instance(
            modelItem: ModelItem?,
            listener: SearchDialogListener<ResultItem>
        ) = ResultDialogFragment().also {
            it.resultsFragment.viewModel.onItemSelected = listener
            it.resultsFragment.viewModel.modelItem = modelItem
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the old view hierarchy, so it is not held while the fragment
        // lives without a view.
        binding = null
    }
}
