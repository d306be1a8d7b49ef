/*
 * Lists the firmware offered for the board or one accessory, read from the view model on every
 * access rather than copied, so the caller must notify the adapter when the list or loading flag
 * changes. Install taps go to the callback set with setOnInstall.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.AccessPointAvailableFirmwareHistoryCardViewBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel

/**
 * Every firmware available for the board (a null accessory) or one accessory, each with its
 * install button, and a loading row at the end while the next page loads.
 */
class AccessPointAvailableFirmwaresHistoryAdapter(
    private val accessory: AccessPoint.AuxAccessory?,
    private val viewModel: AccessPointAvailableFirmwaresViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnInstall is called; taps before that do nothing.
     */
    private var onInstall: ((AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO) -> Unit)? = null

    fun setOnInstall(onInstall: (AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO) -> Unit) {
        this.onInstall = onInstall
    }

    /**
     * A getter, so count, view type and binding all see the view model's current list.
     */
    private val firmwares get() = viewModel.getAvailableFirmware(accessory)

    /**
     * One extra row while more are loading: 3 firmwares and loading gives 4 rows, the last at
     * position 3.
     */
    override fun getItemCount(): Int = firmwares.size + if (viewModel.isLoadingMore(accessory)) 1 else 0

    /**
     * Any position past the firmware list is the loading row.
     */
    override fun getItemViewType(position: Int): Int = if (position < firmwares.size) TYPE_ITEM else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(AccessPointAvailableFirmwareHistoryCardViewBinding.inflate(inflater, parent, false))
        } else {
            // The loading row is a plain inflated layout with nothing to bind.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_loading_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemViewHolder) return
        val firmware = firmwares[position]
        val context = holder.itemView.context
        // A null accessory means the board, labelled by a fixed localized string.
        holder.binding.title = if (accessory == null) {
            JWLocalizer.get(R.string.common_label_accessPoint_firmwares_board, context)
        } else {
            accessory.localizedDescription
        }
        holder.binding.version = firmware.version
        holder.binding.description = firmware.description
        holder.binding.buttonLabel = JWLocalizer.get(R.string.generic_update, context)
        // The lambda captures this row's accessory and firmware, so a recycled holder reports
        // whichever firmware it was last bound to.
        holder.binding.buttonInstall.setOnClickListener { onInstall?.invoke(accessory, firmware) }
        // Applies the new values at once rather than on the next frame, so a recycled row never
        // shows the previous firmware.
        holder.binding.executePendingBindings()
    }

    class ItemViewHolder(val binding: AccessPointAvailableFirmwareHistoryCardViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }
}
