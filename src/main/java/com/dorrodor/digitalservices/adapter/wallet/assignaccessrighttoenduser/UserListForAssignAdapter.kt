/*
 * Shows the view model's whitelisted users through the shared ListAdapter, which takes the tap
 * listener. Each row binds its WhitelistedUser, together with currentUserId, into a new
 * UserAssignItemViewModel for the data-bound layout.
 */
package com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.databinding.UserForAssignViewBinding
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserListForAssignViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The users of the chosen access point; a tap picks one. currentUserId is the signed-in user.
 */
class UserListForAssignAdapter(
    viewModel: UserListForAssignViewModel,
    listener: ListAdapterListener<WhitelistedUser>?,
    private val currentUserId: String?
) : ListAdapter<WhitelistedUser>(viewModel.items, listener) {

    /**
     * There is one row type only, so viewType is ignored.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(parent)

    inner class UserViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.user_for_assign_view) {

        private val binding = UserForAssignViewBinding.bind(itemView)

        override fun bind(item: WhitelistedUser) {
            super.bind(item)
            // Rebuilt on every bind so a recycled row shows the user now bound. currentUserId may
            // be null and is passed on unchanged.
            binding.viewModel = UserAssignItemViewModel(item, currentUserId)
        }
    }
}
