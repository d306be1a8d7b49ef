/*
 * Backs the add-installer screen through data binding. Picking a search result starts a membership
 * lookup, and its outcome sets the selected user and the in-organization flag, then refreshes the
 * bound name and error fields. The admin and data-access toggles write two private flags that
 * together produce enterpriseDataValue. addUser then sends the chosen email with those flags to
 * the organization service.
 */
package com.dorrodor.organization.details.installers.add_installer

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.OrganizationServiceDao
import com.dorrodor.BR
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

class AddInstallerViewModel(
    val organizationId: String
): BaseObservable() {
    private val organizationService: OrganizationServiceDao = JWServicesFactory.AccessAutomation.organizationService
    /**
     * Data-access choice made by the user; it only counts while installerAdmin is false.
     */
    private var enterpriseDataVisible = false
    private var installerAdmin = false
    var user: User? = null
    var isInstallerInOurEnterprise: Boolean? = null

    // Raw data binding field ids
    val onClientSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // Clearing the selection resets both fields together, so the name and error views go
            // back to empty.
            if (selectedItem == null) {
                this@AddInstallerViewModel.user = null
                this@AddInstallerViewModel.isInstallerInOurEnterprise = null

                this@AddInstallerViewModel.notifyPropertyChanged(BR.fullNameUser)
                this@AddInstallerViewModel.notifyPropertyChanged(BR.canShowFullName)
                this@AddInstallerViewModel.notifyPropertyChanged(BR.installerInEnterpriseError)
            } else {
                // The cast relies on selected items being User objects, which is what getUser maps
                // its search results to.
                this@AddInstallerViewModel.loadInstallerData(selectedItem as User) { isInOurEnterprise, _ ->
                    this@AddInstallerViewModel.user = selectedItem
                    this@AddInstallerViewModel.isInstallerInOurEnterprise = isInOurEnterprise
                    this@AddInstallerViewModel.notifyPropertyChanged(BR.fullNameUser)
                    this@AddInstallerViewModel.notifyPropertyChanged(BR.canShowFullName)
                    this@AddInstallerViewModel.notifyPropertyChanged(BR.installerInEnterpriseError)
                }
            }
        }
    }

    @get:Bindable
    val fullNameUser: String get() = user?.fullName.orEmpty()

    @get:Bindable
    val canShowFullName get() = fullNameUser.isNotEmpty()

    fun getCanAddAsAdmin(context: Context): Boolean {
        val user = Settings.get(context).user
        // Picks the signed-in user's role for this organization; a missing user or no matching
        // role gives false.
        val userRole = user?.roles?.firstOrNull { it.organizationId == organizationId }

        return userRole?.isOrganizationOwner ?: false
    }

    @Bindable
    fun getInstallerInEnterpriseError(): Boolean {
        // Yields true only when the lookup reported the installer as already in the organization;
        // null and false both give false.
        return isInstallerInOurEnterprise ?: false == true
    }

    fun setIsAdmin(isAdmin: Boolean) {
        installerAdmin = isAdmin
        // Toggling admin changes the forced data-access value and the switch state, so their
        // bindings are refreshed too.
        notifyPropertyChanged(BR.isAdminValue)
        notifyPropertyChanged(BR.enterpriseDataValue)
        notifyPropertyChanged(BR.canSeeEnterpriseData)
        notifyPropertyChanged(BR.enterpriseDataVisibilitySwitchEnabled)
    }

    fun setCanSeeEnterpriseData(canSeeEnterpriseData: Boolean) {
        enterpriseDataVisible = canSeeEnterpriseData
        notifyPropertyChanged(BR.enterpriseDataValue)
    }

    fun getUser(query: String, pageSize: Int, completion: (List<SCGenericModel>) -> Unit) {
        handleCall(
            organizationService.searchInstallers(query, null, 1, pageSize),
            onSuccess = { result -> completion(result.page.items.map { it.toUser() }) },
            onError = { completion(listOf()) }
        )
    }

    @get:Bindable
    val isValid: Boolean get() =
        user != null && isInstallerInOurEnterprise == false

    fun addUser(completion: (Boolean?, Throwable?) -> Unit) {
        if (user != null) {
            handleCall(
                organizationService.addInstaller(
                    organizationId = organizationId,
                    email = user!!.email,
                    organizationOwner = installerAdmin,
                    dataAccess = enterpriseDataValue
                ),
                onSuccess = { completion(true, null) },
                onError = { completion(false, it) }
            )
        } else {
            // Without a selected user, the caller gets false and a bare Throwable with no message.
            completion(false, Throwable())
        }
    }

    // region -- Private helper methods
    private fun loadInstallerData(
        selectedItem: User,
        completion: (Boolean?, Throwable?) -> Unit
    ) {
        handleCall(
            organizationService.searchInstallers(selectedItem.email, organizationId, 1, 0),
            onSuccess = { completion(false, null) },
            onError = { error ->
                val jwException = (error as? ResponseException)
                if (jwException?.jwErrorCode == ErrorCode.USER_ALREADY_IN_THIS_ORGANIZATION) {
                    completion(true, error)
                } else {
                    completion(null, error)
                }
            }
        )
    }
    // endregion

    @get:Bindable
    val enterpriseDataValue: Boolean get() {
        // An admin always gets data access: with installerAdmin true and enterpriseDataVisible
        // false, the result is still true.
        return if (installerAdmin) {
            true
        } else {
            enterpriseDataVisible
        }
    }

    /**
     * The JvmName gives the getter the name getIsAdminValue instead of Kotlin's default
     * isAdminValue.
     */
    @get:Bindable
    @get:JvmName("getIsAdminValue")
    val isAdminValue: Boolean get() {
        return installerAdmin
    }

    @get:Bindable
    val isEnterpriseDataVisibilitySwitchEnabled: Boolean get() {
        // The switch is locked while admin is on, because enterpriseDataValue ignores it then.
        return !installerAdmin
    }

}
