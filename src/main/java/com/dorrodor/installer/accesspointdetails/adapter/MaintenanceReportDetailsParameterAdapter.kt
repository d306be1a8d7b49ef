/*
 * Shows the parameters of a maintenance report in a RecyclerView. Whoever holds the adapter fills
 * the public parameters list. Each bind maps one DTO to a parameter model and wraps it in a new
 * card view model.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDetailDTO
import com.dorrodor.business.mappers.toParameterModel
import com.dorrodor.databinding.MaintenanceReportDetailParamerCardBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsViewModel

/**
 * The parameters that a maintenance report changed, each with its old and new value.
 */
class MaintenanceReportDetailsParameterAdapter(@Suppress("unused") private val viewModel: MaintenanceReportDetailsViewModel) :
    RecyclerView.Adapter<MaintenanceReportDetailsParameterAdapter.ItemViewHolder>() {

    /**
     * Filled from outside, and the adapter itself calls no notify method, so a caller that changes
     * the list must notify the adapter for rows to update.
     */
    val parameters: MutableList<MaintenanceReportDetailDTO.Parameter>? = mutableListOf()

    /**
     * A null list gives no rows.
     */
    override fun getItemCount(): Int = parameters?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(MaintenanceReportDetailParamerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A position past the end of the list, or a null list, leaves the row with whatever it
        // showed before.
        val parameter = parameters?.getOrNull(position) ?: return
        holder.binding.viewModel = MaintenanceReportDetailsParameterCardViewModel(holder.itemView.context, parameter.toParameterModel())
        // Binds now rather than on the next frame, so a recycled row never shows the previous
        // parameter while it is laid out.
        holder.binding.executePendingBindings()
    }

    class ItemViewHolder(val binding: MaintenanceReportDetailParamerCardBinding) : RecyclerView.ViewHolder(binding.root)
}
