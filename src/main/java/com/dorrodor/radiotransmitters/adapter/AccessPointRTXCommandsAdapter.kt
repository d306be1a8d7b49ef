/*
 * Shows an access point's extra radio-transmitter commands as buttons in one of two layouts: an
 * expanded one that shows the command title, or a compact one without it. Each row takes its
 * command view model from the RTX view model by the item's idx. A tap first calls onCommandClicked
 * with a callback, and the command's click listener runs only when that callback receives true.
 * Diffing matches items by idx.
 */
package com.dorrodor.radiotransmitters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorrodor.R
import com.dorrodor.databinding.AccessPointCommandRtxButtonBinding
import com.dorrodor.databinding.AccessPointCommandRtxButtonNotExpandedBinding
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel
import com.dorrodor.radiotransmitters.model.RTXExtraCommand
import com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class AccessPointRTXCommandsAdapter(
    private val viewModel: AccessPointRTXViewModel,
    private val onCommandClicked: (((Boolean) -> (Unit)) -> (Unit))
) : ListAdapter<RTXExtraCommand, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Rows are expanded unless the installer-for-smartphone check is true. Changing this var only
     * affects rows that are bound after the change; existing rows switch layout only when the
     * adapter is told to rebind them.
     */
    internal var expanded: Boolean = !AvailableFeaturesChecker.isInstallerForSmartphone()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 1 is the expanded layout, and any other value, which here is 2, gives the
            // compact one.
            1 -> CommandButtonViewHolder(parent)
            else -> CommandButtonNotExpandedViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Rows are bound from this shared view model rather than from the list item, and the
        // lookup key is the same idx that diffing uses for identity.
        val clientLinkedViewModel = viewModel.extraCommandViewModels[item.idx]
        if (holder is CommandButtonViewHolder) {
            holder.bind(clientLinkedViewModel, onCommandClicked)
        } else if (holder is CommandButtonNotExpandedViewHolder) {
            holder.bind(clientLinkedViewModel, onCommandClicked)
        }
    }

    /**
     * Every position gets the same type, because the layout depends only on expanded.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.expanded)
            1
        else
            2
    }

    class CommandButtonViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.access_point_command_rtx_button, parent, false)
        ) {

        private val binding = AccessPointCommandRtxButtonBinding.bind(itemView)

        fun bind(
            commandViewModel: AccessPointCommandViewModel?,
            onCommandClicked: (((Boolean) -> (Unit)) -> (Unit))
        ) {
            binding.textViewTitle.setText(commandViewModel?.title)
            // The listener covers the whole row. `it` is the clicked view, and it is passed to the
            // command's listener only after authentication reports success; on false, nothing
            // runs.
            binding.root.setOnClickListener {
                onCommandClicked { authenticationSucceeded ->
                    if (authenticationSucceeded) {
                        commandViewModel?.onClickListener?.onClick(it)
                    }
                }
            }
        }
    }

    class CommandButtonNotExpandedViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.access_point_command_rtx_button_not_expanded, parent, false)
        ) {

        private val binding = AccessPointCommandRtxButtonNotExpandedBinding.bind(itemView)

        fun bind(
            commandViewModel: AccessPointCommandViewModel?,
            onCommandClicked: (((Boolean) -> (Unit)) -> (Unit))
        ) {
            // Same tap flow as the expanded holder, but no title is set.
            binding.root.setOnClickListener {
                onCommandClicked { authenticationSucceeded ->
                    if (authenticationSucceeded) {
                        commandViewModel?.onClickListener?.onClick(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The getter builds a new callback object on every access.
         */
        val diffCallback: DiffUtil.ItemCallback<RTXExtraCommand>
            get() = object : DiffUtil.ItemCallback<RTXExtraCommand>() {
                override fun areItemsTheSame(oldItem: RTXExtraCommand, newItem: RTXExtraCommand): Boolean {
                    return oldItem.idx == newItem.idx
                }

                override fun areContentsTheSame(oldItem: RTXExtraCommand, newItem: RTXExtraCommand): Boolean {
                    // Relies on RTXExtraCommand's equals, so a row is rebound only when that
                    // comparison reports a change.
                    return oldItem == newItem
                }
            }
    }
}
