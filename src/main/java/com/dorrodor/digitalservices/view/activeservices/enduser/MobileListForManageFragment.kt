/*
 * Shows a swipeable list of device access rights for one mobile selection, which is passed in
 * through the fragment arguments. The view model is built lazily from that selection and the
 * substatus filter current at that moment. The adapter is created from the view model on each view
 * creation. While the fragment is resumed, the adapter passes row actions to the parent fragment
 * if the parent implements the adapter listener. Substatus changes are stored both here and on the
 * view model, and the list reloads only when the caller asks for it.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.adapter.activeservices.AccessRightsAutomationViewAdapterListener
import com.dorrodor.digitalservices.adapter.activeservices.MobileListForManageAdapter
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileListForManageViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment

class MobileListForManageFragment: SwipeListFragment<AutomationViewDeviceAccessRight>(), AccessRightsSubstatusListener {

	companion object {
		private const val STATE = "state"
		/**
		 * The selection goes into the arguments bundle so the state getter can read it back after
		 * the fragment is recreated.
		 */
		fun getInstance(state: DetailSelectionState.MobileSelection): MobileListForManageFragment =
			MobileListForManageFragment().apply {
				arguments = bundleOf(STATE to state)
			}
	}

	/**
	 * Read again on every access. requireArguments throws when no arguments were set, and the
	 * non-null cast fails if the stored value is missing or of another type.
	 */
	private val state
		get() = requireArguments()[STATE] as DetailSelectionState.MobileSelection

	/**
	 * Built on first access and seeded with substatusFilter at that moment. A filter set later
	 * only arrives through substatusFilter.
	 */
	override val viewModel: MobileListForManageViewModel by lazy {
		MobileListForManageViewModel(state, substatusFilter, this)
	}

	override var adapter: ListAdapter<AutomationViewDeviceAccessRight>? = null

	/**
	 * Seeds the view model only if it is set before viewModel is first touched. After that,
	 * onSubstatusChanged keeps this field and the view model in step.
	 */
	var substatusFilter: ServiceSubStatus? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Touching viewModel here builds it if nothing built it earlier, so it takes
		// substatusFilter as it stands at this point.
		adapter = MobileListForManageAdapter(viewModel = viewModel, state.showAutomationData)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Removes any padding on the recycler view so the rows reach the container's edges.
		binding?.recyclerView?.setPadding(0, 0, 0, 0)
	}

	override fun onResume() {
		super.onResume()
		updateListView()
		(adapter as? MobileListForManageAdapter)?.accessRightListener = parentFragment as? AccessRightsAutomationViewAdapterListener
	}

	override fun onDestroy() {
		super.onDestroy()
		(adapter as? MobileListForManageAdapter)?.accessRightListener = null
	}

	/**
	 * Rows have no detail screen, so taps on them do nothing here.
	 */
	override fun openDetails(item: AutomationViewDeviceAccessRight) = Unit

	override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
		substatusFilter = substatus
		viewModel.substatusFilter = substatus
		// With reload false only the filter is recorded, and the next updateListView call, such as
		// the one in onResume, picks it up.
		if (reload) {
			updateListView(true)
		}
	}


}
