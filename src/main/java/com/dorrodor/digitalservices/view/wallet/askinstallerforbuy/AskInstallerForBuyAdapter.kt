/*
 * Hands the view model's users and the optional tap listener to the shared list adapter, which
 * builds each row through InstallerViewHolder; the holder inflates the installer card and binds
 * one user to it.
 */
package com.dorrodor.digitalservices.view.wallet.askinstallerforbuy

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.databinding.AskInstallerForBuyCardBinding
import com.dorrodor.digitalservices.viewmodel.wallet.askinstallerforbuy.AskInstallerForBuyViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The installers the end user can ask to buy a service for them.
 */
class AskInstallerForBuyAdapter(
    viewModel: AskInstallerForBuyViewModel,
    listener: ListAdapterListener<User>?
) : ListAdapter<User>(viewModel.items, listener) {

    /**
     * Every view type gets the same installer card holder.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        InstallerViewHolder(parent)

    inner class InstallerViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.ask_installer_for_buy_card) {

        // The binding is made once per holder from its inflated card, so rebinding a recycled row
        // only swaps the installer.
        private val binding = AskInstallerForBuyCardBinding.bind(itemView)

        // The base bind runs before the card's own data is set.
        override fun bind(item: User) {
            super.bind(item)
            // The card layout reads the installer's fields through data binding from this
            // variable.
            binding.installer = item
        }
    }
}
