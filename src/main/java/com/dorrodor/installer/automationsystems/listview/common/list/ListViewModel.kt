/*
 * Keeps the latest items list and a bindable empty-state visibility. Subclasses fetch data in
 * updateItems and pass it to loadItems, which stores the list, updates emptyCollectionVisibility
 * and then calls listener.
 */
package com.dorrodor.installer.automationsystems.listview.common.list

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR

abstract class ListViewModel<T>(var listener: ((List<T>) -> Unit)?): BaseObservable() {
    abstract var noItemsMessage: Int
    var items: List<T> = emptyList()

    /**
     * By default these filter hooks do nothing; subclasses override the ones they support.
     */
    open fun setFirstFilter(position: Int, value: String){}
    open fun setSecondFilter(position: Int, value: String){}
    open fun setThirdFilter(position: Int, value: String){}
    open fun setFourthFilter(position: Int, value: String){}

    @Bindable
    var emptyCollectionVisibility: Int = View.GONE
        set(value) {
            field = value
            // Notifies data binding so that bound views pick up the new visibility.
            notifyPropertyChanged(BR.emptyCollectionVisibility)
        }

    abstract fun updateItems()

    fun loadItems(newItems: List<T>) {
        items = newItems
        // The empty view is updated before the listener is called, so it already reflects the new
        // list when the listener runs.
        resetEmptyView()
        listener?.invoke(items)
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    private fun resetEmptyView() {
        // An empty list makes the message VISIBLE; any other list hides it with GONE.
        emptyCollectionVisibility = if (isEmpty()) View.VISIBLE else View.GONE
    }
}
