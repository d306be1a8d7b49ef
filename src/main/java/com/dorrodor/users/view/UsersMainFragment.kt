/*
 * Sets up the users list for one access point from the arguments written by getInstance.
 * listViewModel is built by a factory from the access point id and the change-owner flag, and the
 * child UsersListFragment reads the same instance. The organization id is copied into the view
 * model on each view creation. The list fragment receives view model callbacks only between
 * onResume and onStop, and user removal goes up to the parent UsersFragment.
 */
package com.dorrodor.users.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.users.adapter.UsersAdapter
import com.dorrodor.users.viewmodel.UsersListViewModel

class UsersMainFragment : ModelMainFragment<UsersListViewModel.WhitelistItem>() {
    companion object {
        private const val ACCESS_POINT_ID = "accessPointId"
        private const val FOR_CHANGE_OWNER = "forChangeOwner"
        private const val ORGANIZATION_ID = "organizationId"

        /**
         * A null organizationId means organization mode is off; see isOrganization.
         */
        fun getInstance(accessPointId: String?, organizationId: String?, forChangeOwner: Boolean = false): UsersMainFragment {
            val fragment = UsersMainFragment()
            fragment.arguments = bundleOf(ACCESS_POINT_ID to accessPointId, ORGANIZATION_ID to organizationId,
                    FOR_CHANGE_OWNER to forChangeOwner)
            return fragment
        }
    }

    /**
     * A plain property initializer, so each fragment instance gets a fresh object that is not kept
     * by a ViewModelStore.
     */
    override val viewModel: ModelFiltersViewModel<UsersListViewModel.WhitelistItem> =
            object : ModelFiltersViewModel<UsersListViewModel.WhitelistItem>() {}

    override val adapter: UsersAdapter by lazy {
        UsersAdapter(listViewModel, onItemSelectionListener)
    }
    /**
     * Reuses a child fragment already registered under the tag listFragment, such as one restored
     * after recreation, instead of creating a second one.
     */
    override val listFragment: UsersListFragment by lazy {
        childFragmentManager.findFragmentByTag("listFragment") as? UsersListFragment
                ?: UsersListFragment()
    }
    /**
     * The factory runs only when the view model is first created in this fragment's store, and it
     * reads the arguments at that moment.
     */
    override val listViewModel: UsersListViewModel by viewModels(ownerProducer = { this },
            factoryProducer = {
                UsersListViewModel.Companion.Factory(
                        accessPointId = getAccessPointId(),
                        forChangeOwner = forChangeOwner)
            })

    /**
     * requireArguments throws if the fragment was built without arguments rather than through
     * getInstance.
     */
    private fun getAccessPointId(): String? = requireArguments().getString(ACCESS_POINT_ID)

    private fun getOrganizationId(): String? = requireArguments().getString(ORGANIZATION_ID)

    /**
     * Defaults to false when the argument is absent.
     */
    val forChangeOwner: Boolean
        get() = requireArguments().getBoolean(FOR_CHANGE_OWNER, false)

    fun isOrganization(): Boolean = getOrganizationId() != null

    /**
     * Listener provided by the parent fragment, if it implements one
     */
    private val onItemSelectionListener: ListAdapterListener<UsersListViewModel.WhitelistItem>?
        get() = parentFragment as? ListAdapterListener<UsersListViewModel.WhitelistItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before the base class builds the view, and assigned again on each view
        // recreation.
        listViewModel.organizationId = getOrganizationId()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        adapter.onResume(onItemSelectionListener)
        // The list fragment is attached on each resume and detached in onStop.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        listViewModel
        adapter.onDestroy()
    }

    /**
     * Does nothing when the parent is not a UsersFragment.
     */
    fun removeUser(position: Int) {
        (parentFragment as? UsersFragment)?.removeUser(position)
    }
}
