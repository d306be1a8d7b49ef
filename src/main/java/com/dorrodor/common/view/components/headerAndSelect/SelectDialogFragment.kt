/*
 * Shows a list of text options, each with an optional color, lets the user pick one, and on
 * Proceed sends the picked index to the parent as a fragment result under RESULT, keyed by
 * SELECTED_INDEX. newInstance stores the title, options, colors and an optional preselected index
 * in the arguments. The title getter and the view model factory read them back from there. Each
 * tap goes through onSelection to the view model and then to refreshUI, which rebuilds the adapter
 * list and enables Proceed only when an index is selected.
 */
package com.dorrodor.common.view.components.headerAndSelect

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
import com.dorrodor.databinding.FragmentSelectBinding
import com.dorrodor.utils.AvailableFeaturesChecker

class SelectDialogFragment : SCDialogFragment() {

    private var proceedButton: FlatButton? = null

    override val title: String get() {
        // Throws if the arguments are missing or hold no title, so the fragment must be built
        // through newInstance.
        return requireArguments().get(TITLE) as String
    }

    override val screenSizeRationH: Float get() {
        // On a tablet, or when not in smartphone installer mode, the dialog takes 0.6 of the
        // screen height; otherwise it takes 0.95.
        return if(AvailableFeaturesChecker.isTablet()
            || !AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.6f
        } else {
            0.95f
        }
    }

    override val screenSizeRationW: Float get() {
        return if(AvailableFeaturesChecker.isTablet()
            || AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.6f
        } else {
            0.95f
        }
    }

    private var binding: FragmentSelectBinding? = null

    /**
     * The fragment is passed as the SavedStateRegistryOwner, so the view model's handle keeps the
     * selection across recreation. Colors may be null.
     */
    private val viewModel: SelectDialogViewModel by viewModels {
        SelectDialogViewModel.Factory(
            requireArguments().get(OPTIONS) as List<String>,
            requireArguments().get(COLORS) as? List<Int>,
            this
        )
    }
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentSelectBinding.inflate(inflater, container, false)
        return binding!!.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            this.dismiss()
        }

        // Proceed can send a null index, but refreshUI keeps the button disabled until something
        // is selected.
        proceedButton = addButton(getLocalized(R.string.generic_proceed)) {
            setFragmentResult(RESULT, bundleOf(SELECTED_INDEX to viewModel.getSelectedIndex()))
            this.dismiss()
        }

        val currentBinding = binding ?: return

        with(currentBinding) {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = this@SelectDialogFragment.adapter
        }
        // The preselected index from the arguments is applied only on first creation. After
        // recreation, the saved state already holds the user's latest pick, and applying it again
        // would overwrite that pick.
        if (savedInstanceState == null) (requireArguments().get(SELECTED_INDEX) as? Int)?.let {
            viewModel.onSelection(it)
        }

        refreshUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        proceedButton = null
    }

    private fun refreshUI() {
        val updatedItems = viewModel.items.mapIndexed { index, option ->
            val colorResId = viewModel.colorResIds?.takeIf { it.isNotEmpty() }?.get(index)
            val isSelected = viewModel.getSelectedIndex() == index
            SelectDialogAdapter.SelectItem(option, colorResId, isSelected)
        }

        adapter.submitList(updatedItems)

        proceedButton?.isEnabled = viewModel.isProceedAllowed()
    }

    /**
     * The adapter is created once with the fragment, not the view, and every row tap comes back
     * through onSelection.
     */
    private val adapter = SelectDialogAdapter(onSelection = ::onSelection)

    internal fun onSelection(selectedIndex: Int) {
        viewModel.onSelection(selectedIndex)
        refreshUI()
    }

    companion object {
        const val RESULT = "result"
        const val SELECTED_INDEX = "selectedIndex"
        private const val OPTIONS = "options"
        private const val COLORS = "colors"
        private const val TITLE = "title"

        /**
         * Passing a null selectedIndex shows nothing preselected, so Proceed stays disabled until
         * the user taps an option.
         */
        fun newInstance(
            title: String,
            items: List<String>,
            colorResIds: List<Int>?,
            selectedIndex: Int?
        ): SelectDialogFragment {
            val dialogFragment = SelectDialogFragment()
            dialogFragment.arguments = bundleOf(
                TITLE to title,
                OPTIONS to items,
                COLORS to colorResIds,
                SELECTED_INDEX to selectedIndex
            )
            return dialogFragment
        }
    }
}
