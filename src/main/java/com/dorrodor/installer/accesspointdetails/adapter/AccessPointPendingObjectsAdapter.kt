/*
 * Shows a pending section's objects from a list the caller pushes in with setItems, plus an
 * optional last row switched on by setHasMore. Item rows fill one shared binding differently per
 * PendingObject kind and pass the item to sendListener; the last row calls showAllListener.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.databinding.AccessPointPendingObjectItemBinding
import com.dorrodor.databinding.AccessPointPendingObjectShowAllItemBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.PendingObject
import com.dorrodor.utils.SCColor

/**
 * The items of one pending section, each with its send button; while more items wait than are
 * shown, a last row offers to show them all.
 */
class AccessPointPendingObjectsAdapter(
    private val sendListener: (PendingObject) -> Unit,
    private val showAllListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by setItems; the adapter never edits it.
     */
    private var items: List<PendingObject> = emptyList()
    private var hasMore = false

    fun setItems(items: List<PendingObject>) {
        this.items = items
        // Redraws every row, since no finer change is reported.
        notifyDataSetChanged()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    /**
     * 5 items with hasMore gives 6 rows; the sixth is the show-all row.
     */
    override fun getItemCount(): Int = items.size + if (hasMore) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_ITEM else TYPE_SHOW_ALL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(AccessPointPendingObjectItemBinding.inflate(inflater, parent, false))
        } else {
            // The show-all label is added in code to the inflated layout, whose root must be a
            // ViewGroup or the cast throws ClassCastException.
            val binding = AccessPointPendingObjectShowAllItemBinding.inflate(inflater, parent, false)
            (binding.root as ViewGroup).addView(SCTextView(parent.context).apply {
                text = JWLocalizer.get(R.string.accessPoint_pendingObjects_showAll, parent.context)
                setTextColor(SCColor.scPrimary.get())
            })
            object : RecyclerView.ViewHolder(binding.root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(items[position])
        } else {
            // Set again on each bind; the row holds no data of its own.
            holder.itemView.setOnClickListener { showAllListener() }
        }
    }

    private inner class ItemViewHolder(val binding: AccessPointPendingObjectItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PendingObject) {
            val context = itemView.context
            when (item) {
                is PendingObject.TimerProfile -> {
                    // A null idx gives a null identifier rather than the text "null".
                    binding.identifier = item.timerProfile.idx?.toString()
                    binding.title = item.timerProfile.name
                    binding.description = JWLocalizer.get(R.string.common_label_TIMEBAND_TIMER, context)
                }
                is PendingObject.RTX -> {
                    binding.identifier = item.rtx.rtxIdx?.toString()
                    binding.title = item.rtx.description
                    binding.description = item.rtx.note
                }
                is PendingObject.Command -> {
                    // Commands show their code as identifier and no description line.
                    binding.identifier = item.command.code
                    binding.title = item.command.getLocalizedDescription(context)
                    binding.description = null
                }
                is PendingObject.Conf -> {
                    // A configuration has no identifier and a fixed title; its name, if any, goes
                    // in the description.
                    binding.identifier = null
                    binding.title = JWLocalizer.get(R.string.accessPoint_pendingObjects_configuration, context)
                    binding.description = item.conf?.name
                }
            }
            // Lets the layout treat commands apart from the other kinds.
            binding.isCommand = item is PendingObject.Command
            binding.buttonSend.setOnClickListener { sendListener(item) }
            // Applies the values now so a recycled row does not show the previous object.
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_SHOW_ALL = 1
    }
}
