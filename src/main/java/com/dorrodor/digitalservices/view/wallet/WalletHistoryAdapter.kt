/*
 * Lists WalletHistoryItem entries through ModelListAdapter, which receives the
 * WalletHistoryViewModel and listener. Each row inflates wallet_history_card_item, is bound to a
 * fresh WalletHistoryItemCardViewModel, and opens WalletHistoryItemDialogFragment for its item
 * when tapped.
 */
package com.dorrodor.digitalservices.view.wallet

import android.content.Context
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.WalletHistoryItem
import com.dorrodor.common.view.SCActivity
import com.dorrodor.databinding.WalletHistoryCardItemBinding
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class WalletHistoryAdapter constructor(
    viewModel: WalletHistoryViewModel,
    listener: ListAdapterListener<WalletHistoryItem>
) : ModelListAdapter<WalletHistoryItem>(viewModel, listener) {

    init {
        // With stable ids, RecyclerView relies on item ids staying the same for the same item
        // across updates.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WalletHistoryViewHolder {
        // viewType is ignored; every row uses the same holder and layout.
        return WalletHistoryViewHolder(parent)
    }

    inner class WalletHistoryViewHolder
    /**
     * The base holder inflates the card layout, and the init block binds the generated binding to
     * that itemView.
     */
    constructor(parent: ViewGroup) : ListAdapter<WalletHistoryItem>.ListViewHolder(parent, R.layout.wallet_history_card_item) {

        val context: Context

        val binding: WalletHistoryCardItemBinding

        init {
            context = parent.context
            binding = WalletHistoryCardItemBinding.bind(itemView)
        }


        override fun bind(item: WalletHistoryItem) {
            super.bind(item)

            // A new card view model per bind keeps recycled holders showing the current item.
            binding.viewModel = WalletHistoryItemCardViewModel(item)

            binding.container.setOnClickListener {
                // The holder's context must be an SCActivity, otherwise the cast throws
                // ClassCastException on tap.
                WalletHistoryItemDialogFragment.newInstance(
                    item
                ).show((context as SCActivity).supportFragmentManager, WalletHistoryItemDialogFragment::class.simpleName)
            }
        }
    }
}
