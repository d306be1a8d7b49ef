/*
 * Lists a whitelisted user's phones and browsers, and sends each row's five button clicks to one
 * listener. The adapter creates a WhitelistViewHolder for each row. Each bind wraps the row's item
 * in a new WhitelistUserItemViewModel, together with the list view model's access point and the
 * stored signed-in user.
 */
package com.dorrodor.users.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.databinding.UserWhiteListItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.users.viewmodel.WhitelistUserItemViewModel
import com.dorrodor.users.viewmodel.WhitelistViewModel
import com.dorrodor.utils.Settings

/**
 * What a user may do with one of the phones or browsers of a whitelisted user.
 */
interface WhitelistAdapterListener {
    fun onDelete(item: WhitelistViewModel.WhitelistItem)
    fun onAuthorize(item: WhitelistViewModel.WhitelistItem)
    fun onAssignAccessRight(item: WhitelistViewModel.WhitelistItem)
    fun onRemoveAccessRight(item: WhitelistViewModel.WhitelistItem)
    fun onRenewAccessRight(item: WhitelistViewModel.WhitelistItem)
}

/**
 * The phones and browsers of a whitelisted user on an automation, each with its access right and
 * the buttons its row view model shows.
 */
class WhitelistAdapter(private val listViewModel: WhitelistViewModel) :
    ModelListAdapter<WhitelistViewModel.WhitelistItem>(listViewModel, null) {

    /**
     * The listener is read when a button is clicked, not when a row is bound, so it can be set or
     * replaced after rows exist. While it is null, clicks do nothing.
     */
    var whitelistListener: WhitelistAdapterListener? = null

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): WhitelistViewHolder = WhitelistViewHolder(parent)

    inner class WhitelistViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.user_white_list_item) {
        private val binding = UserWhiteListItemBinding.bind(itemView)

        override fun bind(item: WhitelistViewModel.WhitelistItem) {
            super.bind(item)
            // Settings.get builds a new Settings on every bind, so the signed-in user is read from
            // storage each time a row is bound.
            binding.viewModel = WhitelistUserItemViewModel(item, listViewModel.accessPoint, Settings.get(itemView.context).user)
            // Click listeners are set again on every bind, because a recycled holder must act on
            // its new item rather than the one it showed before.
            binding.buttonDelete.setOnClickListener { whitelistListener?.onDelete(item) }
            binding.buttonAuthorize.setOnClickListener { whitelistListener?.onAuthorize(item) }
            binding.buttonAssign.setOnClickListener { whitelistListener?.onAssignAccessRight(item) }
            binding.buttonRemove.setOnClickListener { whitelistListener?.onRemoveAccessRight(item) }
            binding.buttonRenew.setOnClickListener { whitelistListener?.onRenewAccessRight(item) }
        }
    }
}
