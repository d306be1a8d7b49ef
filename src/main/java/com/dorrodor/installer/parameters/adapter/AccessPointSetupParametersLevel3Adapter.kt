/*
 * Shows the visible subgroups of a parameter group as selectable rows, sorted by position, with
 * one row marked as selected. Assigning groups filters, sorts and submits the list to the
 * ListAdapter. Rows are matched by key and redrawn when their visibility changes. Tapping a row
 * moves the selection, redraws the old and new rows, and passes the tapped group to onSelected.
 */
package com.dorrodor.installer.parameters.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.databinding.AccessPointSetupParameterMenuItemRowLevel3Binding

class AccessPointSetupParametersLevel3Adapter : ListAdapter<AccessPointParameterGroupWithParameters, AccessPointSetupParametersLevel3Adapter.ItemViewHolder>(diffCallback) {
    var groups: List<AccessPointParameterGroupWithParameters> = listOf()
        set(value) {
            // sortedBy puts groups with a null position first.
            field = value.filter(AccessPointParameterGroupWithParameters::visible).sortedBy { it.group?.position }
            submitList(field)
        }
    var onSelected: ((AccessPointParameterGroupWithParameters) -> Unit)? = null
    var boardType: String? = null

    /**
     * Holds an adapter position, not a key, so it keeps pointing at an index after the list
     * changes.
     */
    var selected: Int = 0
        set(value) {
            val old = field
            field = value
            // Both the previous and the new row are refreshed so only one row shows as selected.
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    fun reload() {
        // Self-assignment re-runs the setter's filter, sort and submitList on the current list.
        groups = groups
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.access_point_setup_parameter_menu_item_row_level_3, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(currentList[position])

    override fun getItemCount(): Int = currentList.size

    override fun getItem(position: Int): AccessPointParameterGroupWithParameters = currentList[position]

    inner class ItemViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        private val binding = AccessPointSetupParameterMenuItemRowLevel3Binding.bind(parent)

        fun bind(group: AccessPointParameterGroupWithParameters) {
            binding.isSelected = selected == layoutPosition
            binding.label = group.group?.getDescriptionLabel(itemView.context, boardType)
            binding.root.setOnClickListener {
                // A negative layoutPosition means the holder is not laid out any more, so the
                // click is ignored.
                if (layoutPosition < 0) return@setOnClickListener
                selected = layoutPosition
                onSelected?.invoke(group)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AccessPointParameterGroupWithParameters>() {
            override fun areItemsTheSame(oldItem: AccessPointParameterGroupWithParameters, newItem: AccessPointParameterGroupWithParameters): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: AccessPointParameterGroupWithParameters, newItem: AccessPointParameterGroupWithParameters): Boolean {
                // Only key and visibility are compared, so a changed label under the same key is
                // not redrawn by the diff alone.
                return oldItem.key == newItem.key && oldItem.visible == newItem.visible
            }
        }
    }
}
