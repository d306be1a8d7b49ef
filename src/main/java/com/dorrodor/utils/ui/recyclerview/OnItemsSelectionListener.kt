package com.dorrodor.utils.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows a selection made by long-pressing a row and dragging over the others.
 */
interface OnItemsSelectionListener {
    /** The rows from the long-pressed one to the one under the finger; droppedSelection left it. */
    fun onViewHoldersSelectionChanged(
        rv: RecyclerView,
        longPressedViewHolder: RecyclerView.ViewHolder?,
        currentViewHolder: RecyclerView.ViewHolder,
        selection: List<RecyclerView.ViewHolder>,
        droppedSelection: List<RecyclerView.ViewHolder>
    )

    /** The finger is lifted: the selection is made. */
    fun onViewHoldersSelectionConfirmed(
        rv: RecyclerView,
        longPressedViewHolder: RecyclerView.ViewHolder?,
        currentSelection: List<RecyclerView.ViewHolder>
    )

    fun onViewHoldersSelectionCanceled()
}
