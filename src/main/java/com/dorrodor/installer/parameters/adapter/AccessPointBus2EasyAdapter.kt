package com.dorrodor.installer.parameters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.model.accesspoint.SCAccessPointExtraParameter
import com.dorrodor.databinding.AccessPointActiveIndexItemWithLabelBinding

/**
 * The BUS 2easy devices (safeties or commands) that an extra parameter describes, one row each
 * with its address and name, marked while the access point has it subscribed.
 */
class AccessPointBus2EasyAdapter(private val extraParameter: SCAccessPointExtraParameter) :
    RecyclerView.Adapter<AccessPointBus2EasyAdapter.ViewHolder>() {

    private var subscribed: List<Int> = emptyList()

    /** Per row, from the monitor: 1 while the device at that row is present; empty shows every row. */
    private var visibilities: List<Int?> = emptyList()

    fun setVisibilities(visibilities: List<Int?>) {
        this.visibilities = visibilities
        notifyDataSetChanged()
    }

    private fun isRowVisible(position: Int) = visibilities.isEmpty() || visibilities.getOrNull(position) == 1

    private val keys: List<SCAccessPointExtraParameter.Key>
        get() = extraParameter.extraParameter?.keys.orEmpty().filterIndexed { position, _ -> isRowVisible(position) }

    fun setItems(items: List<Int?>) {
        subscribed = items.filterNotNull()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AccessPointActiveIndexItemWithLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val key = keys[position]
        val index = key.code ?: (extraParameter.extraParameter?.keys.orEmpty().indexOfFirst { it === key } + 1)
        holder.binding.index = index
        holder.binding.label = JWLocalizer.get(key.keyDescription, holder.itemView.context) ?: key.keyDescription
        holder.binding.active = subscribed.contains(index)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AccessPointActiveIndexItemWithLabelBinding) : RecyclerView.ViewHolder(binding.root)
}
