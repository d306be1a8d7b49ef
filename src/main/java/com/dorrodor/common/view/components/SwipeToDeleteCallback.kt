/*
 * SwipeToDeleteCallback is a RecyclerView swipe handler that allows left swipes only and never
 * allows drag moves. Subclasses decide what a finished swipe does. An optional per-position
 * predicate routes swipes on disabled rows to `handleDisabledSwipe` instead of `handleSwipe`.
 * While a row is swiped, it paints a colored background and an uppercase label, both taken from
 * the row's `RightSwipeAction`. The row's travel is capped at the label width plus padding on both
 * sides.
 */
package com.dorrodor.common.view.components

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.utils.SCColor

abstract class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    var getModelForPosition: ((Int) -> RightSwipeAction)? = null
    var isDisabledForPosition: ((Int) -> Boolean)? = null
        /**
         * The setter gets a different JVM name so it does not clash with the explicit
         * `setDisabledForPosition` method below.
         */
        @JvmName("assignDisabledForPosition") set

    fun setDisabledForPosition(isDisabledForPosition: ((Int) -> Boolean)?) {
        this.isDisabledForPosition = isDisabledForPosition
    }

    abstract fun handleDisabledSwipe(viewHolder: RecyclerView.ViewHolder)
    abstract fun handleSwipe(viewHolder: RecyclerView.ViewHolder)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false rejects every drag-to-reorder move.
        return false
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        // The predicate is checked again at swipe end, so a row that became disabled mid-swipe
        // still goes to `handleDisabledSwipe`.
        if (isDisabled(viewHolder)) {
            handleDisabledSwipe(viewHolder)
        } else {
            handleSwipe(viewHolder)
        }
    }

    /**
     * With no predicate set, every row is treated as enabled.
     */
    private fun isDisabled(viewHolder: RecyclerView.ViewHolder): Boolean =
        isDisabledForPosition?.invoke(viewHolder.absoluteAdapterPosition) ?: false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Rows without an adapter position, and disabled rows, get no background or label. Because
        // `super.onChildDraw` is also skipped, they are not translated either.
        if (viewHolder.absoluteAdapterPosition < 0 || isDisabled(viewHolder)) return

        // Falls back to DELETE when no per-position model lookup is set.
        val action = getModelForPosition?.invoke(viewHolder.absoluteAdapterPosition) ?: RightSwipeAction.DELETE

        val itemView = viewHolder.itemView

        // Measure the label with the same TextPaint that is used for drawing it.
        val paint = TextPaint().apply {
            isAntiAlias = true
            textSize = recyclerView.context.resources.getDimensionPixelSize(R.dimen.scTextSize18).toFloat()
            color = SCColor.scWhite.get()
            typeface = WLFonts.Type.regular.getTypeface()
        }

        val title = JWLocalizer.get(action.label, recyclerView.context).uppercase()
        val bounds = Rect()
        paint.getTextBounds(title, 0, title.length, bounds)
        val textWidth = bounds.width()
        // Use the text height from the bounds for vertical centering
        val textHeight = bounds.height()

        // The padding is used both as the label's inset from the right edge and on each side when
        // the swipe distance is capped.
        val padding = recyclerView.resources.getDimensionPixelSize(R.dimen.margin_form_horizontal_small)

        // Constrain the translation so we never swipe more than needed
        val clampedDx = if (dX > -(textWidth + 2 * padding)) dX else -(textWidth + 2 * padding).toFloat()

        val background = ColorDrawable().apply {
            setColor(action.backgroundColor)
            // The background spans from the row's right edge leftward by the clamped distance, so
            // it grows with the swipe.
            setBounds(
                itemView.right + clampedDx.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        }

        background.draw(c)

        // Centers the text box vertically and puts the baseline at its bottom. For example, with
        // top 0, bottom 100 and textHeight 20, the baseline is at 40 + 20 = 60.
        val baselineY = itemView.top + (itemView.bottom - itemView.top - textHeight) / 2 + textHeight
        // The label stays fixed one padding in from the right edge while the background grows over
        // it.
        val underCentredX = itemView.right - textWidth - padding

        c.drawText(title, 0, title.length, underCentredX.toFloat(), baselineY.toFloat(), paint)

        // Passing the clamped value keeps the row moving exactly as far as the painted background.
        super.onChildDraw(c, recyclerView, viewHolder, clampedDx, dY, actionState, isCurrentlyActive)
    }
}
