/*
 * Paginated list model whose subclasses load pages, create items and delete items. updateItems
 * routes each page request through loadPage and passes the returned list to the base loadItems.
 * deleteItem by position removes the row locally only after the item-level delete reports success.
 */
package com.dorrodor.installer.automationsystems.listmodel.common.listview

import androidx.databinding.Bindable
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel

abstract class ModelListViewModel<T>(listener: ((List<T>) -> Unit)?) :
    PaginatedListViewModel<T>(null, listener, null) {

    /**
     * Starts at -1, before any position has been set.
     */
    open var currentPosition: Int = -1

    @Bindable
    open val deleteItemMessage: Int = R.string.generic_delete

    @Bindable
    open val retryItemMessage: Int = R.string.common_label_RETRY

    abstract fun loadPage(page: Int, completion: (List<T>) -> Unit)

    override fun updateItems(page: Int) {
        loadPage(page) { response ->
            loadItems(page, response)
        }
    }

    fun deleteItem(position: Int, completion: (Boolean, Throwable?) -> Unit) {
        val item = items.getOrNull(position)

        // A position outside the list fails at once with a bare Throwable, without calling the
        // item-level delete.
        if (item == null) {
            completion(false, Throwable())
            return
        }

        deleteItem(item) { success, throwable ->
            if (success) {
                // The row is removed only on success, and resetEmptyView then refreshes the empty
                // state, for example after deleting the only item.
                items.removeAt(position)
                resetEmptyView()
            }
            completion(success, throwable)
        }
    }

    abstract fun createNew(): T

    abstract fun deleteItem(item: T, completion: (Boolean, Throwable?) -> Unit)
}
