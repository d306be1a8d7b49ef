/*
 * The tag keeps a single GradientDrawable with a 12 dp corner radius as its background, with 8 dp
 * padding at the sides and 4 dp above and below. The binding adapters change that shape's fill or
 * outline from an app colour and set it as the background again after each change. A null fill or
 * outline colour becomes 0, which is transparent, while a null text colour leaves the current text
 * colour in place.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.dorrodor.utils.SCColor

/**
 * A label on a rounded tag: a fill and an outline, each of an app colour.
 */
class RoundedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SCTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable().apply {
        cornerRadius = resources.displayMetrics.density * 12
    }

    init {
        background = shape
        val padding = (resources.displayMetrics.density * 8).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    companion object {
        @BindingAdapter("tagBackgroundColor")
        @JvmStatic
        fun setBackgroundColor(view: RoundedTextView, color: SCColor?) {
            view.shape.setColor(color?.get() ?: 0)
            view.background = view.shape
        }

        @BindingAdapter("tagStrokeColor")
        @JvmStatic
        fun setStrokeColor(view: RoundedTextView, color: SCColor?) {
            // The outline is one pixel per dp, rounded down but never under 1: density 2.75 gives
            // 2 px, and density 0.75 gives 1 px.
            view.shape.setStroke((view.resources.displayMetrics.density).toInt().coerceAtLeast(1), color?.get() ?: 0)
            view.background = view.shape
        }

        @BindingAdapter("tagTextColor")
        @JvmStatic
        fun setTextColor(view: RoundedTextView, color: SCColor?) {
            color?.let { view.setTextColor(it.get()) }
        }
    }
}
