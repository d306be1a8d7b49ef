/*
 * Shows the view model's WhitelistUuidmAndPublicKey items through the shared ListAdapter.
 * buttonListener is used twice: as the ListAdapter's row listener, and as the target of each row's
 * assign button. That button calls openDetails with the item and with whether the row's view model
 * treats it as a renewal.
 */
package com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.databinding.MobileForAssignViewBinding
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileListForAssignViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The mobiles of the chosen user: each row's button gives the access right to the mobile, or
 * renews the one it has.
 */
class MobileListForAssignAdapter(
    viewModel: MobileListForAssignViewModel,
    private val buttonListener: ButtonListener?
) : ListAdapter<WhitelistUuidmAndPublicKey>(viewModel.items, buttonListener) {

    /**
     * Adds the assign button's action to the row listener; isRenew tells the receiver whether the
     * press is a renewal.
     */
    interface ButtonListener : ListAdapterListener<WhitelistUuidmAndPublicKey> {
        fun openDetails(item: WhitelistUuidmAndPublicKey, isRenew: Boolean)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): MobileViewHolder =
        MobileViewHolder(parent)

    inner class MobileViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.mobile_for_assign_view) {

        private val binding = MobileForAssignViewBinding.bind(itemView)

        override fun bind(item: WhitelistUuidmAndPublicKey) {
            super.bind(item)
            // The view model is built from the item and its scService. Its isRenew is read inside
            // the click lambda, so the value used is the one at press time.
            val itemViewModel = MobileAssignItemViewModel(item, item.scService)
            binding.viewModel = itemViewModel
            binding.buttonAssign.setOnClickListener {
                buttonListener?.openDetails(item, itemViewModel.isRenew)
            }
        }
    }
}
