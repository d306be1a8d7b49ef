package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import com.dorrodor.R
import com.dorrodor.utils.SCColor

/**
 * A borderless text button, in the primary colour and the bold font, with a localized label.
 */
class FlatButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.borderlessButtonStyle
) : SCAppCompatButton(context!!, attrs, defStyleAttr), FontStyleConstants {
    init {
        applyLocalizerAndFont(attrs, defStyleAttr, defaultFontType = 4, uppercase = true)
        if (!isInEditMode) setTextColor(SCColor.scPrimary.get())
    }
}
