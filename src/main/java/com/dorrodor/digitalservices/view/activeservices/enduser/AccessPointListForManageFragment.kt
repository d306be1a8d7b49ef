/*
 * Shows a swipeable list of AutomationViewAccessRight items and passes a tapped item up to the
 * parent fragment, if that parent implements AutomationViewAccessRightSelectionListener. The
 * adapter is built in onCreateView from the lazily created view model and this fragment. The
 * parent listener is looked up again on every resume, just before the list is refreshed. A
 * substatus change is stored as the view model's filter, and the list reloads at once only when
 * the caller asks for it.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.AutomationViewAccessRightSelectionListener
import com.dorrodor.digitalservices.adapter.activeservices.AccessPointListForManageAdapter
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointListForManageViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment

class AccessPointListForManageFragment : SwipeListFragment<AutomationViewAccessRight>(), AccessRightsSubstatusListener {

  companion object {
    fun getInstance() = AccessPointListForManageFragment()
  }

  override var adapter: ListAdapter<AutomationViewAccessRight>? = null

  override val viewModel: AccessPointListForManageViewModel by lazy {
    AccessPointListForManageViewModel(this)
  }
  var listener: AutomationViewAccessRightSelectionListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Assigned before super.onCreateView is called, so the adapter already exists when the base
    // class creates the view.
    adapter = AccessPointListForManageAdapter(this.viewModel, this)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.recyclerView?.setPadding(0, 0, 0, 0)
  }

  override fun onResume() {
    super.onResume()
    // The as? cast yields null when there is no parent or the parent lacks the interface, and
    // openDetails then does nothing with a tap.
    listener = parentFragment as? AutomationViewAccessRightSelectionListener
    updateListView()
  }

  override fun onDestroy() {
    super.onDestroy()
    listener = null
  }

  override fun openDetails(item: AutomationViewAccessRight) {
    listener?.onAutomationViewAccessRightSelected(item)
  }

  override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
    // The filter is stored even when reload is false, so the next updateListView call uses it,
    // such as the one in onResume.
    viewModel.substatusFilter = substatus
    if (reload) {
      updateListView(true)
    }
  }
}
