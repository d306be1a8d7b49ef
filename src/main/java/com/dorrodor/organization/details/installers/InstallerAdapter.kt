/*
 * Shows each installer of an organization, held as a User, as an installer_card row in a paged
 * model list. Every time a row is bound, its holder builds an InstallerCardViewModel from that
 * user and from the organization id of the current role of the user stored in Settings. Taps on
 * the row's settings icon go to the installerSettingsListener given to the adapter.
 */
package com.dorrodor.organization.details.installers

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.databinding.InstallerCardBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.Settings

class InstallerAdapter(
    viewModel: ModelListViewModel<User>,
    listener: ListAdapterListener<User>,
    val installerSettingsListener: InstallerAdapterListener
) : ModelListAdapter<User>(viewModel, listener) {

    interface InstallerAdapterListener {
        fun openInstallerSettings(installer: User)
    }

    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupComponentViewHolder {
        return GroupComponentViewHolder(parent)
    }

    inner class GroupComponentViewHolder(parent: ViewGroup) :
        ListAdapter<User>.ListViewHolder
            (parent, R.layout.installer_card) {

        val binding = InstallerCardBinding.bind(this.itemView)

        override fun bind(item: User) {
            super.bind(item)
            // A new card model is built on each bind, so the organization id is read from Settings
            // again every time. With no stored user or role, the id is null, and the card then
            // matches only a role whose organizationId is also null.
            binding.viewModel =
                InstallerCardViewModel(
                    item,
                    Settings.get(binding.root.context).user?.getCurrentRole()?.organizationId
                )
            // The click listener is replaced on each bind, so a recycled holder opens settings for
            // the item it shows now and not for an earlier one.
            binding.settingsImage.setOnClickListener {
                installerSettingsListener.openInstallerSettings(item)
            }
        }
    }

    init {
        this.setHasStableIds(true)
    }
}
