/*
 * Base RecyclerView adapter over a list of T that can show one extra loading footer row after the
 * data. setLoadingMore raises the item count by one, so the last position is typed TYPE_FOOTER,
 * inflated as LoadMoreViewHolder and left unbound. setNewItems swaps in the data and removes the
 * footer. Data rows come from the subclass's onCreateSpecificViewHolder and are filled by
 * ListViewHolder.bind, whose click handler calls the listener's openDetails. onDestroy and
 * onResume detach and reattach that listener.
 */
package com.dorrodor.installer.automationsystems.listview.common.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

abstract class ListAdapter<T>(protected var data: List<T>, listener: ListAdapterListener<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays true until setNewItems clears it, so the footer remains through any number of
     * changeItem calls.
     */
    private var loadingMore = false

    var listener: ListAdapterListener<T>? = listener
        protected set

    val isLoadingMore: Boolean
        get() = loadingMore

    /**
     * A second call adds no second footer because the flag is a boolean, not a count.
     */
    fun setLoadingMore() {
        loadingMore = true
        notifyDataSetChanged()
    }

    open fun setNewItems(data: List<T>) {
        this.data = data
        loadingMore = false
        notifyDataSetChanged()
    }

    open fun changeItem(
        position: Int,
        newItem: T) {
        // Builds a new list with only the entry at position replaced, rather than mutating the
        // existing one.
        this.data = data.mapIndexed { index, _item ->
            if (index == position) newItem else _item
        }.toList()
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        // With the footer on, itemCount is data.size + 1, so only the last position is the footer:
        // with 3 items, position 3 is the footer and positions 0 to 2 are data.
        return if (loadingMore && position >= itemCount - 1)
            TYPE_FOOTER
        else
            TYPE_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) LoadMoreViewHolder(parent)
        else onCreateSpecificViewHolder(parent, viewType)
    }

    abstract fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The footer position equals data.size, so binding it would read past the end of data.
        if (loadingMore && position >= itemCount - 1) return

        // The generic type is erased at runtime, so the check uses a star projection and the cast
        // back to T is unchecked.
        if (viewHolder is ListAdapter<*>.ListViewHolder) {
            @Suppress("UNCHECKED_CAST")
            onBindViewHolder(viewHolder as ListAdapter<T>.ListViewHolder, position)
        }
    }

    fun notifyItemChanged(_item: T) {
        // indexOf matches by equals and finds only the first equal item; an item not in the list
        // triggers no update.
        val index = data.indexOf(_item)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    open fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        viewHolder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size + if (loadingMore) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // Ids follow positions, not item identity, so an item that moves gets a different id.
        return position.toLong()
    }

    fun onDestroy() {
        listener = null
    }

    fun onResume(_listener: ListAdapterListener<T>?) {
        listener = _listener
    }

    class LoadMoreViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
        )

    abstract inner class ListViewHolder(
        parent: ViewGroup,
        layoutId: Int
    ) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        ) {

        open fun bind(_item: T) {
            // The listener is read when the row is clicked, not when it is bound, so clicks after
            // onDestroy do nothing.
            itemView.setOnClickListener {
                listener?.openDetails(_item)
            }
        }
    }

    companion object {
        private const val TYPE_DATA = 1
        private const val TYPE_FOOTER = 0
    }
}
