/*
 * Shows a swipeable list of user access rights for one user selection, which is passed in the
 * fragment arguments. The lazily built view model takes that selection and the substatus filter
 * current at that moment. The adapter is created from the view model, this fragment and the user
 * id read from Settings. Tapping a row passes the item's whitelist, when it has one, to the parent
 * fragment if the parent implements the user selection listener. Substatus changes update both
 * this fragment and the view model, and the list reloads only on request.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.dorrodor.business.model.digitalservice.AutomationViewUserAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.UserSelectionListener
import com.dorrodor.digitalservices.adapter.activeservices.UserListForManageAdapter
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserListForManageViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.utils.Settings

class UserListForManageFragment: SwipeListFragment<AutomationViewUserAccessRight>(), AccessRightsSubstatusListener {

	companion object {
		private const val STATE = "state"
		fun getInstance(state: DetailSelectionState.UserSelection): UserListForManageFragment =
			UserListForManageFragment().apply {
				arguments = bundleOf(STATE to state)
			}
	}

	private val state
		get() = requireArguments()[STATE] as DetailSelectionState.UserSelection

	/**
	 * Built on first access with the substatusFilter current at that moment. Later changes go
	 * through substatusFilter.
	 */
	override val viewModel: UserListForManageViewModel by lazy {
		UserListForManageViewModel(state, substatusFilter, this)
	}

	override var adapter: ListAdapter<AutomationViewUserAccessRight>? = null

	var listener: UserSelectionListener? = null

	/**
	 * Read only when viewModel is first built. Later values reach the view model through
	 * onSubstatusChanged.
	 */
	var substatusFilter: ServiceSubStatus? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// enduserId is null when Settings holds no user. Touching viewModel here builds it if
		// nothing built it earlier.
		adapter = UserListForManageAdapter(viewModel = viewModel, this, enduserId = Settings.get(context).user?.userId)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.recyclerView?.setPadding(0, 0, 0, 0)
	}

	override fun onResume() {
		super.onResume()
		// Looked up before updateListView on each resume, so taps on the refreshed rows can reach
		// the current parent.
		listener = parentFragment as? UserSelectionListener
		updateListView()
	}

	override fun onDestroy() {
		super.onDestroy()
		listener = null
	}

	override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
		substatusFilter = substatus
		viewModel.substatusFilter = substatus
		if (reload) {
			// With reload false the new filter waits in the view model until the next
			// updateListView, such as the one in onResume.
			updateListView(true)
		}
	}

	override fun openDetails(item: AutomationViewUserAccessRight) {
		// Taps on items without a whitelist, or made while no listener is set, are ignored.
		item.whitelist?.let { listener?.onUserSelected(it) }
	}

}
