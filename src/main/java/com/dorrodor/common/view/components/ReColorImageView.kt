package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.dorrodor.utils.SCColor

/**
 * An image drawn in one colour (the primary one unless told), keeping its shape and alpha.
 */
open class ReColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) setColorFilter(SCColor.scPrimary.get(), PorterDuff.Mode.SRC_ATOP)
    }

    fun setSrcAtopTintColor(color: Int) {
        setSrcAtopTintColor(this, color)
    }

    companion object {
        // The bindings also tint plain image views with it.
        @BindingAdapter("srcAtopTintColor")
        @JvmStatic
        fun setSrcAtopTintColor(view: ImageView, color: Int) {
            view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
