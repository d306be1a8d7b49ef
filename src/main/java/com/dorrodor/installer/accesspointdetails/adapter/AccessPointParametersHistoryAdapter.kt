/*
 * Lists an access point's parameter changes, read live from the view model at each call, plus a
 * trailing loading row while isLoadinMore() is true. Each row binds a new
 * AccessPointHistoryParameterItemCardViewModel.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPointParameter
import com.dorrodor.databinding.AccessPointHistoryParameterItemCardViewBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointHistoryParameterItemCardViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel

/**
 * The parameter changes of an access point, newest first as the cloud gives them, with a loading
 * row at the end while the next page loads.
 */
class AccessPointParametersHistoryAdapter(private val viewModel: AccessPointParametersHistoryViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With 20 entries while loading there are 21 rows; position 20 is the loading row.
     */
    override fun getItemCount(): Int = viewModel.history.size + if (viewModel.isLoadinMore()) 1 else 0

    /**
     * Positions at or past the history size are the loading row.
     */
    override fun getItemViewType(position: Int): Int = if (position < viewModel.history.size) TYPE_ITEM else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(AccessPointHistoryParameterItemCardViewBinding.inflate(inflater, parent, false))
        } else {
            // Plain loading layout; onBindViewHolder skips it.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_loading_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = viewModel.history[position]
            // The entry's parameter is mapped against the current access point; an entry with no
            // parameter passes null, and the card also gets the raw history item.
            holder.binding.viewModel = AccessPointHistoryParameterItemCardViewModel(
                holder.itemView.context, item, item.parameter?.toAccessPointParameter(viewModel.accessPoint))
            // Applies values at once so recycled rows show no stale entry.
            holder.binding.executePendingBindings()
        }
    }

    class ItemViewHolder(val binding: AccessPointHistoryParameterItemCardViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }
}
