package com.dorrodor.common.view.components

import android.util.AttributeSet
import android.widget.TextView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R

/**
 * Applies the attributes the app's text views share: the localized text (localizedTextId) and the
 * white-label font of the given weight (font type: 1 light, 2 regular, 3 semibold, 4 bold).
 */
internal fun TextView.applyLocalizerAndFont(attrs: AttributeSet?, defStyleAttr: Int, defaultFontType: Int = 2, uppercase: Boolean = false) {
    val localizer = context.obtainStyledAttributes(attrs, R.styleable.localizer)
    val textId = localizer.getResourceId(R.styleable.localizer_localizedTextId, 0)
    localizer.recycle()
    if (textId != 0) JWLocalizer.get(textId, context)?.let { text = if (uppercase) it.uppercase() else it }
    val font = context.theme.obtainStyledAttributes(attrs, R.styleable.font, defStyleAttr, 0)
    val type = font.getString(R.styleable.font_type)?.toIntOrNull() ?: defaultFontType
    font.recycle()
    if (isInEditMode) return
    val typeface = when (type) {
        4 -> WLFonts.Type.bold.getTypeface()
        3 -> WLFonts.Type.semibold.getTypeface()
        1 -> WLFonts.Type.light.getTypeface()
        else -> WLFonts.Type.regular.getTypeface()
    }
    typeface?.let { this.typeface = it }
}
