/*
 * Lists a fixed set of users in the shared list base, with no listener passed. Each row is a
 * delegated-installer layout whose binding receives the whole User, so the layout decides which of
 * its fields to show.
 */
package com.dorrodor.installer.pendingaccesspoints.view

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.databinding.DelegatedInstallerViewBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

/**
 * The installers an access point can be handed to, one row each.
 */
class DelegatedInstallersListAdapter(items: List<User>) : ListAdapter<User>(items, null) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): InstallerViewHolder = InstallerViewHolder(parent)

    inner class InstallerViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.delegated_installer_view) {
        // Bound once per holder to the view the base inflated; later binds only swap the user on
        // this binding.
        private val binding = DelegatedInstallerViewBinding.bind(itemView)

        override fun bind(_item: User) {
            super.bind(_item)
            binding.user = _item
        }
    }
}
