/*
 * Drives sequential page loading. load resets state and requests page 1. Each loaded page is
 * appended and triggers the next request until a page comes back shorter than pageSize, and
 * completion then gets the accumulated items with isLoading false. An error reports an empty list,
 * isLoading true and the throwable, and no further page is requested.
 */
package com.dorrodor.utils

abstract class Paginator<I: Any>(
    private val completion: (List<I>, isLoading: Boolean, Throwable?) -> Unit
) {
    internal var page: Int = 0
    open val pageSize: Int = 16
    internal val items = mutableListOf<I>()

    /**
     * Items are cleared here, so a second load starts from empty results.
     */
    fun load() {
        page = 0
        items.clear()
        loadNextPage()
    }

    internal fun loadNextPage() {
        loadPage(
            ++page,
            pageSize,
            onPageLoaded = ::onPageLoaded,
            onErrorLoadingPage = ::onErrorLoadingPage
        )
    }

    abstract fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<I>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit)

    open fun onPageLoaded(pageItems: List<I>) {
        items.addAll(pageItems)
        // With pageSize 16, pages of 16, 16 and 5 items make three requests and 37 items. An exact
        // total of 32 needs a fourth, empty page to end.
        if (pageItems.size < pageSize) {
            onLoadCompleted()
        } else {
            loadNextPage()
        }
    }

    open fun onErrorLoadingPage(throwable: Throwable?) {
        completion(emptyList(), true, throwable)
    }

    open fun onLoadCompleted() = completion(items, false, null)
}
