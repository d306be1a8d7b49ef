/*
 * Lists the functions given in its arguments as search results and hands a tapped function to a
 * callback. newInstance stores the functions and slots in the arguments and keeps the callback in
 * memory. onCreate installs an empty adapter, and onViewCreated feeds the functions into the
 * function view model and loads the list without a query. openDetails forwards the picked item to
 * the callback until onDestroy clears it, and the adapter and view model properties the base class
 * requires are backed by private fields.
 */
package com.dorrodor.timeband.set_functions

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.timeband.set_functions.adapter.TimerProfileSetFunctionResultsAdapter
import com.dorrodor.timeband.set_functions.viewmodel.TimerProfileSetFunctionResultViewModel

class TimerProfileSetFunctionResultFragment: SearchResultsFragment<TimerProfileSetFunctionResultViewModel.UIFunction>() {

    companion object {

        fun newInstance(
            functions: List<TimerProfileSetFunctionResultViewModel.UIFunction>,
            slots: List<Int>,
            listener: (TimerProfileSetFunctionResultViewModel.UIFunction) -> Unit
        ): TimerProfileSetFunctionResultFragment {
            return TimerProfileSetFunctionResultFragment().apply {
                arguments = bundleOf(
                    TimerProfileSetFunctionDialog.FUNCTIONS to functions,
                    TimerProfileSetFunctionDialog.SLOTS to slots
                )

                // The callback lives only in this instance, not in the arguments, so a fragment
                // recreated from its arguments has none and selections then reach no one.
                itemSelectedListener = listener
            }
        }
    }

    /**
     * Created directly with this fragment as its listener, one per fragment instance, rather than
     * through a ViewModelProvider.
     */
    private var currentViewModel: SearchResultsViewModel<TimerProfileSetFunctionResultViewModel.UIFunction> = TimerProfileSetFunctionResultViewModel(listener = this)
    private var currentAdapter: ListAdapter<TimerProfileSetFunctionResultViewModel.UIFunction>? = null

    var itemSelectedListener: ((TimerProfileSetFunctionResultViewModel.UIFunction) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = TimerProfileSetFunctionResultsAdapter(emptyList(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the function-specific view model can take the functions passed in the arguments
        viewModel.let { it as? TimerProfileSetFunctionResultViewModel }?.let {
            val functions: List<TimerProfileSetFunctionResultViewModel.UIFunction> = requireArguments()[TimerProfileSetFunctionDialog.FUNCTIONS] as List<TimerProfileSetFunctionResultViewModel.UIFunction>
            it.setFunctions(functions)
        }

        // Runs after setFunctions so the first load already sees the passed functions.
        viewModel.loadItemsWithoutQuery()
    }

    override fun onDestroy() {
        super.onDestroy()
        itemSelectedListener = null
    }

    override fun openDetails(item: TimerProfileSetFunctionResultViewModel.UIFunction) {
        itemSelectedListener?.invoke(item)
    }

    override var adapter: ListAdapter<TimerProfileSetFunctionResultViewModel.UIFunction>?
        get() = currentAdapter
        set(adapter) {
            this.currentAdapter = adapter
        }

    override var viewModel: SearchResultsViewModel<TimerProfileSetFunctionResultViewModel.UIFunction>
        get() = currentViewModel
        set(viewModel) {
            this.currentViewModel = viewModel
        }
}
