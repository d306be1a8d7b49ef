/*
 * Turns a list of group view models, plus a map from each group to its children, into rows for an
 * animated expandable list. Group rows are built once per position and cached by tag, so later
 * calls get back the same view. While a group row is first built, the adapter marks a leaf group
 * selected when its activity equals currentActivityClass. For a parent group, it instead reports
 * the group position through callback when a child's activity matches. Child rows are inflated
 * fresh on each call and marked selected the same way. Row positions double as ids.
 */
package com.dorrodor.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorrodor.R
import com.dorrodor.databinding.MenuItemChildBinding
import com.dorrodor.databinding.MenuItemGroupBinding
import com.dorrodor.menu.AnimatedExpandableListView
import com.dorrodor.menu.view.SCMenuActivity
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel

class ExpandableListAdapter(
    private val context: Context,
    private val listDataHeader: List<SCMenuItemLeftViewModel>,
    private val listDataChild: LinkedHashMap<SCMenuItemLeftViewModel, List<SCMenuItemLeftViewModel>>,
    private val currentActivityClass: Class<out SCMenuActivity>,
    private val callback: (groupPosition: Int) -> Unit
) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    /**
     * Group row views already built, each tagged with its group position; getGroupView returns
     * these instead of using convertView.
     */
    private val listRootView = mutableListOf<View>()

    override fun getChild(groupPosition: Int, childPosition: Int): SCMenuItemLeftViewModel {
        // The !! requires every group asked about here to have a list in listDataChild;
        // getRealChildrenCount instead counts a missing list as 0.
        return listDataChild[listDataHeader[groupPosition]]!![childPosition]
    }

    override fun getGroup(groupPosition: Int): SCMenuItemLeftViewModel {
        return listDataHeader[groupPosition]
    }

    override fun getGroupCount() = listDataHeader.size

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A cached row is returned as-is, so the expand and selection setup below, and any
        // callback, run only on the first call for each position.
        var rootView = listRootView.find { it.tag == groupPosition }
        if (rootView != null) return rootView

        val infalInflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<MenuItemGroupBinding>(
                infalInflater,
                R.layout.menu_item_group,
                null,
                false
            )

        val groupItem = getGroup(groupPosition)
        // A leaf group has expand set to null and is selected only when its activity is the
        // current one; a parent group starts with expand false.
        if (!groupItem.hasChildren) {
            groupItem.expand = null
            groupItem.selected = groupItem.activityToStart == currentActivityClass
            groupItem.notifyChange()
        } else {
            groupItem.expand = false
            groupItem.notifyChange()
            // Each child whose activity is the current one calls callback with this group's
            // position, so a group with two matching children calls it twice.
            listDataChild[listDataHeader[groupPosition]]?.map { childItem ->
                if (childItem.activityToStart == currentActivityClass) {
                    callback(groupPosition)
                }
            }
        }
        binding.viewModel = groupItem

        rootView = binding.root
        // The tag lets the find at the top match this view on later calls for the same position.
        rootView.tag = groupPosition
        listRootView.add(rootView)
        return rootView
    }

    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val infalInflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<MenuItemChildBinding>(
                infalInflater,
                R.layout.menu_item_child,
                null,
                false
            )

        val childItem = getChild(groupPosition, childPosition)
        // Child rows are not cached, so selection is recomputed every time one is built.
        childItem.selected = childItem.activityToStart == currentActivityClass
        binding.viewModel = childItem

        return binding.root
    }

    override fun getRealChildrenCount(groupPosition: Int): Int {
        return listDataChild[listDataHeader[groupPosition]]?.size ?: 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
