/*
 * Lists struct monitoring objects as text rows and, like the boolean LED adapter, leaves every
 * choice to the caller's lambdas. reload() fetches the objects, keeps only the STRUCT ones, sorts
 * them and redraws everything. Each row binds a label, the struct's state label, an optional
 * colour and a visibility flag.
 */
package com.dorrodor.installer.commands.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringCommandObjectDTO
import com.dorrodor.databinding.AccessPointMonitorInputsOutputsItemViewV2Binding

/**
 * The struct objects of a monitoring area, one row each: the object's name and its current state,
 * coloured by whether it is active.
 */
class AccessPointMonitorStructsAdapterV2(
    private val getCommands: () -> List<AccessPointMonitoringCommandObjectDTO>,
    private val sortCommands: (List<AccessPointMonitoringCommandObjectDTO>) -> List<AccessPointMonitoringCommandObjectDTO>,
    private val isVisible: (AccessPointMonitoringCommandObjectDTO) -> Boolean,
    private val getLabel: (AccessPointMonitoringCommandObjectDTO) -> String?,
    private val getStructLabel: (AccessPointMonitoringCommandObjectDTO) -> String?,
    private val getColor: (AccessPointMonitoringCommandObjectDTO) -> Int?
) : RecyclerView.Adapter<AccessPointMonitorStructsAdapterV2.ViewHolder>() {

    /**
     * Empty until the first reload(). Rows are bound from this snapshot, not from getCommands()
     * directly.
     */
    private var commands: List<AccessPointMonitoringCommandObjectDTO> = emptyList()

    fun reload() {
        commands = sortCommands(getCommands().filter { it.objectType == AccessPointMonitoringCommandObjectDTO.Type.STRUCT })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = commands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AccessPointMonitorInputsOutputsItemViewV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val command = commands[position]
        holder.binding.title = getLabel(command)
        // A struct with no state label shows "-" instead of a blank value.
        holder.binding.value = getStructLabel(command) ?: "-"
        getColor(command)?.let { holder.binding.color = it }
        // A hidden row still counts in getItemCount. Only the flag passed to the layout changes.
        holder.binding.visibility = isVisible(command)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AccessPointMonitorInputsOutputsItemViewV2Binding) : RecyclerView.ViewHolder(binding.root)
}
