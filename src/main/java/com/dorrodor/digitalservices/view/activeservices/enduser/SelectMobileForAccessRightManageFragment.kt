/*
 * Shows a navigation header and a MobileListForManageFragment child for the mobile selection held
 * by the parent fragment, and relays events between them. The selection comes from the parent only
 * when the parent is a NavigationStateHolder whose state is a MobileSelection. Otherwise no header
 * or list is set up. Renew, delete and back events are forwarded to the parent, which is looked up
 * again on each call. Substatus changes are remembered here and passed down to the child list. The
 * header view model's listener points at this fragment from resume until destroy.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectItemAccessRightManageFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.NavigationStateHolder
import com.dorrodor.digitalservices.adapter.activeservices.AccessRightsAutomationViewAdapterListener
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel

class SelectMobileForAccessRightManageFragment : SCGenericFragment(), AccessRightsSubstatusListener, AccessRightsAutomationViewAdapterListener,
	AccessRightNavigationHeaderViewModel.Listener {

	companion object {
		fun getInstance(): SelectMobileForAccessRightManageFragment = SelectMobileForAccessRightManageFragment()
	}

	init {
		setTitleOnStart = false
	}

	/**
	 * Computed on each access so the current parent is used. It is null when the parent does not
	 * implement the listener, and the event is then dropped.
	 */
	private val accessRightListener: AccessRightsAutomationViewAdapterListener?
		get() = parentFragment as? AccessRightsAutomationViewAdapterListener

	private val backListener: AccessRightNavigationHeaderViewModel.Listener?
		get() = parentFragment as? AccessRightNavigationHeaderViewModel.Listener

	private var binding: SelectItemAccessRightManageFragmentBinding? = null

	private val stateHolder: NavigationStateHolder?
		get() = parentFragment as? NavigationStateHolder

	var listFragment: MobileListForManageFragment? = null

	/**
	 * Holds the last filter received so that a list built later in onViewCreated starts with it,
	 * even if the filter arrived before the view existed.
	 */
	private var substatusFilter: ServiceSubStatus? = null

	private var headerNavigationViewModel: AccessRightNavigationHeaderViewModel? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = SelectItemAccessRightManageFragmentBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(stateHolder?.state as? DetailSelectionState.MobileSelection)?.let { state ->
			headerNavigationViewModel = AccessRightNavigationHeaderViewModel(state)
			binding?.headerNavigationViewModel = headerNavigationViewModel
			binding?.listContainer?.id?.let { id ->
				MobileListForManageFragment.getInstance(state).let { fragment ->
					fragment.substatusFilter = substatusFilter
					// A new list fragment is created on each view creation and replaces the
					// earlier reference.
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
		// Header events reach this fragment only once it has resumed, even though the view model
		// already exists after onViewCreated.
		headerNavigationViewModel?.listener = this
	}

	override fun onDestroy() {
		super.onDestroy()
		headerNavigationViewModel?.listener = null
	}

	override fun backPressed(viewModel: AccessRightNavigationHeaderViewModel) {
		backListener?.backPressed(viewModel)
	}

	override fun onRenew(item: AutomationViewDeviceAccessRight) {
		accessRightListener?.onRenew(item)
	}

	override fun onDelete(item: AutomationViewDeviceAccessRight) {
		accessRightListener?.onDelete(item)
	}

	override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
		substatusFilter = substatus
		// listFragment stays null until a view has been created with a MobileSelection state, so
		// until then only substatusFilter keeps the value.
		listFragment?.onSubstatusChanged(substatus, reload)
	}

}
