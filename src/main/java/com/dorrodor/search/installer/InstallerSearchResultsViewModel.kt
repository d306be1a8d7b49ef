/*
 * Runs installer searches against a different backend call for each mode. searchItems is the entry
 * point: it sets loading, picks the no-results message, and calls the service with pageIndex and
 * pageSize. The outcome goes to manageNewInstallersSuccess or manageNewInstallersError, and both
 * load a list and clear loading. For paging, updateItems sets the page and reruns the last query,
 * while isEndReached stops on a short page. Mode also decides how empty queries are handled and
 * whether results are filtered by exact e-mail.
 */
package com.dorrodor.search.installer

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.User
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.search.installer.InstallerSearchResultsViewModel.Mode.SearchAssignablePriorityTechInstallers
import com.dorrodor.search.installer.InstallerSearchResultsViewModel.Mode.SearchInstallers
import com.dorrodor.search.installer.InstallerSearchResultsViewModel.Mode.SearchOrganizationInstallers
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

class InstallerSearchResultsViewModel(
    listener: (List<User>) -> Unit,
    val mode: Mode,
    private val organizationId: String?
) : SearchResultsViewModel<User>(
    when (mode) {
        is SearchInstallers -> R.string.search_installers_emptyQuery_invite_onlyRegistered
        is SearchOrganizationInstallers -> R.string.search_installers_emptyQuery_alias
        is SearchAssignablePriorityTechInstallers -> R.string.search_installers_emptyQuery_priorityTechSupport
    },
    listener
) {

    // This size is sent with every service call and is also the threshold in isEndReached.
    internal override val pageSize = 5

    // This is true for both object modes. For SearchInstallers it is the inverse of
    // withPrivacyRestriction.
    override var loadAllResultsEmptyQuery = when (mode) {
        SearchOrganizationInstallers,
        SearchAssignablePriorityTechInstallers -> true
        is SearchInstallers -> !mode.withPrivacyRestriction
    }

    override fun searchItems(query: String) {
        // A non-empty query always runs. An empty one runs only in
        // SearchAssignablePriorityTechInstallers.
        if (!query.isNullOrEmpty() || canSkipEmptyQueryAndDoCall()) {
            setLoading(true)

            // The message is set before the call, so it matches the result that follows.
            noItemsDetails = when (mode) {
                is SearchInstallers -> R.string.search_installers_invite_noSuggestions
                is SearchOrganizationInstallers -> R.string.search_installers_noSuggestions
                is SearchAssignablePriorityTechInstallers -> R.string.search_installers_noSuggestions
            }

            when (mode) {
                is SearchOrganizationInstallers -> {
                    organizationId?.let {
                        JWServicesFactory.AccessAutomation.organizationService.getInstallers(
                            it,
                            null,
                            query,
                            pageIndex,
                            pageSize
                        ).handleCall(
                            onSuccess = { response ->
                                manageNewInstallersSuccess(query, response.page.items.map { it!!.toUser() })
                            },
                            onError = {
                                manageNewInstallersError(query, it)
                            })
                    } ?: run {
                        // With no organizationId, no call is made. An empty success still clears
                        // loading.
                        manageNewInstallersSuccess(query, emptyList())
                    }
                }
                SearchAssignablePriorityTechInstallers -> {
                    JWServicesFactory.AccessAutomation.businessModelService.getAvailableInstallersForAssignment(
                        SCServiceTypeDTO.PRIORITY_TECH_SUPPORT_ENTERPRISE,
                        query,
                        pageIndex,
                        pageSize
                    ).handleCall(
                        onSuccess = { response ->
                            manageNewInstallersSuccess(query, response.page.items.map { it!!.toUser() })
                        },
                        onError = {
                            manageNewInstallersError(query, it)
                        }
                    )
                }
                is SearchInstallers -> {
                    // An empty query never gets here in this mode. A query that is not a valid
                    // e-mail, such as "jo", gives an empty result with no call.
                    if (SCUtils.isEmailValid(query)) {
                        JWServicesFactory.AccessAutomation.organizationService.searchInstallers(
                            query,
                            null,
                            pageIndex,
                            pageSize
                        ).handleCall(
                            onSuccess = { response ->
                                manageNewInstallersSuccess(query, response.page.items.map { it!!.toUser() })
                            },
                            onError = {
                                manageNewInstallersError(query, it)
                            }
                        )
                    } else {
                        manageNewInstallersSuccess(query, emptyList())
                    }
                }
            }
        } else if (isShowEmptyListForEmptyQuery()) {
            loadItems(emptyList(), query)
            setLoading(false)
        }
    }

    fun isQueryValid(query: String?): Boolean {
        // Null is treated as empty, so it returns false.
        val query = query ?: ""
        return query.length > 2 && SCUtils.isEmailValid(query)
    }

    // The results fragment reads this in onViewCreated to decide on a load without a query.
    fun isSearchOnStart(): Boolean {
        return when (mode) {
            is SearchAssignablePriorityTechInstallers -> true
            is SearchInstallers -> !mode.withPrivacyRestriction
            is SearchOrganizationInstallers -> false
        }
    }

    private fun isShowEmptyListForEmptyQuery() =
        when (mode) {
            is SearchAssignablePriorityTechInstallers,
            is SearchOrganizationInstallers -> true
            is SearchInstallers -> mode.withPrivacyRestriction
        }

    private fun canSkipEmptyQueryAndDoCall(): Boolean {
        return when (mode) {
            // Only the priority tech mode may call the service with an empty query.
            SearchAssignablePriorityTechInstallers -> true
            else -> false
        }
    }

    private fun manageNewInstallersSuccess(query: String, users: List<User>) {
        if (mode.hasPrivacyRestrictions()) {
            // Under privacy restrictions only installers whose e-mail matches the query exactly are shown
            loadItems(users.filter { it.email.equals(query, ignoreCase = true) }, query)
        } else {
            loadItems(users, query)
        }
        setLoading(false)
    }

    private fun manageNewInstallersError(query: String, error: Throwable) {
        // The error is discarded, and the query is handled like a search with no matches.
        loadItems(emptyList(), query)
        setLoading(false)
    }

    override fun updateItems(page: Int) {
        // pageIndex has to be set first, because every service call in searchItems reads it. A
        // null lastQuery becomes empty and then follows the empty-query rules.
        pageIndex = page
        searchItems(lastQuery.orEmpty())
    }

    // A short page ends paging, including an empty one. With pageSize 5, a page of 3 or 0 ends
    // paging, but a page of 5 does not.
    override fun isEndReached(page: Int, newItems: List<User>) = newItems.size < pageSize

    sealed class Mode {
        /**
         * Only SearchInstallers created with true returns true.
         */
        fun hasPrivacyRestrictions() =
            when (this) {
                SearchAssignablePriorityTechInstallers,
                SearchOrganizationInstallers,
                -> false
                is SearchInstallers -> withPrivacyRestriction
            }

        object SearchAssignablePriorityTechInstallers : Mode()
        class SearchInstallers(val withPrivacyRestriction: Boolean) : Mode()
        object SearchOrganizationInstallers : Mode()
    }
}
