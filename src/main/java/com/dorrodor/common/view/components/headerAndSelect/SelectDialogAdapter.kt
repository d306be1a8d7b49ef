/*
 * Shows a list of selectable rows, each with a radio button, a text label and an optional color
 * swatch, and reports taps by row position. Items come in through ListAdapter's submitted list.
 * The diff callback matches rows by label and compares whole items, so a change to only isSelected
 * rebinds just that row. Each holder inflates select_item, and binding runs inside the holder's
 * setup block against its view binding.
 */
package com.dorrodor.common.view.components.headerAndSelect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.databinding.SelectItemBinding
import com.dorrodor.utils.SCUtils

class SelectDialogAdapter(
    val onSelection: (Int) -> Unit,
) : ListAdapter<SelectDialogAdapter.SelectItem, SelectDialogAdapter.SelectViewHolder>(diffCallback) {

    companion object {
        /**
         * The getter builds a new callback object on every read; the adapter constructor reads it
         * once.
         */
        val diffCallback: DiffUtil.ItemCallback<SelectItem>
            get() = object : DiffUtil.ItemCallback<SelectItem>() {
                // Two items with the same label count as the same row, so labels should differ
                // within one list.
                override fun areItemsTheSame(oldItem: SelectItem, newItem: SelectItem): Boolean =
                    oldItem.label == newItem.label

                override fun areContentsTheSame(oldItem: SelectItem, newItem: SelectItem): Boolean =
                    oldItem == newItem
            }
    }

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SelectItemBinding.bind(itemView)
        fun setup(applySetup: SelectItemBinding.() -> Unit) {
            binding.applySetup()
        }
    }

    /**
     * A null colorResId means the row has no color swatch.
     */
    data class SelectItem(val label: String, @ColorRes val colorResId: Int?, val isSelected: Boolean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_item, parent, false)
        return SelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        holder.setup {
            val item = getItem(position)
            radioButton.isChecked = item.isSelected
            textView.text = item.label
            val colorResId = item.colorResId
            if (colorResId != null) {
                colorView.setBackgroundColor(
                    SCUtils.getColorFromResID(textView.context, colorResId)
                )
            } else {
                // With no color resource, the swatch takes no space in the row.
                colorView.visibility = View.GONE
            }
            // The listener reports the position this row had when it was bound.
            root.setOnClickListener {
                onSelection(position)
            }
        }
    }
}
