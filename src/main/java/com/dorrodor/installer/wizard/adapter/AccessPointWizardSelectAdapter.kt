/*
 * Shows a wizard card's value labels as a tappable list and keeps the chosen rows as adapter
 * positions in selectedItems. reload() fetches labels from the card view model and hands them to
 * the ListAdapter through the parent's handler. A click updates the selection, redraws the
 * affected rows and calls setValue, undoing the change if that returns false.
 */
package com.dorrodor.installer.wizard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.AccessPointSetupParameterStructItemBinding
import com.dorrodor.installer.wizard.viewModel.AccessPointSelectWizardCardViewModel
import com.dorrodor.utils.SCColor

class AccessPointWizardSelectAdapter(
    val viewModel: AccessPointSelectWizardCardViewModel
) : ListAdapter<String, AccessPointWizardSelectAdapter.ItemViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
            // Always false, so every kept label is rebound on each submit and its selection
            // colours are repainted.
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = false
        }
    }

    private var items : List<String> = listOf()
        set(value) {
            field = value
            // The posted runnable reads items only when it runs, so whichever list was assigned
            // last by then is the one submitted.
            viewModel.parentViewModel.handler.post {
                submitList(items)
            }
        }

    var selectedItems = mutableListOf<Int>()

    fun reload() {
        // Single-select cards start with the first row chosen, while multi-select cards keep their
        // current positions across reloads.
        if(!viewModel.isMultiSelect()) {
            selectedItems = mutableListOf(0)
        }
        viewModel.parentViewModel.handler.post {
            items = viewModel.getValueLabels()
        }
    }

    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.access_point_setup_parameter_struct_item, parent, false)) {

        val binding: AccessPointSetupParameterStructItemBinding = AccessPointSetupParameterStructItemBinding.bind(itemView)

        fun bind(item : String, position: Int) {
            val isSelected = selectedItems.contains(position)
            binding.layoutButton.setBackgroundColor(if(isSelected) { SCColor.scBlueLighter.get() } else { SCColor.scWhite.get() })
            binding.textView.text = JWLocalizer.get(item, itemView.context).uppercase()
            binding.textView.setTextColor(if(isSelected) { SCColor.scWhite.get() } else { SCColor.scDarker.get() })
            binding.root.setOnClickListener {
                // A negative value means the holder has no current layout position, so the click
                // is ignored.
                if(layoutPosition < 0) return@setOnClickListener
                // This copy is kept so the selection can be rolled back if setValue rejects the
                // choice.
                val oldSelectedItems = selectedItems.toMutableList()
                val previousPosition = selectedItems.firstOrNull()
                if(viewModel.isMultiSelect()) {
                    if (selectedItems.contains(layoutPosition)) {
                        selectedItems.remove(layoutPosition)
                    } else {
                        selectedItems.add(layoutPosition)
                    }
                } else {
                    // Single-select replaces the whole list, so the previously first position must
                    // be redrawn as unselected.
                    selectedItems = mutableListOf(layoutPosition)
                    if (previousPosition != null) {
                        notifyItemChanged(previousPosition)
                    }
                }
                notifyItemChanged(layoutPosition)
                val result = viewModel.setValue(layoutPosition)
                // On rejection, restore the copied selection and redraw both the clicked row and
                // the previous first one.
                if (!result) {
                    selectedItems = oldSelectedItems
                    notifyItemChanged(layoutPosition)
                    if (previousPosition != null) {
                        notifyItemChanged(previousPosition)
                    }
                }
            }
        }

    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Each row binds with its adapter position, which is also the key stored in selectedItems
        // and passed to setValue on click.
        holder.bind(currentList[position], position)
    }



}
