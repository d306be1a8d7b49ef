/*
 * Loads and deletes the installers of one organization for a paged model list. Each page asks the
 * organization service for 16 installers and maps them to Users, and on page 1 myUser is placed in
 * front of them. On page 1, when a parent view model is set, the organization is first refreshed
 * from the parent, and the request is made only after that. A successful load or delete calls
 * notifyChange after its completion has run, and a failure reports an empty list or false instead.
 */
package com.dorrodor.organization.details.installers

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.OrganizationServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.organization.details.OrganizationDetailsViewModel
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.disposables.Disposable

class InstallerListViewModel(
    var organization: Organization,
    var myUser: User?,
    var parentViewModel: OrganizationDetailsViewModel?,
    listener: ((List<User>) -> Unit)? = null
) : ModelListViewModel<User>(listener) {

    private val organizationService: OrganizationServiceDao = JWServicesFactory.AccessAutomation.organizationService

    override fun loadPage(page: Int, completion: (List<User>) -> Unit) {
        fun getInstallers(): Disposable? {
            // Example: page 1 with myUser set and 16 results gives 17 users, while page 2 gives
            // just the 16. A missing scId is sent as an empty string, and the call is still made.
            return organizationService.getInstallers(
                organization.scId ?: "",
                null,
                null,
                page,
                16
            )
                .handleCall({ result ->
                    // The current user is listed ahead of the organization's installers.
                    var installers = listOf(
                        myUser
                    ).filter { page == 1 } + result.page.items.map { user -> user.toUser() }
                    // This drops a null myUser, leaving only the fetched installers. myUser is
                    // prepended on the first page only. On failure the caller gets an
                    // empty list.
                    completion(installers.filterNotNull())
                    notifyChange()
                }) { error ->
                    completion(listOf())
                }
        }
        // The property is copied into a local val so that the null check smart-casts. A var
        // property could change between the check and its use.
        val parentViewModel = this.parentViewModel
        if (page == 1 && parentViewModel != null) {
            parentViewModel.getItem {
                // The organization must be replaced before getInstallers runs, because that
                // function reads organization.scId when it builds the request.
                organization = parentViewModel.item
                getInstallers()
            }
        } else {
            getInstallers()
        }
    }

    override fun createNew(): User {
        return User()
    }

    override fun deleteItem(item: User, completion: (Boolean, Throwable?) -> Unit) {
        // Missing ids are sent as empty strings. Success reports (true, null), failure reports
        // (false, error), and only success calls notifyChange.
        organizationService.deleteInstaller(organization.scId ?: "", item.userId ?: "")
            .handleCall({ result ->
                completion(true, null)
                notifyChange()
            }) {
                completion(false, it)
            }
    }

    /**
     * Fetches the signed-in user's profile apart from the list. Any failure passes null, so
     * callers must handle a missing user.
     */
    fun updateUser(completion: (User?) -> Unit) {
        JWServicesFactory.userService.getUserProfile().handleCall({ result ->
            completion(result.item.toUser())
        }, {
            completion(null)
        })
    }

    override var noItemsImage: Int = R.drawable.ic_mn_users
    override var noItemsTitle: Int = R.string.installers_noItems_title
    override var noItemsDetails: Int = 0

    override val deleteItemMessage: Int = R.string.common_label_REMOVE_ORGANIZATION_INSTALLER_MESSAGE
}
