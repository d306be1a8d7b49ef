/*
 * Sets the white-label regular typeface when the switch is built; in the layout editor, or when no
 * typeface comes back, the theme's font stays.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.brivemex.common.whitelabel.model.style.WLFonts

/**
 * A switch with the app's font.
 */
class SCSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) WLFonts.Type.regular.getTypeface()?.let { typeface = it }
    }
}
