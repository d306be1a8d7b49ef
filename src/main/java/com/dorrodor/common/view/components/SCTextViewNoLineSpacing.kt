package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet

/**
 * An SCTextView whose lines sit tight: no extra font padding above and below.
 */
open class SCTextViewNoLineSpacing @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SCTextView(context!!, attrs, defStyleAttr) {
    init {
        includeFontPadding = false
        setLineSpacing(0f, 1f)
    }
}
