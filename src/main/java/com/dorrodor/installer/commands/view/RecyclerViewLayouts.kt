package com.dorrodor.installer.commands.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list inside a scrolling page: it shows all its rows and leaves the scrolling to the
 * page.
 */
fun RecyclerView.applyNonScrollableLinearLayoutManager() {
    isNestedScrollingEnabled = false
    layoutManager = object : LinearLayoutManager(context as Context) {
        override fun canScrollVertically(): Boolean = false
    }
}
