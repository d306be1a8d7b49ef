/*
 * Renders boolean monitoring objects as coloured LEDs in a RecyclerView and leaves every decision
 * to the lambdas passed in: the caller supplies the objects, their order, their visibility, label
 * and on-state, and the active colour. The list starts empty, so nothing shows until reload() is
 * called. reload() pulls the objects, keeps only the BOOLEAN ones, sorts them and redraws every
 * row.
 */
package com.dorrodor.installer.commands.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringCommandObjectDTO
import com.dorrodor.databinding.AccessPointMonitorLedViewV2Binding
import com.dorrodor.utils.SCColor

/**
 * The boolean objects of a monitoring area, one LED each: lit in the object's colour (green when
 * it has none) while on, grey while off.
 */
class AccessPointMonitorBooleansAdapterV2(
    private val getCommands: () -> List<AccessPointMonitoringCommandObjectDTO>,
    private val sortCommands: (List<AccessPointMonitoringCommandObjectDTO>) -> List<AccessPointMonitoringCommandObjectDTO>,
    private val isVisible: (AccessPointMonitoringCommandObjectDTO) -> Boolean,
    private val getLabel: (AccessPointMonitoringCommandObjectDTO) -> String?,
    private val isEnabled: (AccessPointMonitoringCommandObjectDTO) -> Boolean,
    private val getActiveColor: (AccessPointMonitoringCommandObjectDTO) -> Int?
) : RecyclerView.Adapter<AccessPointMonitorBooleansAdapterV2.ViewHolder>() {

    /**
     * Snapshot taken at the last reload(). Rows are bound from it, so changes behind getCommands()
     * appear only after the next reload().
     */
    private var commands: List<AccessPointMonitoringCommandObjectDTO> = emptyList()

    fun reload() {
        // Filtering runs before sorting, so sortCommands only ever receives boolean objects.
        commands = sortCommands(getCommands().filter { it.objectType == AccessPointMonitoringCommandObjectDTO.Type.BOOLEAN })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = commands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AccessPointMonitorLedViewV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val command = commands[position]
        // An enabled object with no active colour is lit scGreen. A disabled object is scLight
        // whatever its active colour is.
        val color = if (isEnabled(command)) getActiveColor(command) ?: SCColor.scGreen.get() else SCColor.scLight.get()
        holder.binding.title = getLabel(command)
        // A hidden object still counts in getItemCount. Only the visibility flag handed to the
        // layout changes.
        holder.binding.visibility = isVisible(command)
        holder.binding.background = ColorDrawable(color)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AccessPointMonitorLedViewV2Binding) : RecyclerView.ViewHolder(binding.root)
}
