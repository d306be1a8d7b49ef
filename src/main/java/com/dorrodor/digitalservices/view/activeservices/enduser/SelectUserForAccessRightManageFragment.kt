/*
 * Hosts a UserListForManageFragment as a child and relays its events to the parent fragment. The
 * state, the user-selection target and the back target are each found by casting parentFragment,
 * so each one is null when the parent does not implement it. Sub-status changes are stored here
 * and forwarded to the child list.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectItemAccessRightManageFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.NavigationStateHolder
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.UserSelectionListener
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel

/**
 * The step of the view by automation that lists the users of the chosen access point: the header
 * leads back, and a picked user goes on to its mobiles.
 */
class SelectUserForAccessRightManageFragment : SCGenericFragment(), AccessRightsSubstatusListener, UserSelectionListener,
	AccessRightNavigationHeaderViewModel.Listener {

	companion object {
		fun getInstance(): SelectUserForAccessRightManageFragment = SelectUserForAccessRightManageFragment()
	}

	init {
		setTitleOnStart = false
	}

	/**
	 * This and the two getters below are evaluated on each access, so they follow the current
	 * parent fragment rather than one cached at creation.
	 */
	private val userListener: UserSelectionListener?
		get() = parentFragment as? UserSelectionListener

	private val backListener: AccessRightNavigationHeaderViewModel.Listener?
		get() = parentFragment as? AccessRightNavigationHeaderViewModel.Listener

	private val stateHolder: NavigationStateHolder?
		get() = parentFragment as? NavigationStateHolder

	private var binding: SelectItemAccessRightManageFragmentBinding? = null

	var listFragment: UserListForManageFragment? = null

	/**
	 * Kept so that a list created later, in onViewCreated, starts with the last filter received.
	 */
	private var substatusFilter: ServiceSubStatus? = null

	private var headerNavigationViewModel: AccessRightNavigationHeaderViewModel? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = SelectItemAccessRightManageFragmentBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Nothing is built unless the parent's state is a UserSelection. With any other state, or
		// none, the view stays empty and listFragment stays null.
		super.onViewCreated(view, savedInstanceState)
		(stateHolder?.state as? DetailSelectionState.UserSelection)?.let { state ->
			headerNavigationViewModel = AccessRightNavigationHeaderViewModel(state)
			binding?.headerNavigationViewModel = headerNavigationViewModel
			binding?.listContainer?.id?.let { id ->
				UserListForManageFragment.getInstance(state).let { fragment ->
					fragment.substatusFilter = substatusFilter
					// The filter is set before the push so the list starts with it. listFragment
					// is kept so that later onSubstatusChanged calls reach this child.
					listFragment = fragment
					pushChild(id, fragment, false, fragment.javaClass.name)
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// The header listener is set on resume and cleared only in onDestroy, so header presses
		// reach backPressed between those two points.
		headerNavigationViewModel?.listener = this
	}

	override fun onDestroy() {
		super.onDestroy()
		headerNavigationViewModel?.listener = null
	}

	override fun backPressed(model: AccessRightNavigationHeaderViewModel) {
		backListener?.backPressed(model)
	}

	override fun onUserSelected(user: WhitelistedUser) {
		userListener?.onUserSelected(user)
	}

	override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
		substatusFilter = substatus
		// When listFragment is null, only the stored filter changes and the reload request is
		// dropped.
		listFragment?.onSubstatusChanged(substatus, reload)
	}
}
