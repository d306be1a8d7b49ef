package com.dorrodor.common.view.components

import android.view.MenuItem
import com.dorrodor.SCApplication

/** The same, with the icon taken from the app's resources. */
fun MenuItem.setupIcon(drawableId: Int, isEnabled: Boolean = true, isTransparent: Boolean = false) =
    setupIcon(SCApplication.getStaticInstance(), drawableId, isEnabled, isTransparent)
