/*
 * Shows an AccessPoint's components as a list of groups, each an optional key paired with its
 * components, and turns group actions into view model calls and dialogs. newInstance must be used
 * to create it, because it sets the view model and the callbacks that the lateinit fields need
 * before onCreateView builds the adapter. Selection state lives in the adapter and its nested
 * open-group adapter, and selectAllNotGroup keeps the two in step. Removing, adding and editing go
 * through checkAction and a confirmation or popup, and they end by calling fullRefresh so the
 * owner can reload.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.FiscalDocument
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listview.common.list.ListFragment
import com.dorrodor.settings.view.DividerItemDecoration
import com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsDialogFragment
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter

class WarrantyComponentListFragment : ListFragment<Pair<String?, List<AccessPointComponent>>>(),
	WarrantyGroupComponentsListener {
	
	companion object {
		fun newInstance(
			warranty: AccessPoint,
			listener: (Boolean) -> Unit,
			selectCheckBoxCallBack: (Boolean) -> Unit,
			fullRefresh: () -> Unit,
			user: User?
		): WarrantyComponentListFragment {
			val fragment = WarrantyComponentListFragment()
			// The fragment passes itself to the view model, so the view model can reach it as its
			// listener.
			fragment.viewModel = WarrantyComponentListViewModel(warranty, fragment, user)
			fragment.fullRefresh = fullRefresh
			fragment.updatedAllSelectedListener = listener
			fragment.selectCheckBoxCallBack = selectCheckBoxCallBack;
			return fragment
		}
	}
	
	override lateinit var viewModel: WarrantyComponentListViewModel
	override lateinit var adapter: WarrantyGroupComponentsAdapter
	private lateinit var selectCheckBoxCallBack: (Boolean) -> Unit
	lateinit var updatedAllSelectedListener: (Boolean) -> Unit
	/**
	 * Unlike the lateinit callbacks, this defaults to a no-op. The lateinit ones throw if they are
	 * read before newInstance has set them.
	 */
	private var fullRefresh: () -> Unit = {}
	
	// region lifecycle
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The adapter is built from the view model's current groups before super runs. Its last
		// lambda asks the view model whether editing is allowed each time the adapter checks.
		val list = viewModel.createListForAdapter()
		adapter =
			WarrantyGroupComponentsAdapter(list, this, { selectedAll ->
				selectCheckBoxCallBack(selectedAll)
			}, {
				viewModel.isEditable()
			})
		return super.onCreateView(inflater, container, savedInstanceState)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.recyclerView?.setPadding(0, 0, 0, 0)
		binding?.recyclerView?.addItemDecoration(
			DividerItemDecoration(
				activity,
				null, false, true
			)
		)
	}
	// endregion
	
	override fun openDetails(item: Pair<String?, List<AccessPointComponent>>) {
	
	}
	
	override fun removeFromGroup(item: AccessPointComponent) {
		// On confirmation, a progress dialog is shown and the removal is requested. A failure
		// shows the server message first, then the string resource, and nothing if both are null.
		// A success resets the owner's select-all state, and fullRefresh runs in both cases.
		this.checkAction {
				this.createAndShowDialog(R.string.warranties_removeFromGroup,
					R.string.warranties_removeFromGroup_message,
					R.string.generic_yes,
					{
						showProgressDialog()
						viewModel.removeFromGroup(
							item
						) { isSuccess, resString, message ->
							if (!isSuccess) {
								if (message != null) {
									showOkAlertDialog(message, getLocalized(R.string.generic_error))
								} else if (resString != null) {
									showOkAlertDialog(resString, R.string.generic_error)
								}
							} else {
								updatedAllSelectedListener(false)
							}
							fullRefresh()
						}
					},
					R.string.generic_cancel,
					{})
			}
	}
	
	override fun invoke(items: List<Pair<String?, List<AccessPointComponent>>>) {
		// The adapter is only touched on the UI thread, because invoke may be called from
		// elsewhere.
		runOnUiThread {
			adapter.setNewItems(items)
		}
	}
	
	fun selectAllNotGroup(isSelected: Boolean) {
		
		if (isSelected) {
			// Selecting maps each open non-grouped component's scId to its warrantyClosed value,
			// and components with a null scId are skipped. Deselecting empties the map.
			viewModel.getNonGroupedItemsOpen().forEach {
				it.scId?.let { id ->
					adapter.unGroupOpenSelectedItem[id] = it.warrantyClosed
				}
			}
		} else {
			adapter.unGroupOpenSelectedItem.clear()
		}
		
		// The nested open-group adapter's selection is replaced by a copy of the ungrouped
		// selection and then redrawn.
		adapter.warrantyGroupOpenComponentsAdapter?.groupOpenSelectedItems?.clear()
		
		adapter.warrantyGroupOpenComponentsAdapter?.groupOpenSelectedItems
			?.putAll(adapter.unGroupOpenSelectedItem)
		
		adapter.warrantyGroupOpenComponentsAdapter?.notifyDataSetChanged()
		
		if (viewModel.isEditable()) {
			// The edit button hides when deselecting. It also hides when nothing was selected and
			// the nested list is empty, for example after selecting with no open non-grouped items
			// and no open group components.
			if ((adapter.unGroupOpenSelectedItem.isEmpty() && adapter.warrantyGroupOpenComponentsAdapter?.components
					?.isEmpty() == true) || !isSelected
			) {
				adapter.bindingUngroupOpen?.editButton?.visibility = View.GONE
			} else {
				adapter.bindingUngroupOpen?.editButton?.visibility = View.VISIBLE
			}
			
			
			// Every open-group header offers add-to-group only while some ungrouped item is
			// selected.
			adapter.listGroupOpenHeaderBinding.values.forEach { header ->
				header.addGroupButton.visibility =
					if (adapter.unGroupOpenSelectedItem.isNotEmpty()) View.VISIBLE else View.GONE
				header.editButton.visibility = View.VISIBLE
			}
		}
	}
	
	fun editNonGroup() {
		// Only the non-grouped components whose scId is a key in the ungrouped selection are
		// edited.
		val items = viewModel.getNonGroupedItems().filterTo(ArrayList()) {
			adapter.unGroupOpenSelectedItem.containsKey(it.scId)
		}
		
		editGroup(items, WarrantyGroupComponentsAdapter.TypeOfGroup.UNGROUP_OPEN)
	}
	
	fun updateList(warranty: AccessPoint) {
		viewModel.warranty = warranty
		updateListView()
		val list = viewModel.createListForAdapter()
		// A new adapter replaces the old one, so the later reads of unGroupOpenSelectedItem and
		// the header bindings go to the new instance.
		adapter =
			WarrantyGroupComponentsAdapter(list, this, { selectedAll ->
				selectCheckBoxCallBack(selectedAll)
			}, {
				viewModel.isEditable()
			})
		binding?.recyclerView?.adapter = adapter
	}
	
	override fun editGroup(
		items: MutableList<AccessPointComponent>,
		typeOfGroup: WarrantyGroupComponentsAdapter.TypeOfGroup
	) {
		
		val openPopup = {
			EditComponentsDialogFragment.newInstance(items, typeOfGroup,
				viewModel.getClosedGroupIdentifiers(), fullRefresh, viewModel.isEditable())
				.show(childFragmentManager, "EditComponentsDialogFragment")
		}
		
		// Only ungrouped open edits go through checkAction. Other group types open the popup
		// directly.
		if (typeOfGroup == WarrantyGroupComponentsAdapter.TypeOfGroup.UNGROUP_OPEN) {
			this.checkAction { openPopup() }
		} else {
			openPopup()
		}
		
	}
	
	override fun addDirectlyToGroup(
		items: MutableList<AccessPointComponent>,
		typeOfGroup: WarrantyGroupComponentsAdapter.TypeOfGroup,
		alreadyGroupedItems: MutableList<AccessPointComponent>
	) {
		this.checkAction {
			showOkAlertDialog(R.string.common_label_ADD_TO_DOCUMENT_CONFIRM,
				R.string.general_label_confirm_action,
				object : SCActivity.DialogCallBack {
					override fun dialogCallBackPositive() {
						showProgressDialog()
						// With no already grouped component there is nothing to copy from, and no
						// save happens.
						val first = alreadyGroupedItems.firstOrNull() ?: return
						// The documents, the buy flag and the supplier are copied from the first
						// grouped component, so the added items match that group.
						val sellDocument = FiscalDocument(first, true)
						val buyDocument = FiscalDocument(first, false)
						viewModel.save(
							components = items,
							sellDocument = sellDocument,
							buyDocument = buyDocument,
							directlyFaac = first.buyFromFaac,
							commonSupplier = first.supplier?.scId,
							isAddToGroup = true,
						) { isSuccess, resString, message ->
							hideProgressDialog()
							if (isSuccess) {
								fullRefresh()
							} else {
								// Error text comes from the server message first, then resString,
								// then a generic message.
								if (message != null) {
									showOkAlertDialog(message, getLocalized(R.string.generic_error))
								} else {
									showOkAlertDialog(
										resString ?: R.string.error_generic_message,
										R.string.generic_error
									)
								}
							}
						}
					}
					
					override fun dialogCallBackNegative() {
					
					}
				},
				true
			)
		}
	}
	
	
	/**
	 * This list sets no title.
	 */
	override fun setTitle() {
	
	}
	
	override var gridSize: Int = 1
	
}
