/*
 * Shows installer search results and tells the parent fragment whether to offer an invite. The
 * fragment passes itself to its view model as the result callback, so each loaded list comes back
 * through invoke. invoke updates the list and then reports to the listener, which is set in
 * onAttach and cleared in onDetach. A load without a query runs when the view is created, but only
 * in modes whose view model asks for it.
 */
package com.dorrodor.search.installer

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.search.installer.results.SearchInstallerResultsAdapter

class InstallerSearchResultsFragment(mode: InstallerSearchResultsViewModel.Mode, organizationId: String?) : SearchResultsFragment<User>() {

    /**
     * Passing this works because the view model takes a (List<User>) -> Unit callback, which the
     * fragment fulfils through invoke.
     */
    override var viewModel: SearchResultsViewModel<User> = InstallerSearchResultsViewModel(this, mode, organizationId)
    /**
     * The cast runs once, at construction. If viewModel is later replaced, this still refers to
     * the original object, or is null if the cast failed.
     */
    private val castedViewModel: InstallerSearchResultsViewModel? = viewModel as? InstallerSearchResultsViewModel
    var listener: Listener? = null

    override var adapter: ListAdapter<User>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts with an empty list.
        adapter = SearchInstallerResultsAdapter(listOf(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (castedViewModel?.isSearchOnStart() == true) {
            viewModel.loadItemsWithoutQuery()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the parent fragment implements Listener. Otherwise
        // visibility updates are dropped.
        listener = parentFragment as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun invoke(items: List<User>) {
        super.invoke(items)
        // In invite mode, an empty result list for a valid e-mail shows the invite button; any
        // other result list hides it.
        val inviteMode = castedViewModel?.mode is InstallerSearchResultsViewModel.Mode.SearchInstallers
        listener?.refreshInviteButtonVisibility(items.isEmpty() && inviteMode && castedViewModel?.isQueryValid(viewModel.lastQuery) == true)
    }

    interface Listener {
        fun refreshInviteButtonVisibility(showButton: Boolean)
    }
}
