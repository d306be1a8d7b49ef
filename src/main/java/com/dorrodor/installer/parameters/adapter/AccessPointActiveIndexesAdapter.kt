package com.dorrodor.installer.parameters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.business.model.accesspoint.SCAccessPointExtraParameter
import com.dorrodor.databinding.AccessPointActiveIndexItemBinding

/**
 * The numbered devices (motor encoders, intercoms) that an extra parameter describes, marked
 * while the access point has them subscribed; with showInactive off only the subscribed ones are
 * listed.
 */
class AccessPointActiveIndexesAdapter(
    private val showInactive: Boolean,
    private val extraParameter: SCAccessPointExtraParameter
) : RecyclerView.Adapter<AccessPointActiveIndexesAdapter.ViewHolder>() {

    private var subscribed: List<Int> = emptyList()

    /** Per row, from the monitor: 1 while the device at that row is present; empty shows every row. */
    val visibilities: List<Int?>
        get() = visibilityList
    private var visibilityList: List<Int?> = emptyList()

    fun setVisibilities(visibilities: List<Int?>) {
        this.visibilityList = visibilities
        notifyDataSetChanged()
    }

    private fun isRowVisible(position: Int) = visibilities.isEmpty() || visibilities.getOrNull(position) == 1
    private val indexes: List<Int>
        get() {
            val all = extraParameter.extraParameter?.keys.orEmpty()
                .mapIndexedNotNull { position, key -> if (isRowVisible(position)) key.code ?: (position + 1) else null }
            return if (showInactive) all else all.filter { subscribed.contains(it) }
        }

    fun setItems(items: List<Int?>) {
        subscribed = items.filterNotNull()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = indexes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AccessPointActiveIndexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = indexes[position]
        holder.binding.index = index
        holder.binding.active = subscribed.contains(index)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AccessPointActiveIndexItemBinding) : RecyclerView.ViewHolder(binding.root)
}
