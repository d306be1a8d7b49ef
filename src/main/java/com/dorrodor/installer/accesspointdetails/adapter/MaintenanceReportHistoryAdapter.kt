/*
 * Lists the maintenance reports of an access point from the history view model, with one loading
 * row after them while isLoadinMore is true. The item count and the view types read the view model
 * on every call, so whoever holds the adapter must notify it whenever history or isLoadinMore
 * changes. Each bound row converts its DTO to a MaintenanceReport and gets a new card view model
 * that passes taps to the listener.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.accesspoint.MaintenanceReport
import com.dorrodor.databinding.MaintenanceReportHistoryCardBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryCardViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryViewModel

/**
 * The maintenance reports of an access point, each opening its details when tapped, with a
 * loading row at the end while the next page loads.
 */
class MaintenanceReportHistoryAdapter(
    private val viewModel: MaintenanceReportHistoryViewModel,
    private val listener: MaintenanceReportHistoryCardViewModel.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For example, 20 reports while a page loads give 21 rows: positions 0 to 19 are reports and
     * position 20 is the loading row.
     */
    override fun getItemCount(): Int = viewModel.history.size + if (viewModel.isLoadinMore) 1 else 0

    /**
     * Any position at or past the history size is the loading row, which exists only while
     * isLoadinMore is true.
     */
    override fun getItemViewType(position: Int): Int = if (position < viewModel.history.size) TYPE_ITEM else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(MaintenanceReportHistoryCardBinding.inflate(inflater, parent, false))
        } else {
            // The loading row binds no data, so an anonymous holder is enough.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_loading_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows stay as inflated.
        if (holder !is ItemViewHolder) return
        holder.binding.viewModel = MaintenanceReportHistoryCardViewModel(holder.itemView.context, viewModel.history[position].toMaintenanceReport(), listener)
        holder.binding.executePendingBindings()
    }

    /**
     * Copies the report's ids, organization, installer, finished flag and times into a new model;
     * a null installer stays null.
     */
    private fun MaintenanceReportDTO.toMaintenanceReport() = MaintenanceReport().also {
        it.id = id
        it.accessPointId = accessPointId
        it.organizationId = organizationId
        it.organizationName = organizationName
        it.installer = installer?.toUser()
        it.finished = finished
        it.startTime = startTime
        it.endTime = endTime
    }

    class ItemViewHolder(val binding: MaintenanceReportHistoryCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * View type codes for report rows and the trailing loading row.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }
}
