/*
 * Shows a list of TimerProfileArchive entries, each row inflated from timer_archive_item. The
 * adapter builds one row holder per view; on every bind the holder hands the row's data binding a
 * new TimerProfilesArchiveItemViewModel wrapping that item.
 */
package com.dorrodor.timeband.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.databinding.TimerArchiveItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.timeband.viewmodel.TimerProfilesArchiveViewModel

/**
 * The screen's view model and the click listener go straight to the base adapter, which drives
 * list contents and item events.
 */
class TimerProfilesArchiveAdapter(
    viewModel: TimerProfilesArchiveViewModel,
    listener: ListAdapterListener<TimerProfileArchive>
) : ModelListAdapter<TimerProfileArchive>(viewModel, listener) {

    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimerProfilesArchiveViewHolder = TimerProfilesArchiveViewHolder(parent)

    /**
     * Inner class, so each holder can reach the enclosing adapter's base ListViewHolder type.
     */
    inner class TimerProfilesArchiveViewHolder(
        parent: ViewGroup
    ) : ListViewHolder(parent, R.layout.timer_archive_item) {

        // Created once per holder from its inflated view and reused every time the row is rebound
        // to another item.
        val binding: TimerArchiveItemBinding = TimerArchiveItemBinding.bind(itemView)

        override fun bind(item: TimerProfileArchive) {
            // Base binding runs first; then the row model is replaced, so a recycled row never
            // keeps the previous item's model.
            super.bind(item)
            binding.viewModel = TimerProfilesArchiveItemViewModel(item)
        }
    }
}
