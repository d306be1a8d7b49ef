/*
 * Shows a swipe list of access points inside a parent fragment and passes the one the user picks
 * to that parent, instead of opening a details screen. The list view model always has its floating
 * action button forced hidden. The adapter is rebuilt each time the view is created. The selection
 * listener is looked up again on every resume and cleared on destroy.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.AccessPointSelectionListener
import com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser.AccessPointListForAssignAdapter
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment

class AccessPointListForAssignFragment: SwipeListFragment<AccessPoint>() {
    companion object {

        fun getInstance() = AccessPointListForAssignFragment()

    }

    var listener: AccessPointSelectionListener? = null
    override var adapter: ListAdapter<AccessPoint>? = null
    override val viewModel: AccessPointListViewModel by lazy {
        // Built lazily on first access, so the fragment must be attached by then, because
        // requireContext throws otherwise.
        AccessPointListViewModel(requireContext(), null, this, {}).also {
            it.forceHideFabButton = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A new adapter is created on each view creation and is bound to the same lazily built
        // view model.
        adapter = AccessPointListForAssignAdapter(viewModel,  this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.setPadding(0,0,0,0)
    }

    override fun onResume() {
        super.onResume()
        // The cast gives null when the parent does not implement the interface, and then taps are
        // ignored.
        listener = this.parentFragment as? AccessPointSelectionListener

        updateListView()
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    /**
     * Instead of opening a details screen, the chosen item is sent to the parent listener, if
     * there is one.
     */
    override fun openDetails(item: AccessPoint) {
        listener?.onAccessPointSelected(item)
    }
}
