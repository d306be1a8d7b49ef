package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dorrodor.R
import com.dorrodor.utils.SCColor

/**
 * A filled button: the primary colour with a light label by default, rounded, bold and localized.
 * The RaisedButton attributes set its colours, corner radius and text size.
 */
class RaisedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : SCAppCompatButton(context, attrs, defStyleAttr), FontStyleConstants {
    init {
        applyLocalizerAndFont(attrs, defStyleAttr, defaultFontType = 4, uppercase = true)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RaisedButton, defStyleAttr, 0)
        val defaultBackground = if (isInEditMode) 0 else SCColor.scPrimary.get()
        background = GradientDrawable().apply {
            setColor(a.getColor(R.styleable.RaisedButton_buttonBackgroundColor, defaultBackground))
            cornerRadius = a.getDimension(R.styleable.RaisedButton_buttonCornerRadius, resources.displayMetrics.density * 4)
        }
        if (a.hasValue(R.styleable.RaisedButton_buttonTextColor)) {
            setTextColor(a.getColorStateList(R.styleable.RaisedButton_buttonTextColor))
        } else {
            setTextColor(ContextCompat.getColorStateList(context, R.color.raised_button_text_colors_inversed))
        }
        if (a.hasValue(R.styleable.RaisedButton_buttonTextSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.RaisedButton_buttonTextSize, 0).toFloat())
        }
        a.recycle()
    }

    fun underline() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
