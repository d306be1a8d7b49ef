/*
 * Shows one client as an info section with the client's sites listed below it. instance() stores
 * the client in the arguments. Both view models read it from there through getFactory, and both
 * are scoped to this fragment. onResume connects the view models to this fragment and its list
 * fragment, and it sets the add button to open a new site for this client. onDestroy removes those
 * links again. The options menu offers only the edit action, and that action is gated by
 * checkAction and canEdit.
 */
package com.dorrodor.installer.automationsystems.listmodel.client.details

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listview.common.details.DetailsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteListFragment
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteListViewModel

class ClientDetailFragment : DetailsFragment<Client>() {
    companion object {
        /**
         * This one key is used to write the bundle and to read it back for both view models.
         */
        val CLIENT = "client"
        fun instance(
            client: Client,
            isBlueToolbarVisible: Boolean = true
        ): ClientDetailFragment =
            ClientDetailFragment().apply {
                // bundleOf throws IllegalArgumentException if Client is not a type a Bundle can
                // hold.
                this.arguments = bundleOf(
                    CLIENT to client
                )
                // These are plain fields rather than arguments; recreated instances keep their
                // defaults.
                this.isLocationBarVisible = isBlueToolbarVisible
                infoFragment = ClientInfoFragment.instance()
                listFragment = SiteListFragment.instance().apply {
                    gridSize = 1
                }
            }

        // Builds the client's info model (its listener is set in onResume) or its site list
        fun getFactory(client: Client): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Any requested class other than ClientInfoViewModel gets a SiteListViewModel. The
            // cast is therefore only valid for these two classes.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (if (modelClass == ClientInfoViewModel::class.java) ClientInfoViewModel(client, null)
                else SiteListViewModel(client)) as T
        }
    }

    /**
     * These initializers match what instance() assigns. A fragment recreated without instance()
     * still gets the same child fragments and gridSize 1.
     */
    override var infoFragment: ClientInfoFragment = ClientInfoFragment.instance()
    override var listFragment: SiteListFragment = SiteListFragment.instance().apply {
        gridSize = 1
    }
    /**
     * requireArguments throws IllegalStateException if the fragment was not given arguments, as it
     * would be through instance().
     */
    override val viewModel: ClientInfoViewModel by viewModels { getFactory(requireArguments()[CLIENT] as Client) }
    override val listViewModel: PaginatedListViewModel<*>
        get() = siteListViewModel

    override val title: String
        get() = viewModel.name

    private val siteListViewModel: SiteListViewModel by viewModels {
        getFactory(requireArguments()[CLIENT] as Client)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Get the menu
        inflater.inflate(
            R.menu.place_details,
            menu
        )
        // The `?.apply` calls skip any item the inflated menu lacks. Only edit stays visible, with
        // a relabelled title.
        menu.findItem(R.id.edit_device)?.apply {
            title = getLocalized(R.string.accessPoint_details_edit)
            isVisible = true
        }
        menu.findItem(R.id.add_access_point)?.apply {
            isVisible = false
        }
        menu.findItem(R.id.delete_device)?.apply {
            isVisible = false
        }

        // The overflow style is applied only when the host is an SCActivity with a mainToolbar.
        activity?.let { it as? SCActivity }?.mainToolbar?.also {
            it.setupOverflowIconStyle(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // These links are set again on every resume and cleared in onDestroy.
        viewModel.listener = this
        siteListViewModel.listener = listFragment
        siteListViewModel.connectionListener = listFragment.connectionListener
        listViewModel.also {
            it.forceVisibleFabButton = true
            it.forceHideFabButton = false
        }
        // If the list fragment has no binding yet, the add button gets no handler on this resume.
        listFragment.binding?.speedDial?.mainFab?.setOnClickListener {
            EditItemActivity.startActivity(
                activity, Site(
                    client = viewModel.client
                )
            )
        }
        // Refreshes the list view before notifying observers of the site model.
        listFragment.updateListView(true)
        listViewModel.notifyChange()
    }

    /**
     * Removes the view models' references to this fragment and to its list fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.listener = null
        siteListViewModel.listener = null
        siteListViewModel.connectionListener = null
    }

    /**
     * After the base handling, the title is re-read from viewModel.name.
     */
    override fun invoke() {
        super.invoke()
        setTitle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.edit_device -> {
            // The editor opens only when checkAction proceeds and canEdit passes. Otherwise a
            // not-permitted dialog is shown. The item is reported as handled in either case.
            checkAction(
                onProceed = {
                    if (viewModel.canEdit()) {
                        EditItemActivity.startActivity(
                            activity,
                            item = viewModel.item
                        )
                    } else {
                        showOkAlertDialog(
                            R.string.accessPoint_details_error_notPermitted,
                            R.string.generic_warning
                        )
                    }
                }
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
