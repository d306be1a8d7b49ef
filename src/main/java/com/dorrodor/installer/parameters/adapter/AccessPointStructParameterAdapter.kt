/*
 * Shows a struct parameter's possible values as a single-choice list of localized labels backed by
 * AccessPointStructParameterCardViewModel. reload copies the view model's selected position and
 * labels into the adapter, and the list refresh is posted through the parent view model's handler.
 * Each row's colours and clickability come from the shared selected index plus the view model's
 * editable and edited flags. A tap moves selected, redraws the old and new rows, and sends the new
 * index back through setValue.
 */
package com.dorrodor.installer.parameters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.AccessPointSetupParameterStructItemBinding
import com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel
import com.dorrodor.utils.SCColor
import timber.log.Timber

class AccessPointStructParameterAdapter
: RecyclerView.Adapter<AccessPointStructParameterAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.access_point_setup_parameter_struct_item, parent,false)) {
        val binding = AccessPointSetupParameterStructItemBinding.bind(itemView)

        fun bind(item: String) {
            Timber.d("SETUP PARAMETERS => (${viewModel?.idx}) Struct.bind $item")

            val adapter = this@AccessPointStructParameterAdapter
            val holder = this

            // A missing view model counts as read-only: the row is dimmed to 0.75 alpha and takes
            // no clicks, so setValue can't be reached from it.
            val isFulEditable = viewModel?.isEditable ?: false
            if (isFulEditable) {
                binding.root.alpha = 1f
                binding.root.isClickable = true
                binding.root.isEnabled = true
            } else {
                binding.root.alpha = 0.75f
                binding.root.isClickable = false
                binding.root.isEnabled = false
            }

            val isSelected = selected == absoluteAdapterPosition
            val isEdited = viewModel?.isEdited ?: false

            // Selected rows are light blue once the value has been edited and green otherwise;
            // unselected rows are white.
            binding.layoutButton.setBackgroundColor(if (isSelected) (if (isEdited) SCColor.scBlueLighter.get() else SCColor.scGreen.get()) else SCColor.scWhite.get())
            binding.textView.text = JWLocalizer.get(item, itemView.context)
            binding.textView.setTextColor(if (isSelected) SCColor.scWhite.get() else if (isFulEditable) SCColor.scDarker.get() else SCColor.scDarker60.get())

            binding.root.setOnClickListener {
                val pos = holder.layoutPosition
                // RecyclerView reports NO_POSITION (-1) while the holder is not tied to a laid-out
                // item, so taps in that window are ignored.
                if (holder.layoutPosition < 0) return@setOnClickListener
                val oldResult = adapter.selected
                adapter.selected = pos
                // Both the previous and the new index are rebound so the highlight moves off one
                // row and onto the other.
                adapter.notifyItemChanged(oldResult)
                adapter.notifyItemChanged(adapter.selected)

                adapter.viewModel?.setValue(pos)
            }
        }
    }

    init {
        setHasStableIds(true)
    }

    private var items = emptyList<String>()
    var selected = 0

    var viewModel: AccessPointStructParameterCardViewModel? = null

    fun reload() {
        Timber.d("SETUP PARAMETERS => (${viewModel?.idx}) Struct.reload")

        // Falls back to row 0 and an empty list when no view model is set.
        selected = viewModel?.selectedValuePosition ?: 0

        val localItems = viewModel?.valueLabels ?: emptyList()
        setItems(localItems)
    }

    private fun setItems(value: List<String> ) {
        Timber.d("SETUP PARAMETERS => (${viewModel?.idx}) Struct.setItems")

        items = value

        // items is replaced at once, so getItemCount already reports the new size, while the full
        // redraw runs later from the handler's queue.
        viewModel?.parentViewModel?.handler?.post {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val element = items.getOrNull(position) ?: return
        holder.bind(element)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].hashCode().toLong()
}
