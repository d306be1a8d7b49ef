/*
 * Serves the right drawer's rows from a header list and a map from each header to its children.
 * Before binding, each group row sets its view model's expand state from the list's isExpanded;
 * child rows bind the child view model. Positions double as ids.
 */
package com.dorrodor.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorrodor.R
import com.dorrodor.databinding.MenuItemChildRightBinding
import com.dorrodor.databinding.MenuItemGroupRightBinding
import com.dorrodor.menu.AnimatedExpandableListView
import com.dorrodor.menu.viewmodel.SCMenuItemRightViewModel

/**
 * The right drawer's groups and children. A group with children starts collapsed; [callback] is
 * the screen's expand-or-collapse of a group.
 */
class ExpandableListAdapterRight(
    private val context: Context,
    private val listDataHeader: List<SCMenuItemRightViewModel>,
    private val listDataChild: LinkedHashMap<SCMenuItemRightViewModel, List<SCMenuItemRightViewModel>?>,
    private val callback: (groupPosition: Int, closeAll: Boolean) -> Boolean
) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    /**
     * Throws for a header with no child list. The count below gives 0 for such a header, so the
     * list never asks it for a child.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): SCMenuItemRightViewModel =
        listDataChild[listDataHeader[groupPosition]]!![childPosition]

    override fun getGroup(groupPosition: Int): SCMenuItemRightViewModel = listDataHeader[groupPosition]

    override fun getGroupCount() = listDataHeader.size

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call; convertView is not reused.
        val binding = DataBindingUtil.inflate<MenuItemGroupRightBinding>(
            LayoutInflater.from(context), R.layout.menu_item_group_right, parent, false
        )
        val groupItem = getGroup(groupPosition)
        // A group without children gets null rather than false, so its row can be told apart from
        // a collapsed group.
        groupItem.expand = if (groupItem.hasChildren) isExpanded else null
        binding.viewModel = groupItem
        return binding.root
    }

    override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<MenuItemChildRightBinding>(
            LayoutInflater.from(context), R.layout.menu_item_child_right, parent, false
        )
        binding.viewModel = getChild(groupPosition, childPosition)
        return binding.root
    }

    /**
     * A header missing from the map, or mapped to null, has 0 children.
     */
    override fun getRealChildrenCount(groupPosition: Int): Int = listDataChild[listDataHeader[groupPosition]]?.size ?: 0

    /**
     * Ids are the positions; for example, the third child of any group has id 2.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
