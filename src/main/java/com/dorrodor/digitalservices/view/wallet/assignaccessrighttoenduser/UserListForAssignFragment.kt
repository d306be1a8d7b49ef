/*
 * Shows a swipeable list of whitelisted users and reports which one the user tapped. The list is
 * built from a DetailSelectionState.UserSelection passed in the arguments. Each time the view is
 * created, a new adapter is made with the view model and the signed-in user's id. Taps go through
 * openDetails to the parent fragment, but only if that parent implements UserSelectionListener.
 * The listener is looked up again on every resume and cleared in onDestroy.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.UserSelectionListener
import com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser.UserListForAssignAdapter
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserListForAssignViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.utils.Settings

class UserListForAssignFragment : SwipeListFragment<WhitelistedUser>() {

    companion object {
        private const val STATE = "state"

        /**
         * Puts the state in the arguments bundle, where the state getter reads it back; bundleOf
         * throws IllegalArgumentException if the value's type cannot be stored in a Bundle.
         */
        fun getInstance(state: DetailSelectionState.UserSelection): UserListForAssignFragment {
            return UserListForAssignFragment().apply {
                arguments = bundleOf(STATE to state)
            }
        }
    }

    /**
     * Reads the bundle again on every access; requireArguments throws if the fragment was created
     * without arguments.
     */
    private val state: DetailSelectionState.UserSelection
        get() = requireArguments().get(STATE) as DetailSelectionState.UserSelection
    /**
     * Built lazily on first use, after getInstance has set the arguments that the state getter
     * needs.
     */
    override val viewModel: UserListForAssignViewModel by lazy {
        UserListForAssignViewModel(state, this)
    }

    override var adapter: ListAdapter<WhitelistedUser>? = null

    var listener: UserSelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The user id comes from Settings and is null when no user is stored there.
        adapter = UserListForAssignAdapter(viewModel, this, Settings.get(context).user?.userId)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.setPadding(0, 0, 0, 0)
    }

    override fun onResume() {
        super.onResume()
        // The parent is checked on every resume; if it does not implement the interface, listener
        // is null and openDetails does nothing.
        listener = parentFragment as? UserSelectionListener
        updateListView()
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun openDetails(item: WhitelistedUser) {
        listener?.onUserSelected(item)
    }
}
