package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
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
    private var labelFollowsFill = false

    init {
        applyLocalizerAndFont(attrs, defStyleAttr, defaultFontType = 4, uppercase = true)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RaisedButton, defStyleAttr, 0)
        val defaultBackground = if (isInEditMode) 0 else SCColor.scPrimary.get()
        val fill = a.getColor(R.styleable.RaisedButton_buttonBackgroundColor, defaultBackground)
        background = GradientDrawable().apply {
            setColor(fill)
            cornerRadius = a.getDimension(R.styleable.RaisedButton_buttonCornerRadius, resources.displayMetrics.density * 4)
        }
        labelFollowsFill = !a.hasValue(R.styleable.RaisedButton_buttonTextColor)
        if (labelFollowsFill) {
            labelFor(fill)
        } else {
            setTextColor(a.getColorStateList(R.styleable.RaisedButton_buttonTextColor))
        }
        if (a.hasValue(R.styleable.RaisedButton_buttonTextSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.RaisedButton_buttonTextSize, 0).toFloat())
        }
        a.recycle()
    }

    /** A button whose layout gives no label colour, which code fills with a colour (a list's row), keeps a label that reads on it. */
    override fun setBackgroundColor(color: Int) {
        val current = background
        if (current is GradientDrawable) current.setColor(color) else super.setBackgroundColor(color)
        if (labelFollowsFill) labelFor(color)
    }

    /** A light label on a dark fill, a dark one on a light fill: the one that reads better. */
    private fun labelFor(fill: Int) {
        val opaque = fill or Color.BLACK
        val (light, dark) = listOf(R.color.raised_button_text_colors, R.color.raised_button_text_colors_inversed).map { ContextCompat.getColorStateList(context, it)!! }
        setTextColor(if (ColorUtils.calculateContrast(light.defaultColor, opaque) > ColorUtils.calculateContrast(dark.defaultColor, opaque)) light else dark)
    }

    fun underline() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
