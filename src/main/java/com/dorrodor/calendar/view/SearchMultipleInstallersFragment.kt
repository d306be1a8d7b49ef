/*
 * A dialog for searching installers, paging through the results and picking one or several of
 * them; on confirm it hands the chosen users to a listener. The view model keeps the query, the
 * pages and the selection. Its listener callback returns each result list, and the fragment
 * applies it on the UI thread to the adapter, the empty-state text, the loading indicator and the
 * refresh spinner. getInstance seeds the selection before the dialog is shown, onResume sets the
 * organization and reloads, and typing, pull-to-refresh and scrolling to the end each start a
 * load.
 */
package com.dorrodor.calendar.view

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.calendar.adapter.SearchMultipleInstallersAdapter
import com.dorrodor.calendar.viewmodel.SearchMultipleInstallersViewModel
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndSearchResult
import com.dorrodor.databinding.SearchMultipleInstallersFragmentBinding
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.EndlessRecyclerOnScrollListener
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.Settings

class SearchMultipleInstallersFragment : SCDialogFragment() {

    private val viewModel = SearchMultipleInstallersViewModel()
    private val adapter: SearchMultipleInstallersAdapter by lazy {
        // The selected and forced ids are passed as lambdas, so each call from the adapter reads
        // the view model's current value rather than one captured at creation.
        SearchMultipleInstallersAdapter(viewModel.installers, { viewModel.selectedIds }, { viewModel.forceSelectedIds }) { user, checked ->
            viewModel.notifyChange(user, checked)
            // In single selection the whole list is redrawn, not just the tapped row.
            if (viewModel.isSingleSelection) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    var binding: SearchMultipleInstallersFragmentBinding? = null
    var installersSelectedListener: OnInstallersSelectedListener? = null

    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            if (viewModel.canLoadMore()) {
                // Later pages use the text currently in the search field.
                viewModel.loadNextPage(binding?.searchQueryInput?.getValue())
            }
        }
    }

    init {
        viewModel.listener = {
            runOnUiThread {
                // A list no longer than one page means results started over, so the scroll
                // listener's page count is reset. For example, with a page size of 20, a list of
                // 20 resets it, while a list of 40 after a second page does not.
                if (it.size <= SearchMultipleInstallersViewModel.pageSize) {
                    scrollListener.reset()
                }

                binding?.searchQueryInput?.let { header ->
                    HeaderAndSearchResult.isLoading(header, false)
                }
                binding?.textViewNoResult?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                adapter.setNewItems(it)
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_INSTALLERS)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back and outside taps don't close the dialog, so only the cancel and confirm buttons do.
        isCancelable = false

        val binding = SearchMultipleInstallersFragmentBinding.inflate(inflater)
            .also { this.binding = it }

        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.reload(this.binding?.searchQueryInput?.getValue())
        }

        val margin = resources.getDimensionPixelOffset(R.dimen.margin_big)
        binding.recyclerView.setPadding(margin, 0, margin, 0)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 1)
        binding.searchQueryInput.setHeaderLabel(title)

        binding.searchQueryInput.binding.editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke shows the loading indicator until the next result from the view
                // model hides it.
                this@SearchMultipleInstallersFragment.binding?.searchQueryInput?.let { HeaderAndSearchResult.isLoading(it, true) }
                viewModel.onNewQuery(s.toString())
            }
        })

        // The default buttons are cleared first, so only cancel and confirm remain.
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
            hideKeyboard()
        }
        addButton(getLocalized(R.string.generic_confirm)) {
            installersSelectedListener?.onItemsSelected(this, viewModel.selectedInstallers)
            dismiss()
            hideKeyboard()
        }
        hideTitle()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, late callbacks find a null binding, which is why every view access uses safe
        // calls.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val organizationId = Settings.get(context).user?.getCurrentRole()?.organizationId
        // With no current role, an empty organization id is passed.
        viewModel.setup(organizationId ?: "")
        // Setting the text fires onTextChanged, which also calls onNewQuery before the explicit
        // reload.
        binding?.searchQueryInput?.binding?.editText?.setText(viewModel.currentSearchQuery)
        viewModel.reload(binding?.searchQueryInput?.getValue())
    }

    interface OnInstallersSelectedListener {
        fun onItemsSelected(fragment: SearchMultipleInstallersFragment, installers: List<User>)
    }

    companion object {
        fun getInstance(initialSelectedIds: List<String>, forceSelectedIds: List<String>, isSingleSelection: Boolean, listener: OnInstallersSelectedListener): SearchMultipleInstallersFragment {
            return SearchMultipleInstallersFragment().apply {
                viewModel.setup(
                    initialSelectedIds = initialSelectedIds,
                    forceSelectedIds = forceSelectedIds,
                    isSingleSelection = isSingleSelection
                )
                installersSelectedListener = listener
            }
        }
    }
}
