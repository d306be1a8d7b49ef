/*
 * Holds the user's roles that belong to an organization, records which one is picked, and asks the
 * organization service to import data for it. loadUser fills the roles from the remote profile, or
 * from the stored settings user if that call fails, then runs the completion. setOrganization and
 * getOrganizationSelectedIndex translate between list positions and organization ids. save only
 * reaches the service once a pick exists, which canSave reports. Roles must be loaded before
 * setOrganization, since it indexes into that list.
 */
package com.dorrodor.settings.view.import_data_organization

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

class ImportDataOrganizationViewModel(private val settings: Settings): BaseObservable() {

    private var selectedOrganization: String? = null

    private val mutableRoles = mutableListOf<UserRole>()
    val roles: List<UserRole>
        get() = mutableRoles

    private val userService = JWServicesFactory.userService
    private val organizationService = JWServicesFactory.AccessAutomation.organizationService

    fun loadUser(completion: () -> Unit) {
        handleCall(
            call = userService.getUserProfile(false),
            onSuccess = {
                manageUser(it.item.toUser())
                completion()
            },
            onError = {
                manageUser(settings.user)
                completion()
            }
        )
    }

    fun save(completion: (success: Boolean, throwable: Throwable?) -> Unit) {
        // With no pick, completion gets (false, null), so callers can tell a missing selection
        // from a service failure, which carries its throwable.
        selectedOrganization?.also { organizationId ->
            handleCall(
                call = organizationService.importData(organizationId),
                onSuccess = { completion(true, null) },
                onError = { throwable -> completion(false, throwable) }
            )
        } ?: run {
            completion(false, null)
        }
    }

    /**
     * Null when nothing is picked; -1 when the picked id is no longer among the roles after a
     * reload.
     */
    fun getOrganizationSelectedIndex(): Int? =
        selectedOrganization?.let { organizationId ->
            mutableRoles.indexOfFirst { it.organizationId == organizationId }
        }

    fun setOrganization(position: Int) {
        selectedOrganization = mutableRoles[position].organizationId
    }

    /**
     * Replaces rather than appends, so repeated loads never duplicate roles. Roles without an
     * organizationId are dropped, and a null user leaves the list empty.
     */
    private fun manageUser(user: User?) {
        mutableRoles.clear()
        mutableRoles.addAll(
            user?.roles?.filter { it.organizationId != null }.orEmpty()
        )
    }

    fun canSave(): Boolean =
        selectedOrganization != null

}
