/*
 * Debounces search text and feeds paged results into the list. search() posts a delayed job on the
 * main looper that advances the page counter, records the query and calls the subclass's
 * searchItems. Subclasses report back through loadItems along with the query they served, and
 * results for any query other than the latest are dropped.
 */
package com.dorrodor.search.common.results

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import com.brivemex.sdk.api.common.Page
import com.dorrodor.BR
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.search.address.AddressSearchResultsViewModel
import com.dorrodor.search.common.SearchDialogListener

abstract class SearchResultsViewModel<T>(
    @StringRes val emptyQueryMessage: Int,
    listener: (List<T>) -> Unit
) : PaginatedListViewModel<T>(listener = listener) {

    private val handler = Handler(Looper.getMainLooper())

    var onItemSelected: SearchDialogListener<T>? = null
        @JvmName("assignOnItemSelected") set

    fun setOnItemSelected(listener: SearchDialogListener<T>?) {
        onItemSelected = listener
    }

    internal var pageIndex = 0
    internal var lastQuery: String? = null

    open var minimumChars: Int = 1

    /**
     * Any assignment, true or false, also lowers minimumChars to 0, so every non-blank query
     * starts a search.
     */
    open var loadAllResultsEmptyQuery: Boolean = false
        set(value) {
            field = value
            minimumChars = 0
        }

    init {
        emptyCollectionVisibility = View.GONE
        forceHideFabButton = true
    }

    @Bindable
    override var noItemsDetails: Int = emptyQueryMessage
        set(value) {
            field = value
            notifyPropertyChanged(BR.noItemsDetails)
        }

    @Bindable
    var loading: Boolean = false
        /**
         * The JVM name is changed so this setter does not clash with setLoading; notifyChange
         * refreshes every bound property, not just this one.
         */
        @JvmName("assignLoading") set(value) {
            field = value
            notifyChange()
        }

    // The subclasses set it in three forms: loading = x, isLoading = x and setLoading(x).
    var isLoading: Boolean
        @JvmName("isLoadingValue") get() = loading
        @JvmName("assignIsLoading") set(value) {
            loading = value
        }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun search(query: String) {
        val queryTrimmed = query.trim()
        // A blank query cancels pending searches, restores the empty-query message and loads an
        // empty list for the current page; paging uses the untrimmed text here.
        if (queryTrimmed.isBlank()) {
            handler.removeCallbacksAndMessages(null)
            noItemsDetails = emptyQueryMessage
            loading = false
            managePage(query)
            updateItems(pageIndex)
            if (loadAllResultsEmptyQuery) {
                loadItemsWithoutQuery()
            }
        } else if (queryTrimmed.length >= minimumChars) {
            scheduleSearch(queryTrimmed)
        }
    }

    private fun scheduleSearch(query: String) {
        handler.removeCallbacksAndMessages(null)
        // Each call cancels the pending job, so only text left unchanged for 1 s (3 s for address
        // searches) is searched.
        handler.postDelayed({
            managePage(query)
            lastQuery = query
            searchItems(query)
        }, if (this is AddressSearchResultsViewModel) 3000L else 1000L)
    }

    abstract fun searchItems(query: String)

    fun loadItems(items: List<T>, forQuery: String) {
        if (forQuery == lastQuery) {
            loadItems(pageIndex, items)
        }
    }

    fun <I> loadItems(page: Page<I>?, getItemsFromPage: (Page<I>?) -> List<T>, forQuery: String) {
        loadItems(getItemsFromPage(page), forQuery)
    }

    private fun managePage(forQuery: String) {
        // Example: a first query "ab" moves 0 to 1, repeating "ab" moves to 2, then "abc" resets
        // to 1.
        if (pageIndex == 0 || forQuery == lastQuery) {
            pageIndex++
        } else {
            pageIndex = 1
        }
    }

    fun loadItemsWithoutQuery() {
        // Clearing lastQuery makes managePage treat the empty query as new, resetting to page 1
        // unless the counter is still 0.
        lastQuery = null
        scheduleSearch("")
    }

    fun loadItemsWithLastQuery() {
        scheduleSearch(lastQuery ?: "")
    }

    override fun updateItems(page: Int) {
        loadItems(page, emptyList())
    }

}
