/*
 * Lists the component types offered as the next step and labels each one with getLabel, using the
 * motor flag fixed at construction. The list is taken as given and never changes, so the adapter
 * needs no notify calls. A tap reports that row's type to onSelect.
 */
package com.dorrodor.addaccesspoint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.getLabel

/**
 * The component types that can be added next, one row each; a tap chooses that type.
 */
class AccessPointSelectComponentTypeAdapter(
    private val steps: List<AccessPointComponentDTO.Type>,
    private val hasOtherMotor: Boolean,
    private val onSelect: (AccessPointComponentDTO.Type) -> Unit
) : RecyclerView.Adapter<AccessPointSelectComponentTypeAdapter.ViewHolder>() {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * The item layout's root must be a TextView, because the holder is built from the cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.access_point_select_component_type_item, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val step = steps[position]
        holder.label.text = getLabel(step, holder.label.context, hasOtherMotor)
        holder.label.setOnClickListener { onSelect(step) }
    }

    override fun getItemCount() = steps.size
}
