/*
 * Asks for the next page when a scroll-state change finds the list unable to scroll further down;
 * reset restarts the count.
 */
package com.dorrodor.installer.automationsystems.listview.common.list.listeners

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    var page = 1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (!recyclerView.canScrollVertically(1 /*down*/)) {
            // Starting from 1, the first call passes 2.
            onLoadMore(++page)
        }
    }

    abstract fun onLoadMore(page: Int)

    fun reset() {
        page = 1
    }
}
