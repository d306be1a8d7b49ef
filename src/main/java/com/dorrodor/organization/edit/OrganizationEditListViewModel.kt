/*
 * Edits an organization through a model-driven form: it loads the organization as a raw map,
 * fetches the field model for a country, and saves edits by updating an existing organization or
 * creating a new one. The held item's scId picks the path: when it is null, loading returns an
 * empty map and saving creates the organization with default services. After each successful load
 * or save, the held item is replaced with the server's version, so later checks such as the
 * billing-field lock read the latest purchase state. It also refreshes the user profile and
 * switches the session's active role to this organization.
 */
package com.dorrodor.organization.edit

import android.content.Context
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationResponse
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.OrganizationDTO
import com.brivemex.sdk.api.services.authentication.response.LoginResponse
import com.brivemex.sdk.api.services.authentication.response.UserResponse
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.brivemex.sdk.api.services.user.request.ChangeRoleActiveSessionRequest
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toOrganization
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.editmodel.ModelEditItemListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * isTrial and sku are read only when a new organization is created.
 */
class OrganizationEditListViewModel(
        organization: Organization,
        listener: (itemList: List<ModelItem>) -> Unit,
        onFatalError: () -> Unit,
        private val isTrial: Boolean? = null,
        private val sku: String? = null
) : ModelEditItemListViewModel<Organization>(
        organization,
        listener,
        onFatalError
){

    override val itemCountry = countryCodeItem

    /**
     * The completion always gets the raw response map, while the held item is rebuilt separately
     * from that map. An empty map is returned when there is no scId or the call fails.
     */
    override fun loadItem(completion: (itemMap: Map<String, Any?>) -> Unit) {
        if (item.scId == null){
            completion(emptyMap())
            return
        }

        JWServicesFactory.AccessAutomation.organizationService
                .getOrganizationMap(item.scId!!)
                .handleCall({ response ->
                    val responseJSON = Gson().toJson(response.item)
                    // Serializing the generic map back to JSON lets the SDK's null-keeping Gson
                    // parse it into an OrganizationDTO. If that parse yields null, the current
                    // item is kept.
                    val responseDTO = JWService.gsonWithDeserializersWithNulls.fromJson(responseJSON, OrganizationDTO::class.java)
                    val responseItem = responseDTO?.let { it.toOrganization() } ?: item
                    item = responseItem

                    completion(response.item)
                }, {
                    completion(emptyMap())
                })
    }

    /**
     * A null country is sent as an empty string. A failed call reports null instead of a model.
     */
    override fun loadFullModel(country: String?, completion: (modelList: List<ModelItemDTO>?) -> Unit) {
        i18nService
                .getOrganizationModel(country ?: "")
                .handleCall({ response ->
                    completion(response.item)
                }, {
                    completion(null)
                })
    }

    override fun loadCountries(proceed: (List<CountryDTO>) -> Unit, onError: () -> Unit) {
        loadUserSupportedCountries(proceed, onError)
    }

    override fun customizeModel() {
        super.customizeModel()

        // The import checkboxes are added only when creating an organization.
        if (item.scId == null) {
            fullModel.add(organizationImportDataCheckBoxItem)

            if (AvailableFeaturesChecker.isBusinessModelAvailable()){
                fullModel.add(organizationImportBusinessModelDataCheckBoxItem)
            }
        }

        // Billing-related fields cannot be edited while purchasing is enabled or pending
        if (areFieldsLockedForPurchaseEnabled()){
            // Every item's readonly flag is overwritten here, so any field not in the list ends up
            // editable while the lock applies.
            fullModel.forEach { modelItem: ModelItem ->
                modelItem.readonly = listOf("rsa", "countryCode", "address", "emailAddress", "phoneNumber", "pIva", "SDI", "PEC").contains(modelItem.name)
            }
        }
    }

    override fun save(context: Context?, filteredMap: MutableMap<String, Any?>, onSuccess: (item: Organization) -> Unit, onError: (error: Throwable) -> Unit) {
        // The copy keeps the caller's map unchanged. A subsidiary value that is not a
        // LinkedTreeMap becomes null in the copy.
        val filteredMapToSave =  mutableMapOf<String, Any?>()
        filteredMapToSave.putAll(filteredMap)
        // Only the id of the selected subsidiary is sent
        filteredMapToSave["subsidiary"] = (filteredMapToSave["subsidiary"] as? LinkedTreeMap<*,*>)?.get("id")

        if (item.scId != null){
            // scId is already known to be non-null on this branch.
            JWServicesFactory.AccessAutomation.organizationService
                    .saveOrganizations(item.scId ?: "", filteredMapToSave)
                    .handleCall({ response: OrganizationResponse ->
                        item = response.item.toOrganization()
                        onSuccess(item)
                    }, {
                        onError(it)
                    })
        }
        else{
            // New organizations are always created enabled.
            filteredMapToSave["enabled"] = true

            // New organizations get the automation service with management enabled
            val features = ArrayList<Any>()
            features.add(mapOf(
                    "id" to "MANAGEMENT",
                    "value" to true
            ))
            val services = ArrayList<Any>()
            services.add(mapOf(
                    "id" to "AUTOMATION",
                    "value" to "true",
                    "features" to features
            ))
            filteredMapToSave["services"] = services

            // With isTrial null, neither key is sent. With false, only isTrial=false is sent. With
            // true, sku is added only when it is non-null.
            if (isTrial != null){
                filteredMapToSave["isTrial"] = isTrial
                if (isTrial){
                    sku?.let {
                        filteredMapToSave["sku"] = it
                    }
                }
            }

            JWServicesFactory.AccessAutomation.organizationService
                    .createOrganizations(filteredMapToSave)
                    .handleCall({ response: OrganizationResponse ->
                        item = response.item.toOrganization()
                        onSuccess(item)
                    }, {
                        onError(it)
                    })
        }
    }

    /**
     * Unlike changeRoleActiveSession, the fetched profile is not stored in Settings. Failure
     * yields null.
     */
    fun updateUser(completion: (user: User?) -> Unit) {
        JWServicesFactory.userService
                .getUserProfile(false)
                .handleCall({ response: UserResponse ->
                    completion(response.item.toUser())
                }, {
                    completion(null)
                })
    }

    private fun areFieldsLockedForPurchaseEnabled() : Boolean{
        val settings = Settings.get(SCApplication.getStaticInstance().applicationContext)
        val user = settings.user

        // For example, a user with buy rights and purchase state PENDING gets locked fields. A
        // user without buy rights, or any state other than ENABLED or PENDING, gets none.
        return UserRoleStatus.getUserRoleStatus(user).permissions.hasBuyRights && (item.purchaseEnabled == Organization.PurchaseEnabled.ENABLED || item.purchaseEnabled == Organization.PurchaseEnabled.PENDING)
    }

    fun isUnlockFieldsButtonVisible() : Boolean{
        // This needs the business-model feature, locked fields, state exactly ENABLED (PENDING
        // does not qualify), and an owner role. So a PENDING organization never shows the button.
        return if (!AvailableFeaturesChecker.isBusinessModelAvailable()) false else areFieldsLockedForPurchaseEnabled() && item.purchaseEnabled == Organization.PurchaseEnabled.ENABLED && canDisablePurchaseEnabled()
    }

    private fun canDisablePurchaseEnabled(): Boolean {
        val settings = Settings.get(SCApplication.getStaticInstance().applicationContext)
        val user = settings.user

        // A missing user or current role counts as not owner.
        return user?.getCurrentRole()?.isOrganizationOwner ?: false
    }

    /**
     * This runs two calls in sequence: it refreshes the profile into settings, picks the first
     * role whose organizationId matches this scId, then activates that role. onError gets null
     * when no role matches, and the call's throwable otherwise.
     */
    fun changeRoleActiveSession(settings: Settings, onSuccess: (role: UserRole) -> Unit, onError: (throwable: Throwable?) -> Unit){
        JWServicesFactory.userService
                .getUserProfile(false)
                .handleCall({ userProfileResponse: UserResponse ->
                    val user = userProfileResponse.item.toUser()
                    settings.user = user

                    val role = user.roles.firstOrNull { it.organizationId == item.scId }
                    if (role == null){
                        onError(null)
                    }
                    else{
                        JWServicesFactory.userService
                                .changeRoleActiveSession(ChangeRoleActiveSessionRequest(role.scId, true))
                                .handleCall({ changeRoleActiveSessionResponse: LoginResponse ->
                                    settings.user = changeRoleActiveSessionResponse.item.user?.toUser()
                                    onSuccess(role)
                                }, {
                                    onError(it)
                                })
                    }
                }, {
                    onError(it)
                })
    }
}
