/*
 * Turns a map of board or accessory to firmware into read-only rows, each naming the target, its
 * running and incoming versions and the firmware description, reusing the available-firmware card
 * layout.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.AccessPointAvailableFirmwareHistoryCardViewBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.getCurrentFirmwareVersion

/**
 * The updates about to be installed: the board (a null accessory) or accessory each, with the
 * version it runs and the one it gets.
 */
class AccessPointScheduleFirmwaresUpdateAdapter(
    items: Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>,
    private val viewModel: AccessPointAvailableFirmwaresViewModel
) : RecyclerView.Adapter<AccessPointScheduleFirmwaresUpdateAdapter.ItemViewHolder>() {

    /**
     * Copied into a list of pairs once, in the map's iteration order; later changes to the map do
     * not reach the adapter.
     */
    private val items = items.toList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(AccessPointAvailableFirmwareHistoryCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val (accessory, firmware) = items[position]
        val context = holder.itemView.context
        // A null accessory, or one with no localized description, gets the board label.
        holder.binding.title = accessory?.localizedDescription
            ?: JWLocalizer.get(R.string.common_label_accessPoint_firmwares_board, context)
        // Fills a localized template with both versions, for example running 3 and offered "4"; a
        // missing version becomes an empty string rather than "null".
        holder.binding.version = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_item_currentVersion_obsolete, context,
            mapOf(
                "currentFirmwareVersion" to getCurrentFirmwareVersion(accessory, viewModel.accessPoint)?.toString().orEmpty(),
                "availableFirmwareVersion" to firmware.version.orEmpty()
            ))
        holder.binding.description = firmware.description
        // The shared card's install button is hidden, so these rows offer no install action.
        holder.binding.buttonInstall.visibility = View.GONE
        // Applies the values at once so recycled rows show no stale target.
        holder.binding.executePendingBindings()
    }

    class ItemViewHolder(val binding: AccessPointAvailableFirmwareHistoryCardViewBinding) : RecyclerView.ViewHolder(binding.root)
}
