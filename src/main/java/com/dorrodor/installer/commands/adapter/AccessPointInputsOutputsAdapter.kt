package com.dorrodor.installer.commands.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.databinding.AccessPointMonitorInputsOutputsItemViewBinding
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel

/**
 * The inputs or the outputs of the last monitor sample (first monitoring version), all of them or
 * only the active ones: each row names the input or output by its number (and board type) and its
 * function, and is lit while active.
 */
class AccessPointInputsOutputsAdapter(
    private val viewModel: AccessPointMonitorViewModel,
    private val mode: Mode,
    private val filter: Filter
) : RecyclerView.Adapter<AccessPointInputsOutputsAdapter.ViewHolder>() {

    enum class Mode { INPUTS, OUTPUTS }

    enum class Filter { ALL, ACTIVE }

    /** Positions (from 0) of the inputs or outputs shown. */
    private var indexes: List<Int> = emptyList()

    private val values: Array<Int?>
        get() = (if (mode == Mode.INPUTS) viewModel.lastSample?.inputs else viewModel.lastSample?.outputs) ?: emptyArray()

    private val functions: Array<Int?>
        get() = (if (mode == Mode.INPUTS) viewModel.lastSample?.inputsFunction else viewModel.lastSample?.outputsFunction) ?: emptyArray()

    private fun isVisible(index: Int): Boolean =
        mode == Mode.INPUTS || viewModel.lastSample?.outputsVisibility?.getOrNull(index)?.let { it == 1 } ?: true

    fun reload() {
        val values = values
        indexes = values.indices.filter { isVisible(it) && (filter == Filter.ALL || values[it] == 1) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = indexes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AccessPointMonitorInputsOutputsItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = indexes[position]
        val context = holder.itemView.context
        val boardType = viewModel.accessPoint.boardType?.let { ".$it" }.orEmpty()
        holder.binding.title = JWLocalizer.get("common.label.accessPoint.monitor.$mode.${index + 1}$boardType", context)
        holder.binding.value = functions.getOrNull(index)?.let { JWLocalizer.get("common.label.accessPoint.monitor.$mode.function.$it", context) }
        holder.binding.enabled = values.getOrNull(index) == 1
        holder.binding.visibility = true
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AccessPointMonitorInputsOutputsItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
