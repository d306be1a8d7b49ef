/*
 * Keeps a paged, searchable list of an organization's installers and the set of user ids the user
 * has ticked among them. Typed queries are debounced on the main looper and then reload page 1,
 * while loadNextPage asks for the following page. Each request is stamped with a generation
 * number, and only the newest one may update the list and call the listener. Users from every
 * loaded page go into a cache keyed by userId, and the current selection is read from that cache.
 * The organization id should be set through setup before the first load.
 */
package com.dorrodor.calendar.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.handleCall

class SearchMultipleInstallersViewModel : BaseObservable() {

    companion object {
        /**
         * Page length sent with every request. A response shorter than this marks the last page: 4
         * items means last, while 10 means more may follow.
         */
        const val pageSize: Int = 10
    }

    private val organizationService = JWServicesFactory.AccessAutomation.organizationService

    /**
     * One-based. reload resets it to 1 and loadNextPage increments it before requesting.
     */
    private var pageIndex = 1
    private var isLastPage = false
    private var organizationId = ""

    private val searchQueryHandler = Handler(Looper.getMainLooper())

    private var isLoading = false

    /**
     * Incremented by every loadPage. Callbacks compare their captured value with it, so responses
     * from superseded requests are ignored.
     */
    private var requestGeneration = 0

    /**
     * Receives the whole accumulated list after the current request succeeds or fails.
     */
    var listener: ((List<User>) -> Unit) = { }

    var installers: List<User> = emptyList()
        private set

    var isSingleSelection: Boolean = false
        private set

    var selectedIds: MutableList<String> = mutableListOf()
        private set

    var forceSelectedIds: List<String> = emptyList()
        private set

    /**
     * Keeps every user seen across pages and queries. Selected users thus stay in
     * selectedInstallers after a new search drops them from installers.
     */
    private val installerCache = mutableMapOf<String, User>()

    val selectedInstallers: List<User>
        get() {
            // Order follows first insertion into the cache, not selection order. Selected ids
            // never loaded in any page are left out.
            return installerCache.filter { selectedIds.contains(it.key) }.map { it.value }
        }

    var currentSearchQuery: String? = null
        private set

    private var initialSelectedIds = emptyList<String>()

    fun setup(organizationId: String) {
        this.organizationId = organizationId
    }

    /**
     * The initial ids are copied, so toggling never alters the caller's list.
     */
    fun setup(initialSelectedIds: List<String>, forceSelectedIds: List<String>, isSingleSelection: Boolean) {
        this.initialSelectedIds = initialSelectedIds
        this.selectedIds = initialSelectedIds.toMutableList()
        this.forceSelectedIds = forceSelectedIds
        this.isSingleSelection = isSingleSelection
    }

    fun notifyChange(user: User, isChecked: Boolean) {
        val id = user.userId

        // Force-selected ids ignore every toggle and can never be unselected.
        if (forceSelectedIds.contains(id)) {
            return
        }

        // Single selection: checking b while [a] is selected gives [b]. Re-checking a selected id
        // leaves the list unchanged.
        if (isSingleSelection) {
            if (isChecked) {
                if (!selectedIds.contains(id)) {
                    selectedIds.clear()
                    selectedIds.add(id!!)
                }
            } else {
                selectedIds.remove(id)
            }
        } else {
            if (isChecked) {
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id!!)
                }
            } else {
                selectedIds.remove(id)
            }
        }
    }

    /**
     * checkLoading defaults to false, so a reload starts even while a page is loading. The older
     * response is then dropped by the generation check.
     */
    fun reload(searchQuery: String?, checkLoading: Boolean = false) {
        pageIndex = 1
        loadPage(searchQuery, checkLoading)
    }

    fun canLoadMore(): Boolean = !isLastPage

    fun loadNextPage(searchQuery: String?) {
        // The page index is only advanced when no request is in flight.
        if (isLoading) {
            return
        }
        pageIndex++
        loadPage(searchQuery, true)
    }

    fun onNewQuery(searchQuery: String?) {
        currentSearchQuery = searchQuery
        // Debounce: only the last query typed within the delay triggers a reload
        searchQueryHandler.removeCallbacksAndMessages(null)
        // With keystrokes 200 ms apart, only the last query reloads, 500 ms after it was typed.
        searchQueryHandler.postDelayed({
            reload(searchQuery)
        }, 500)
    }

    private fun loadPage(searchQuery: String?, checkLoading: Boolean) {
        if (checkLoading && isLoading) {
            return
        }
        isLoading = true
        val generation = ++requestGeneration

        // The last page is detected by a short page. For 20 results in total, page 2 returns a
        // full 10, so page 3 is requested and returns 0 items.
        handleCall(
            call = organizationService.getInstallers(organizationId, null, searchQuery, pageIndex, pageSize),
            onSuccess = {
                if (generation != requestGeneration) {
                    // A stale response leaves isLoading alone, because the newer request still
                    // owns it.
                    return@handleCall
                }
                val installers: List<User> = it.page.items.map { item -> item.toUser() }

                isLastPage = installers.size < pageSize

                loadInstallers(
                    installers,
                    isFirstPage = pageIndex == 1
                )

                isLoading = false
                listener(this.installers)
            },
            onError = {
                if (generation != requestGeneration) {
                    return@handleCall
                }
                isLoading = false
                listener(this.installers)
            }
        )
    }

    /**
     * Page 1 replaces the list and later pages append to it. Users with a null userId are shown
     * but never cached.
     */
    private fun loadInstallers(installers: List<User>, isFirstPage: Boolean) {
        if (isFirstPage) {
            this.installers = installers
        } else {
            this.installers = this.installers + installers
        }

        installers.mapNotNull { item -> item.userId?.let { Pair(it, item) } }.forEach {
            installerCache[it.first] = it.second
        }
    }

}
