package com.dorrodor.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * A settings row that acts as a button (an e-mail address to open).
 */
class ButtonPreference : Preference {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
