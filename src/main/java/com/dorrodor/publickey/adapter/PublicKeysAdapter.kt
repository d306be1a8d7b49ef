/*
 * Lays out public keys in two sections: the key matching this device's mobileId under a my-device
 * header, then all other keys under an other-devices header. setNewItems splits the data and
 * rebuilds allItems, a flat list of row kinds, before passing the data to the base adapter.
 * getItemViewType, getItemCount and onBindViewHolder all read allItems. View types are ordinal
 * plus one, leaving 0 for a trailing loading row while isLoadingMore is set.
 */
package com.dorrodor.publickey.adapter

import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.databinding.PublicKeyItemBinding
import com.dorrodor.databinding.SectionHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.publickey.viewmodel.PublicKeyItemViewModel
import com.dorrodor.publickey.viewmodel.PublicKeysViewModel
import com.dorrodor.utils.SCSecKeysManager

class PublicKeysAdapter(viewModel: PublicKeysViewModel, listener: ListAdapterListener<PublicKey>)
    : ModelListAdapter<PublicKey>(viewModel, listener) {

    /**
     * Declaration order matters: view type numbers come from ordinal + 1, so reordering changes
     * which holder each type creates.
     */
    private enum class ViewType {
        FIRST_SECTION_HEADER, SECOND_SECTION_HEADER, ITEM
    }

    private var activeSession: PublicKey? = null
    private var secondarySessions: List<PublicKey> = listOf()

    /**
     * Holds one entry per row in display order. For example, an active key plus two others gives
     * FIRST_SECTION_HEADER, ITEM, SECOND_SECTION_HEADER, ITEM, ITEM.
     */
    private val allItems = mutableListOf<ViewType>()

    /**
     * Subtracts one to undo the offset added in getItemViewType.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int) = when (ViewType.values()[viewType - 1]) {
        ViewType.FIRST_SECTION_HEADER -> FirstSectionHeaderViewHolder(parent)
        ViewType.SECOND_SECTION_HEADER -> SecondSectionHeaderViewHolder(parent)
        ViewType.ITEM -> PublicKeyItemViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        if (viewHolder is PublicKeyItemViewHolder) {
            // When present, the active key always sits at position 1, right after its header.
            if (activeSession != null && position == 1) {
                viewHolder.bind(activeSession!!)
            } else {
                val secondarySessionsStart = allItems.indexOf(ViewType.SECOND_SECTION_HEADER)
                // Position is offset from the second header. In the five-row example that header
                // is at 2, so position 4 maps to secondarySessions[1].
                if (secondarySessionsStart != -1) viewHolder.bind(secondarySessions[position - (secondarySessionsStart + 1)])
            }
        } else if (viewHolder is FirstSectionHeaderViewHolder) viewHolder.bind(PublicKey())
        else if (viewHolder is SecondSectionHeaderViewHolder) viewHolder.bind(PublicKey())
    }

    override fun setNewItems(data: List<PublicKey>) {
        // find keeps only the first match, and filterNot also excludes every matching key, so any
        // further keys with this device's mobileId are not shown.
        activeSession = data.find { it.mobileId == SCSecKeysManager.mobileId }
        secondarySessions = data.filterNot { it.mobileId == SCSecKeysManager.mobileId }

        allItems.clear()

        activeSession?.let {
            allItems.add(ViewType.FIRST_SECTION_HEADER)
            allItems.add(ViewType.ITEM)
        }

        // The second header is added only when other keys exist, so an empty section shows no
        // header.
        if (secondarySessions.isNotEmpty()) {
            allItems.add(ViewType.SECOND_SECTION_HEADER)
            secondarySessions.forEach { _ ->
                allItems.add(ViewType.ITEM)
            }
        }

        // allItems must be rebuilt before the base class is told about new data, since counts and
        // types are read from it.
        super.setNewItems(data)
    }

    override fun getItemViewType(position: Int) = when {
        // While more items load, the last position is the extra loading row, with type 0.
        isLoadingMore && position >= itemCount - 1 -> 0
        else -> allItems[position].ordinal + 1
    }

    /**
     * Counts rows from allItems, not from data, so headers are included.
     */
    override fun getItemCount() = allItems.size + if (isLoadingMore) 1 else 0

    inner class FirstSectionHeaderViewHolder(parent: ViewGroup)
        : ListViewHolder(parent, R.layout.section_header) {

        val binding = SectionHeaderBinding.bind(itemView)

        override fun bind(item: PublicKey) {
            binding.sectionName.text = JWLocalizer.get(R.string.common_label_MY_DEVICE, itemView.context)
        }
    }

    inner class SecondSectionHeaderViewHolder(parent: ViewGroup)
        : ListViewHolder(parent, R.layout.section_header) {

        val binding = SectionHeaderBinding.bind(itemView)

        override fun bind(item: PublicKey) {
            binding.sectionName.text = JWLocalizer.get(R.string.common_label_OTHER_DEVICES, itemView.context)
        }
    }

    inner class PublicKeyItemViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.public_key_item) {

        val binding = PublicKeyItemBinding.bind(itemView)

        override fun bind(item: PublicKey) {
            super.bind(item)
            binding.viewModel = PublicKeyItemViewModel(item)
        }
    }
}
