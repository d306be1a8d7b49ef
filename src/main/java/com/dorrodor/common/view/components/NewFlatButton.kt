/*
 * Defines a button that, on every constructor path, sets its text from a localized resource id and
 * its typeface from a numeric font type given in XML, then adds fixed extra line spacing. setup
 * reads two styleables in turn and recycles each TypedArray before moving on; underline can be
 * called afterwards to underline the text.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R

class NewFlatButton : SCAppCompatButton, FontStyleConstants {
    constructor(context: Context) : super(context, null, 0) {
        setup(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        setup(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setup(attrs, defStyleAttr)
    }




    /**
     * attrs is null for buttons created in code; then no localized text is set and the typeface
     * falls back to regular.
     */
    private fun setup(attrs: AttributeSet?, defStyle: Int) {

        // LOAD STUFF FROM ATTRS
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.localizer)
        if (attributes.hasValue(R.styleable.localizer_localizedTextId)) {
            val textId =
                attributes.getResourceId(R.styleable.localizer_localizedTextId, 0)
            // A zero id leaves the existing text unchanged.
            if (textId != 0) setText(
                JWLocalizer.get(
                    textId,
                    context
                )
            )
        }
        attributes.recycle()
        val fontAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.font, defStyle, 0
        )
        val typeKey = if (fontAttributes.hasValue(R.styleable.font_type)) {
            // The type is stored as a string and parsed, so a non-numeric value makes toInt throw
            // NumberFormatException.
            fontAttributes.getString(R.styleable.font_type)?.toInt()
        } else {
            null
        }
        // 1 = light, 2 = regular, 3 = semibold, 4 = bold; anything else falls back to regular
        typeface = when (typeKey) {
            4 -> WLFonts.Type.bold.getTypeface()
            3 -> WLFonts.Type.semibold.getTypeface()
            2 -> WLFonts.Type.regular.getTypeface()
            1 -> WLFonts.Type.light.getTypeface()
            else -> {
                WLFonts.Type.regular.getTypeface()
            }
        }
        fontAttributes.recycle()
        // Adds 30 pixels to each line with a multiplier of 1, so the spacing does not scale with
        // text size.
        val linespacing = 30.0f
        this.setLineSpacing(linespacing,1.0f)
    }

    fun underline() {
        // OR keeps the existing paint flags and only adds underlining, so calling this twice
        // changes nothing.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
