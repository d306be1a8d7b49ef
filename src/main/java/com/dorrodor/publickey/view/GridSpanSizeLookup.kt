package com.dorrodor.publickey.view

import androidx.recyclerview.widget.GridLayoutManager

/**
 * In the tablet's grid of a key's access points, every card takes one column.
 */
class GridSpanSizeLookup(private val dialog: PublicKeyAccessPointDialog) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position < dialog.adapter.itemCount) 1 else dialog.gridSize
}
