/*
 * Backs the settings screen for one installer in one organization: it exposes bindable switch
 * states and sends changed settings to the organization service. Role flags come from the edited
 * user's role in organizationId and the logged user's role in that organization, and the init
 * block fixes isReadOnly from them. Setters refresh dependent bindings and forward each toggle to
 * the Listener. save compares current values with the initial snapshots and sends one request,
 * savePermissionPurchase sends the enabled purchase permissions separately, and every call reports
 * back through a (success, error) completion.
 */
package com.dorrodor.organization.details.installers.organization_installer_settings

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.OrganizationServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.organization.ChangeInstallerPermissionPurchaseRequest
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.BR
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

class OrganizationInstallerSettingsViewModel(val user: User, var loggedUser: User?, val organizationId: String?, val listener: Listener):
    BaseObservable() {

    /**
     * The first role whose organizationId matches is used; if there is none, every role-derived
     * flag below falls back to false.
     */
    var currentRole: UserRole? = user.roles.firstOrNull { it.organizationId == organizationId }
    var isLoggedUserOrganizationOwner: Boolean = false
    var canLoggedUserBuyServices: Boolean = false

    var initialIsAdmin = currentRole?.role == UserRole.Role.installerAdmin
    @Bindable
    var isAdmin : Boolean = initialIsAdmin
    /**
     * Forces the JVM setter name to setIsAdmin instead of the default setAdmin that Kotlin derives
     * for an is-prefixed property.
     */
    @JvmName("setIsAdmin")
    set(value) {
        field = value
        // Refresh the bindings that depend on the admin state
        notifyPropertyChanged(BR.isAdminValue)
        // enterpriseDataValue depends on isAdmin, because admins always report true there.
        notifyPropertyChanged(BR.enterpriseDataValue)
        notifyPropertyChanged(BR.canSeeEnterpriseData)
        notifyPropertyChanged(BR.enterpriseDataVisibilitySwitchEnabled)
        notifyPropertyChanged(BR.managePermissionContainerVisible)
        notifyPropertyChanged(BR.buyPermissionContainerVisible)
        notifyPropertyChanged(BR.transferOwnershipVisible)

        listener.onSetIsAdmin(value)
    }
    var isOrganizationOwner: Boolean = currentRole?.isOrganizationOwner ?: false
    var initialCanSeeEnterpriseData = currentRole?.isAllowedToSeeAutomations ?: false

    @Bindable
    var canSeeEnterpriseData = initialCanSeeEnterpriseData
    set(value) {
        field = value
        notifyPropertyChanged(BR.enterpriseDataValue)
        listener.onCanSeeEnterpriseData(value)
    }

    @Bindable
    var manageServices: Boolean = currentRole?.canManageServices ?: false
    set(value) {
        field = value
        notifyPropertyChanged(BR.manageServices)
        listener.onSetManageServices(value)
    }
    @Bindable
    var buyServices: Boolean = currentRole?.canBuyServices ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.buyServices)
            listener.onSetBuyServices(value)
        }

    /**
     * These snapshots are taken at construction, before any setter runs, so
     * somePermissionPurchaseChange can detect edits against them.
     */
    var originalManageServices: Boolean = manageServices
    var originalBuyServices : Boolean = buyServices

    @Bindable
    fun isPermissionsContainerVisible() = isManagePermissionContainerVisible() || isBuyPermissionContainerVisible()
    @Bindable
    fun isManagePermissionContainerVisible() = AvailableFeaturesChecker.isBusinessModelAvailable()
    @Bindable
    fun isBuyPermissionContainerVisible() = AvailableFeaturesChecker.isBusinessModelAvailable()

    val isReadOnly: Boolean

    init {
        val role = this.loggedUser?.roles?.firstOrNull { it.organizationId == organizationId }
        this.isLoggedUserOrganizationOwner = role?.isOrganizationOwner ?: false
        this.canLoggedUserBuyServices = role?.canBuyServices ?: false

        // Read-only when users edit themselves or the logged user's role satisfies
        // isOrganizationInstallerNotAdmin. Otherwise only a non-owner editing an admin is locked
        // out: an owner editing an admin gets false, and a non-owner editing a non-admin also gets
        // false. With a null loggedUser and a null user.userId, the equality holds and the screen
        // is read-only.
        isReadOnly = if (loggedUser?.userId == user.userId ||
            (role != null && role.isOrganizationInstallerNotAdmin())) {
            true
        } else {
            (!isLoggedUserOrganizationOwner) && isAdmin
        }
    }

    private val organizationService: OrganizationServiceDao = JWServicesFactory.AccessAutomation.organizationService
    private val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService

    fun savePermissionPurchase(completion: (Boolean, Throwable?) -> Unit ){

        // Only entries whose flag is true survive the filter. For example, buy=true and
        // manage=false sends ["BUY_ORGANIZATION_SERVICES"], and both false sends an empty list.
        val map = mapOf(
            Pair("BUY_ORGANIZATION_SERVICES", this.buyServices),
            Pair("MANAGE_ORGANIZATION_SERVICES", this.manageServices)
        )
        val change = ChangeInstallerPermissionPurchaseRequest(map.filter {
            it.value
        }.keys.toList())

        // A null organizationId is sent as an empty string, and a null user.userId throws before
        // any request is made.
        organizationService.changeInstallerPermissionPurchase(organizationId ?: "", user.userId!!, change).handleCall ({
            completion(true, null)
        }, {
            completion(false, it)
        })
    }

    interface Listener {
        fun onTransferOwnerShip()
        fun onCanSeeEnterpriseData(enable: Boolean)
        fun onSetManageServices(enable: Boolean)
        fun onSetBuyServices(enable: Boolean)

        fun onSetIsAdmin(enable: Boolean)
    }

    /**
     * True when either purchase flag differs from its construction-time snapshot.
     */
    fun somePermissionPurchaseChange(): Boolean {
        return (originalBuyServices != this.buyServices || originalManageServices != this.manageServices)
    }

    fun save(isAllowedToSeeAutomations: Boolean?, completion: (Boolean, Throwable?) -> Unit ){
        // Refuses with a generic Throwable so callers always get exactly one completion.
        if (this.isReadOnly) {
            completion(false, Throwable())
            return
        }

        // The lambda parameter shadows the outer completion; save passes the outer one straight
        // through.
        val changeInstallerRole = { completion: (Boolean, Throwable?) -> Unit ->
            if (this.initialIsAdmin != this.isAdmin) {
                val userId = this.user.userId
                if (this.organizationId != null && userId != null) {
                    // Sends the negation of the new admin state together with the caller-supplied
                    // automation visibility.
                    organizationService.changeInstallerRole(this.organizationId, userId, isAdmin.not(), isAllowedToSeeAutomations).handleCall({
                        completion(true, null)
                    }, {
                        completion(false, it)
                    })
                } else {
                    completion(false, Throwable())
                }
            } else {
                completion(true, null)
            }
        }

        val changeVisibility = { completion: (Boolean, Throwable?) -> Unit ->
            if (this.initialCanSeeEnterpriseData != canSeeEnterpriseData) {
                val userId = this.user.userId
                if (this.organizationId != null && userId != null) {
                    organizationService.makeAllSitesAndAutomationsVisible(this.organizationId, userId, this.canSeeEnterpriseData).handleCall({
                        completion(true, null)
                    }, {
                        completion(false, it)
                    })
                } else {
                    completion(false, Throwable())
                }
            } else {
                completion(true, null)
            }
        }

        // At most one request per save: when the admin state changed, only the role change is
        // sent, and a pending visibility change is not sent in the same call.
        if (this.initialIsAdmin != this.isAdmin) {
            changeInstallerRole(completion)
        } else {
            changeVisibility(completion)
        }
    }

    fun transferOwnerShip(completion: (Boolean, Throwable?) -> Unit ){
        // Uses the same read-only guard as save.
        if (this.isReadOnly) {
            completion(false, Throwable())
            return
        }

        // Like savePermissionPurchase, a null organization id becomes an empty string and a null
        // userId throws.
        organizationService.changeInstallerAdminOwner(organizationId ?: "", user.userId!!).handleCall ({
            completion(true, null)
        }, {
            completion(false, it)
        })
    }

    fun deletePurchaseInfo(completion: (Boolean, Throwable?) -> Unit) {
        // No organization or user id is passed, and this call is not gated by isReadOnly.
        businessModelService.deleteOrganizationPurchaseInfo().handleCall ({
            completion(true, null)
        }, {
            completion(false, it)
        })
    }

    fun updateUser(completion: (User?) -> Unit) {
        JWServicesFactory.userService.getUserProfile().handleCall ({
            // The response item is cast to UserDTO and mapped to a User; on failure the callback
            // receives null instead of an error.
            completion((it.item as UserDTO).toUser())
        }, {
            completion(null)
        })
    }

    val onClickTransferOwnerShip = View.OnClickListener {
        listener.onTransferOwnerShip()
    }

    @Bindable
    fun getEnterpriseDataValue(): Boolean {
        // Admins always show enterprise data as on, whatever canSeeEnterpriseData holds.
        return if (isAdmin) {
            true
        } else {
            canSeeEnterpriseData
        }
    }

    @Bindable
    fun getIsAdminValue(): Boolean {
        return this.isAdmin
    }

    @Bindable
    fun isAdminSwitchEnabled(): Boolean {
        // Only an organization owner may toggle another installer's admin state.
        return isLoggedUserOrganizationOwner
    }

    @Bindable
    fun isAdminSwitchVisible(): Boolean {
        return true
    }

    @Bindable
    fun isManageServiceSwitchEnabled(): Boolean {
        // Disabled for admins and in read-only mode, the same rule the enterprise data switch
        // uses.
        return !isReadOnly && !isAdmin
    }

    @Bindable
    fun isBuyServiceSwitchEnabled(): Boolean {
        // Depends on the logged user's own buy right rather than the edited user's role.
        return !isReadOnly && canLoggedUserBuyServices
    }

    @Bindable
    fun isEnterpriseDataVisibilitySwitchEnabled(): Boolean {
        return !isReadOnly && !isAdmin
    }

    @Bindable
    fun isTransferOwnershipVisible(): Boolean {
        // Shown only when the screen is editable, the edited user is an admin who is not yet
        // owner, and the logged user is the owner.
        return if (isReadOnly) {
            false
        } else {
            !isOrganizationOwner && isAdmin && isLoggedUserOrganizationOwner
        }
    }
}
