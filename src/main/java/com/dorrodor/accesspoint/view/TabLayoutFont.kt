package com.dorrodor.accesspoint.view

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Sets the typeface, and upper case or not, of every tab's title; call it after the tabs are added.
 */
fun TabLayout.applyFont(typeface: Typeface?, allCaps: Boolean = false) {
    for (index in 0 until tabCount) {
        getTabAt(index)?.view?.let { applyFont(it, typeface, allCaps) }
    }
}

internal fun applyFont(view: View, typeface: Typeface?, allCaps: Boolean) {
    when (view) {
        is TextView -> {
            view.typeface = typeface
            view.isAllCaps = allCaps
        }
        is ViewGroup -> for (child in 0 until view.childCount) applyFont(view.getChildAt(child), typeface, allCaps)
    }
}
