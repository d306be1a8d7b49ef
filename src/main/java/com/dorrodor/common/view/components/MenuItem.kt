@file:JvmName("MenuItemKt")
package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dorrodor.utils.SCColor

private const val DISABLED_ALPHA = 100

private fun contentColor(transparentMode: Boolean) = if (transparentMode) SCColor.scWhite.get() else SCColor.scDarker.get()

/**
 * Shows the icon in the toolbar's colour (white over a picture, in transparent mode), faded when
 * the action is not available.
 */
fun MenuItem.setupIcon(drawable: Drawable?, enabled: Boolean = true, transparentMode: Boolean = false) {
    val icon = drawable?.mutate()?.let { DrawableCompat.wrap(it) }
    icon?.let {
        DrawableCompat.setTint(it, contentColor(transparentMode))
        it.alpha = if (enabled) 255 else DISABLED_ALPHA
    }
    setIcon(icon)
    isEnabled = enabled
}

fun MenuItem.setupIcon(context: Context?, drawableId: Int, isEnabled: Boolean = true, isTransparent: Boolean = false) =
    setupIcon(context?.let { ContextCompat.getDrawable(it, drawableId) }, isEnabled, isTransparent)

/** The title in the primary colour, or faded when the action is not available. */
fun MenuItem.setupStyle(enabled: Boolean = true) {
    val label = SpannableString(title ?: return)
    val color = if (enabled) SCColor.scPrimary.get() else SCColor.scGrey.get()
    label.setSpan(ForegroundColorSpan(color), 0, label.length, 0)
    title = label
    isEnabled = enabled
}

/** The toolbar's overflow icon in the toolbar's colour. */
fun Toolbar.setupOverflowIconStyle(transparentMode: Boolean) {
    overflowIcon?.mutate()?.let {
        DrawableCompat.setTint(it, contentColor(transparentMode))
        overflowIcon = it
    }
}
