/*
 * Shows the step only when the parent fragment's navigation state is a user selection. It then
 * wires a header view model on that state back to itself, and pushes UserListForAssignFragment for
 * the same state into the list container. A user picked in the child list and a back tap on the
 * header are both passed up to the parent fragment. The header's listener and the binding are
 * cleared when the view is destroyed.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectItemAccessRightAssignFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.NavigationStateHolder
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.UserSelectionListener
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel

/**
 * The step of giving an access right that lists the users of the chosen access point; the header
 * leads back to the access points.
 */
class SelectUserForAccessRightAssignFragment : SCGenericFragment(), UserSelectionListener,
    AccessRightNavigationHeaderViewModel.Listener {

    companion object {
        /**
         * Takes no arguments; the state comes from the parent fragment at view creation.
         */
        fun getInstance(): SelectUserForAccessRightAssignFragment = SelectUserForAccessRightAssignFragment()
    }

    init {
        // Set at construction, so the fragment leaves the title alone when it starts.
        setTitleOnStart = false
    }

    private var binding: SelectItemAccessRightAssignFragmentBinding? = null

    /**
     * Kept only so onDestroyView can clear the header's listener.
     */
    private var headerNavigationViewModel: AccessRightNavigationHeaderViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectItemAccessRightAssignFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other state, or a parent that holds no state, leaves the view without a header
        // action or a list.
        val state = (parentFragment as? NavigationStateHolder)?.state as? DetailSelectionState.UserSelection ?: return
        val header = AccessRightNavigationHeaderViewModel(state).also { it.listener = this }
        headerNavigationViewModel = header
        // The whole header row triggers back; the header hands the tap to backPressed below.
        binding?.navigationHeader?.root?.setOnClickListener { header.onBackPressed() }
        binding?.listContainer?.id?.let { id ->
            val fragment = UserListForAssignFragment.getInstance(state)
            pushChild(id, fragment, false, fragment.javaClass.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the header from calling into this fragment after its view is gone.
        headerNavigationViewModel?.listener = null
        binding = null
    }

    /**
     * The user is dropped if the parent fragment is not a UserSelectionListener.
     */
    override fun onUserSelected(user: WhitelistedUser) {
        (parentFragment as? UserSelectionListener)?.onUserSelected(user)
    }

    /**
     * Back is decided by the parent, which holds the navigation state.
     */
    override fun backPressed(model: AccessRightNavigationHeaderViewModel) {
        (parentFragment as? AccessRightNavigationHeaderViewModel.Listener)?.backPressed(model)
    }
}
