/*
 * Data binding calls these static adapters when a layout sets the matching attribute. Each changes
 * one field of the view's current layout params and sets them back. A view whose params are of
 * another type, or absent, is left unchanged.
 */
package com.dorrodor.common.bindingadapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter

/**
 * Layout attributes that the bindings set from their view models.
 */
object BindingAdapters {

    @BindingAdapter("layout_marginStartValue")
    @JvmStatic
    fun setMarginStartValue(view: View, margin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The float is truncated toward zero, so 12.7 gives a margin of 12.
            it.marginStart = margin.toInt()
            // Setting the params back makes the view lay itself out again.
            view.layoutParams = it
        }
    }

    @BindingAdapter("layout_marginEndValue")
    @JvmStatic
    fun setMarginEndValue(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginEnd = margin
            view.layoutParams = it
        }
    }

    @BindingAdapter("layout_weight")
    @JvmStatic
    fun setLayoutWeight(view: View, weight: Float) {
        (view.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = weight
            view.layoutParams = it
        }
    }
}
