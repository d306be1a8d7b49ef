/*
 * Shows a list of user-view access rights, one row per item. Each row is bound to a fresh
 * UserViewItemViewModel built from the item and the current user read from Settings. The remove
 * and renew buttons pass the row's item to an optional listener. Tapping the access point area
 * opens that access point's details screen.
 */
package com.dorrodor.digitalservices.adapter.activeservices

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.databinding.UserViewAccessRightItemBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessRightsUserViewViewModel
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.utils.Settings

class AccessRightsUserViewAdapter(
    viewModel: AccessRightsUserViewViewModel
) : ModelListAdapter<UserViewAccessRight>(viewModel, null) {

    /**
     * This is read when the click happens, not when the row is bound, so a listener assigned after
     * rows are shown still gets taps. While it is null, remove and renew taps do nothing.
     */
    var accessRightListener: AccessRightsUserViewAdapterListener? = null

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        UserViewViewHolder(parent)

    inner class UserViewViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.user_view_access_right_item) {

        private val binding = UserViewAccessRightItemBinding.bind(itemView)

        override fun bind(item: UserViewAccessRight) {
            super.bind(item)
            // The user is read again on every bind, so a change in Settings shows up the next time
            // a row is bound.
            val user = Settings.get(itemView.context).getUser()

            // A new view model is made on each bind, so a recycled holder shows only the item it
            // was last bound to.
            val itemViewModel = UserViewItemViewModel(item, user)
            binding.viewModel = itemViewModel

            // Click listeners are replaced on every bind so each one captures the current item and
            // not the item the holder showed before it was recycled.
            binding.removeButton.setOnClickListener {
                accessRightListener?.onDelete(item)
            }
            binding.buttonRenew.setOnClickListener {
                accessRightListener?.onRenew(item)
            }
            binding.accessPointContainer.setOnClickListener {
                // If the item view model has no access point, the tap does nothing.
                itemViewModel.accessPoint?.let { ap ->
                        AccessPointDetailsActivity.startActivity(
                            itemView.context, ap, null)
                    }
            }
        }
    }
}
