/*
 * Draws a divider drawable over a RecyclerView below each visible row, with optional lines above
 * the first row and below the last. The divider and its height are fixed at construction, and
 * onDrawOver places them within the list's horizontal padding.
 */
package com.dorrodor.settings.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.utils.SCColor

/**
 * A line between the rows of a list, and optionally above the first and below the last.
 */
class DividerItemDecoration(
    context: Context?,
    divider: Drawable?,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = divider ?: ColorDrawable(SCColor.scGreyLightest.get())
    /**
     * Uses the divider's own height when it is positive. Otherwise it uses one dp rounded down to
     * whole pixels with a minimum of 1, so a density of 2.75 gives 2 px.
     */
    private val height = divider?.intrinsicHeight?.takeIf { it > 0 }
        ?: ((context?.resources ?: Resources.getSystem()).displayMetrics.density.toInt().coerceAtLeast(1))

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0 && showFirstDivider) {
                divider.setBounds(left, child.top - height, right, child.top)
                divider.draw(canvas)
            }
            // With 5 items only position 4 counts as last, and it gets its bottom line only when
            // showLastDivider is set.
            val last = position == (parent.adapter?.itemCount ?: 0) - 1
            if (!last || showLastDivider) {
                divider.setBounds(left, child.bottom, right, child.bottom + height)
                divider.draw(canvas)
            }
        }
    }
}
