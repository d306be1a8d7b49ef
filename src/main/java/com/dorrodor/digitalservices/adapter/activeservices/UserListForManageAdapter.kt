/*
 * Shows the users of the view model's items list through the shared ListAdapter, which also
 * receives the row tap listener. Each row is a UserViewHolder that binds its
 * AutomationViewUserAccessRight, together with enduserId, into a data-bound
 * UserManageItemViewModel.
 */
package com.dorrodor.digitalservices.adapter.activeservices

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.AutomationViewUserAccessRight
import com.dorrodor.databinding.UserForManageViewBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserListForManageViewModel
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserManageItemViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The users of an access point with their access rights; a tap opens the user's mobiles.
 * enduserId is the signed-in user, shown as "you".
 */
class UserListForManageAdapter(
    viewModel: UserListForManageViewModel,
    listener: ListAdapterListener<AutomationViewUserAccessRight>?,
    private val enduserId: String?
) : ListAdapter<AutomationViewUserAccessRight>(viewModel.items, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(parent)

    inner class UserViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.user_for_manage_view) {

        private val binding = UserForManageViewBinding.bind(itemView)

        override fun bind(item: AutomationViewUserAccessRight) {
            super.bind(item)
            // A new item view model is made on every bind, so a recycled row never keeps the
            // previous user's data. enduserId is passed on unchanged, null included.
            binding.viewModel = UserManageItemViewModel(item, enduserId)
        }
    }
}
