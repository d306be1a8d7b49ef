/*
 * Binds each entry of the view model's parameters list to a card row showing its localised name
 * and value. The list is read live on every count and bind, so after it changes the adapter has to
 * be notified before the rows update.
 */
package com.dorrodor.installer.configurationsarchive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.databinding.AccessPointConfigurationParameterCardItemBinding
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel

/**
 * The parameters a saved configuration sets, one row each with the parameter's name and value.
 */
class AccessPointConfigurationDetailsParametersAdapter(private val viewModel: AccessPointConfigurationDetailsViewModel) :
    RecyclerView.Adapter<AccessPointConfigurationDetailsParametersAdapter.ViewHolder>() {

    override fun getItemCount(): Int = viewModel.parameters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AccessPointConfigurationParameterCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = viewModel.parameters[position]
        val context = holder.itemView.context
        // The row also receives the whole details view model, for the layout's own bindings.
        holder.binding.viewModel = viewModel
        holder.binding.textViewName.text = parameter.getLocalizedDescription(context)
        // The value is widened to Double before it is localised. A missing value is passed on as
        // null.
        holder.binding.textViewValue.text = parameter.getLocalizedDescriptionForValue(context, parameter.value?.toDouble())
        // Applies the view model binding immediately, so the row is complete when RecyclerView
        // measures it.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AccessPointConfigurationParameterCardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
