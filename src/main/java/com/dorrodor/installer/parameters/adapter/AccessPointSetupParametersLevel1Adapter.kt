/*
 * Drives a menu of parameter groups, optionally preceded by a quick-start row at position 0.
 * Assigning groups keeps only visible groups, sorts them by group and posts a full refresh to the
 * main looper. One selected position is shared by both row kinds. A click stores the row's
 * position in selected, which redraws the old and new rows, and then fires onQuickStartSelected or
 * onGroupSelected. When the quick-start row is shown, every group row sits one position after its
 * index in groups.
 */
package com.dorrodor.installer.parameters.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.getIconResId
import com.dorrodor.databinding.AccessPointSetupParameterMenuItemRowLevel1Binding
import com.dorrodor.databinding.AccessPointSetupParameterMenuItemRowQuickStartBinding
import com.dorrodor.utils.SCUtils

class AccessPointSetupParametersLevel1Adapter(private val showQuickStartItem: Boolean) : RecyclerView.Adapter<AccessPointSetupParametersLevel1Adapter.ItemViewHolder>() {
    private enum class ViewType {
        QUICK_START,
        GROUP,
    }

    open class ItemViewHolder(@LayoutRes layoutResId: Int, parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false),
    )

    inner class QuickStartViewHolder(parent: ViewGroup) : ItemViewHolder(R.layout.access_point_setup_parameter_menu_item_row_quick_start, parent) {
        private val binding = AccessPointSetupParameterMenuItemRowQuickStartBinding.bind(itemView)

        fun bind() {
            binding.run {
                // The highlight compares adapter positions, so with the quick-start row present,
                // selected == 0 means that row.
                isSelected = this@AccessPointSetupParametersLevel1Adapter.selected == layoutPosition
                root.setOnClickListener {
                    // layoutPosition is negative while the holder is not laid out, so such clicks
                    // are ignored.
                    if (layoutPosition < 0) return@setOnClickListener
                    this@AccessPointSetupParametersLevel1Adapter.selected = layoutPosition
                    this@AccessPointSetupParametersLevel1Adapter.onQuickStartSelected?.invoke()
                }
            }
        }
    }

    inner class GroupViewHolder(parent: ViewGroup) : ItemViewHolder(R.layout.access_point_setup_parameter_menu_item_row_level_1, parent) {
        private val binding = AccessPointSetupParameterMenuItemRowLevel1Binding.bind(itemView)

        fun bind(group: AccessPointParameterGroupWithParameters) {
            binding.run {
                isSelected = this@AccessPointSetupParametersLevel1Adapter.selected == layoutPosition
                // boardType is read at bind time, so changing it only affects labels after rows
                // rebind.
                label = group.group?.getDescriptionLabel(itemView.context, boardType)
                icon = SCUtils.getDrawable(itemView.context, group.group.getIconResId())
                root.setOnClickListener {
                    if (layoutPosition < 0) return@setOnClickListener
                    this@AccessPointSetupParametersLevel1Adapter.selected = layoutPosition
                    this@AccessPointSetupParametersLevel1Adapter.onGroupSelected?.invoke(group)
                }
            }
        }
    }

    var boardType: String? = null
    var groups: List<AccessPointParameterGroupWithParameters> = emptyList()
        set(value) {
            // sortedBy uses the natural ordering of the group value; the refresh runs later on the
            // main thread's queue.
            field = value.filter { it.visible }.sortedBy { it.group }
            handler.post {
                notifyDataSetChanged()
            }
        }

    /**
     * The default selects the first group row: 1 when the quick-start row occupies 0, else 0. The
     * setter notifies both old and new positions so that both redraw their highlight.
     */
    var selected: Int = if (showQuickStartItem) 1 else 0
        set(value) {
            val oldValue = field
            field = value
            notifyItemChanged(oldValue)
            notifyItemChanged(value)
        }

    var onQuickStartSelected: (() -> Unit)? = null
    var onGroupSelected: ((AccessPointParameterGroupWithParameters) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeValue: Int): ItemViewHolder {
        // The view type integer is the ViewType ordinal produced by getItemViewType, mapped back
        // here.
        val viewType = ViewType.values()[viewTypeValue]
        return when (viewType) {
            ViewType.QUICK_START -> QuickStartViewHolder(parent)
            ViewType.GROUP -> GroupViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is QuickStartViewHolder -> holder.bind()
            is GroupViewHolder -> holder.bind(groups[if (showQuickStartItem) position - 1 else position])
        }
    }

    override fun getItemCount(): Int {
        // For example, 4 visible groups plus the quick-start row give 5 rows.
        return groups.size + (if (showQuickStartItem) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = if (position == 0 && showQuickStartItem) {
            ViewType.QUICK_START
        } else {
            ViewType.GROUP
        }
        return viewType.ordinal
    }

    /**
     * Ids equal positions, so they stay the same per row slot rather than per group.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
