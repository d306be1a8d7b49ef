/*
 * Shows one card per parameter being synced, each with a single status accessory: a delete button,
 * a progress bar, an error badge or a check. The list is diffed by idx through DiffUtil. Pressing
 * delete removes that entry from a copy of the current list and submits the copy. It then reports
 * the removed idx through onResetParameter, together with whether any entries remain.
 */
package com.dorrodor.installer.parameters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.databinding.AccessPointSetupParameterReportCardViewBinding
import com.dorrodor.utils.SCColor

class AccessPointSendParameterReportAdapter :
    ListAdapter<AccessPointSendParameterReportAdapter.UIParameterToSync, AccessPointSendParameterReportAdapter.ItemViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UIParameterToSync>() {
            override fun areItemsTheSame(oldItem: UIParameterToSync, newItem: UIParameterToSync): Boolean {
                // Rows are matched by idx alone, so an entry whose text or accessory changes but
                // keeps its idx is updated in place rather than replaced.
                return oldItem.idx == newItem.idx
            }

            override fun areContentsTheSame(oldItem: UIParameterToSync, newItem: UIParameterToSync): Boolean {
                // Content equality is data class equality over all seven fields, so any change in
                // text, colour or accessory rebinds the row.
                return oldItem == newItem
            }
        }
    }

    /**
     * Receives the deleted idx and whether rows remain; deleting the only row gives (idx, false).
     */
    var onResetParameter: ((Int, Boolean) -> Unit)? = null

    data class UIParameterToSync(
        val idx: Int,
        val idxText: String,
        val isIdxVisible: Boolean,
        val titleText: String?,
        val titleColor: SCColor,
        val descriptionText: String,
        val accessory: Accessory,
    ) {
        enum class Accessory {
            DELETE_BUTTON,
            PROGRESS_BAR,
            ERROR_IMAGE,
            CHECK,
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val viewModel = getItem(position)
        // The lambda captures this entry, and remove drops the first element equal to it from the
        // copy; submitList then diffs the shortened list against the shown one.
        viewHolder.bind(viewModel, onDelete = {
            val newList = currentList.toMutableList().apply { remove(viewModel) }
            submitList(newList)
            onResetParameter?.invoke(viewModel.idx, newList.isNotEmpty())
        })
    }

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.access_point_setup_parameter_report_card_view, parent, false),
    ) {
        private val binding = AccessPointSetupParameterReportCardViewBinding.bind(itemView)

        fun bind(
            viewModel: UIParameterToSync,
            onDelete: () -> Unit,
        ) {
            binding.run {
                // All three accessory views are hidden first because holders are reused, so a
                // recycled card would otherwise keep a previous accessory visible.
                imageView.isGone = true
                progressBar.isGone = true
                buttonDelete.isGone = true
                textViewIdx.text = viewModel.idxText
                textViewIdx.isVisible = viewModel.isIdxVisible
                when (viewModel.accessory) {
                    UIParameterToSync.Accessory.DELETE_BUTTON ->
                        buttonDelete.isVisible = true
                    UIParameterToSync.Accessory.PROGRESS_BAR ->
                        progressBar.isVisible = true
                    // ERROR_IMAGE and CHECK share imageView and differ only in the drawable set
                    // here.
                    UIParameterToSync.Accessory.ERROR_IMAGE -> {
                        imageView.setImageResource(R.drawable.ic_badge_error)
                        imageView.isVisible = true
                    }
                    UIParameterToSync.Accessory.CHECK -> {
                        imageView.setImageResource(R.drawable.ic_check)
                        imageView.isVisible = true
                    }
                }
                textViewTitle.setTextColor(viewModel.titleColor.get())
                textViewTitle.text = viewModel.titleText
                textViewDescription.text = viewModel.descriptionText
                // The listener is replaced on every bind, so a recycled holder always deletes the
                // entry it currently shows.
                buttonDelete.setOnClickListener {
                    onDelete()
                }
            }
        }
    }
}
