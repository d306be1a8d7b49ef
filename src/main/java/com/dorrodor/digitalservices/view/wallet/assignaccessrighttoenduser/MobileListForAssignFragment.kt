/*
 * Lists the mobiles that can receive the access right for one DetailSelectionState.MobileSelection
 * passed in the arguments, and reports the tapped mobile to the parent fragment. The view model is
 * built lazily from that state, and the adapter is built from the view model with this fragment as
 * its button listener. A choice goes to the parent through MobileSelectionListener, together with
 * the view model's whitelist id and the state's access point name.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.MobileSelectionListener
import com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser.MobileListForAssignAdapter
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileListForAssignViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment

class MobileListForAssignFragment :
    SwipeListFragment<WhitelistUuidmAndPublicKey>(),
    MobileListForAssignAdapter.ButtonListener {
    /**
     * Resolved from the parent fragment in onResume and cleared in onDestroy; it is null when the
     * parent does not implement the interface, and then taps are ignored.
     */
    var listener: MobileSelectionListener? = null

    companion object {
        private const val STATE = "state"

        /**
         * The state must be a type a Bundle can hold, otherwise bundleOf throws
         * IllegalArgumentException.
         */
        fun getInstance(state: DetailSelectionState.MobileSelection): MobileListForAssignFragment {
            return MobileListForAssignFragment().apply {
                arguments = bundleOf(
                    STATE to state,
                )
            }
        }

    }
    /**
     * Read from the arguments on every access; it throws if they are missing.
     */
    private val state: DetailSelectionState.MobileSelection
        get() = requireArguments().get(STATE) as DetailSelectionState.MobileSelection

    override val viewModel: MobileListForAssignViewModel by lazy {
        MobileListForAssignViewModel(state, this)
    }
    override var adapter: ListAdapter<WhitelistUuidmAndPublicKey>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh adapter is built and stored before delegating to super.onCreateView, once per
        // view creation.
        val adapter = MobileListForAssignAdapter(viewModel,this)
        this.adapter = adapter
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.run {
            // Clears the list padding after the base class has set up the view.
            setPadding(0,0,0,0)
        }
    }

    override fun onResume() {
        super.onResume()
        listener = parentFragment as? MobileSelectionListener
        updateListView()
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun openDetails(item: WhitelistUuidmAndPublicKey) {
        // No operation.
    }

    /**
     * Forwards the tapped item and the renew flag to the parent; that flag comes from the adapter,
     * not from the fragment arguments.
     */
    override fun openDetails(item: WhitelistUuidmAndPublicKey, isRenew: Boolean) {
        listener?.onMobileSelected(
            whitelistUuidm = item,
            whitelistId = viewModel.whitelistId,
            isRenew = isRenew,
            accessPointName = state.accessPoint.name
        )
    }

}
