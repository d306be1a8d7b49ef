/*
 * Extends ExpandableListView with expand and collapse calls that pass straight to the plain ones.
 * Its adapter base routes child views and child counts to the real methods that subclasses
 * implement.
 */
package com.dorrodor.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

/**
 * The drawer's list of groups and their children. Expanding and collapsing go through
 * [expandGroupWithAnimation] and [collapseGroupWithAnimation].
 */
class AnimatedExpandableListView : ExpandableListView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Returns expandGroup's result, which is false when the group was already expanded.
     */
    fun expandGroupWithAnimation(groupPosition: Int): Boolean = expandGroup(groupPosition)

    /**
     * Likewise returns collapseGroup's result, false when the group was already collapsed.
     */
    fun collapseGroupWithAnimation(groupPosition: Int): Boolean = collapseGroup(groupPosition)

    /**
     * An adapter whose children come from [getRealChildView] and [getRealChildrenCount].
     */
    abstract class AnimatedExpandableListAdapter : BaseExpandableListAdapter() {

        abstract fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View

        abstract fun getRealChildrenCount(groupPosition: Int): Int

        // Child views and counts always come from the real methods, so subclasses override those
        // instead.
        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
            getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        override fun getChildrenCount(groupPosition: Int): Int = getRealChildrenCount(groupPosition)
    }
}
