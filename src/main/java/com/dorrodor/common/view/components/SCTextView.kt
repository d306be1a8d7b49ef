/*
 * The shared attributes are applied in init (localizedTextId, then font type, regular by default),
 * so a text found through localizedTextId replaces the layout's text. setLocalizedText swaps the
 * text by resource id later; underline adds its flag and keeps the other paint flags.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivemex.common.utils.JWLocalizer

/**
 * A text view with the app's font and, when set, a localized text.
 */
open class SCTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), FontStyleConstants {
    init {
        applyLocalizerAndFont(attrs, defStyleAttr)
    }

    fun setLocalizedText(labelResId: Int) {
        text = JWLocalizer.get(labelResId, context)
    }

    fun underline() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
