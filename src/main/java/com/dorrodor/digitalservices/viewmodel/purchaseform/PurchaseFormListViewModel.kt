/*
 * Backs the purchase form for the signed-in user. It loads the field model for a country and
 * pre-fills it from the user's profile or, when the current role is an organization, from that
 * organization's record. It then saves the edits. In installer mode, saving posts the purchase
 * model, refetches user and organization, and sends a customer-to-validate request whose values
 * come from the form with stored values as fallback; otherwise it edits the user profile and
 * reloads it. getUserAndOrganization chains getUser then getOrganization, because the role from
 * the fetched user decides whether the organization is requested at all.
 */
package com.dorrodor.digitalservices.viewmodel.purchaseform

import android.content.Context

import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.OrganizationDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.request.CustomerToValidateRequest
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.dorrodor.business.mappers.toOrganization
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.editmodel.ModelEditItemListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

/**
 * updateSettingsUser receives the user parsed on every successful profile fetch in getUser, before
 * that fetch's own success callback runs; listener and onFatalError are only handed to the base
 * class.
 */
class PurchaseFormListViewModel(
    user: User,
    listener: (List<ModelItem>) -> Unit,
    val updateSettingsUser: (User) -> Unit, onFatalError: () -> Unit
) :
    ModelEditItemListViewModel<User>(user, listener, onFatalError) {

    private val allowListService = JWServicesFactory.AccessAutomation.allowListService
    private val userService = JWServicesFactory.userService
    private val organizationService = JWServicesFactory.AccessAutomation.organizationService

    /**
     * Without an scId no request is made and the form gets an empty map; a failed fetch also
     * yields an empty map, so the form shows blank fields instead of an error.
     */
    override fun loadItem(completion: (Map<String, Any?>) -> Unit) {
        item.scId?.let {
            getUserAndOrganization(
                onSuccess = { _, userMap, _, organizationMap, isRoleOrganization ->
                    if (isRoleOrganization) {
                        // Organization roles are pre-filled from the organization map, whose email
                        // and scPhoneNumber keys were copied in getOrganization.
                        completion(organizationMap)
                    } else {
                        completion(userMap)
                    }
                },
                onError = {
                    completion(emptyMap())
                })
        } ?: kotlin.run {
            completion(emptyMap())
        }
    }

    /**
     * Installer mode and end users get different purchase models; a null country is sent as an
     * empty string, and any failure completes with null.
     */
    override fun loadFullModel(country: String?, completion: (List<ModelItemDTO>?) -> Unit) {
        if (AvailableFeaturesChecker.isInstallerMode) {
            handleCall(
                call = i18nService.getPurchaseModel(country ?: ""),
                onSuccess = { modelResponse ->
                    completion(modelResponse.item)
                },
                onError = {
                    completion(null)
                }
            )
        } else {
            handleCall(
                call = i18nService.getPurchaseModelEndUser(country ?: ""),
                onSuccess = { modelResponse ->
                    completion(modelResponse.item)
                },
                onError = {
                    completion(null)
                }
            )
        }
    }

    /**
     * Countries come from the base class's supported-country loader, not a purchase-specific list.
     */
    override fun loadCountries(proceed: (List<CountryDTO>) -> Unit, onError: () -> Unit) {
        loadUserSupportedCountries(proceed, onError)
    }

    /**
     * Runs after the base customization, so the assignment overrides any readonly flag set there:
     * only the field named email ends up readonly, every other field is set writable.
     */
    override fun customizeModel() {
        super.customizeModel()
        fullModel.forEach { modelItem ->
            modelItem.readonly = arrayListOf("email").contains(modelItem.name)
        }
    }

    override fun save(
        context: Context?,
        filteredMap: MutableMap<String, Any?>,
        onSuccess: (User) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Installer save is three calls in sequence: save the purchase model, reload user and
        // organization, then post the validation request; a failure at any step goes to onError
        // and stops the chain.
        if (AvailableFeaturesChecker.isInstallerMode) {
            handleCall(
                call = businessModelService.savePurchaseModel(filteredMap),
                onSuccess = {
                    getUserAndOrganization(
                        onSuccess = { user, _, organization, _, _ ->
                            postCustomerToValidate(
                                user,
                                organization,
                                filteredMap,
                                onSuccess,
                                onError
                            )
                        },
                        onError = {
                            onError(it)
                        }
                    )
                },
                onError = {
                    onError(it)
                }
            )
        } else {
            // End-user save edits the profile and then reloads it, so item holds the server's
            // version of the user rather than the submitted map.
            handleCall(
                call = userService.editUser(filteredMap),
                onSuccess = {
                    handleCall(
                        call = userService.getUserProfile(false),
                        onSuccess = { userServiceResponse ->
                            item = userServiceResponse.item.toUser()
                            onSuccess(item)
                        },
                        onError = {
                            onError(it)
                        }
                    )
                },
                onError = {
                    onError(it)
                }
            )
        }
    }

    /**
     * Each value comes from the submitted map when it holds a String, otherwise from the stored
     * record. For example, a map with "city" set to "Rome" sends "Rome", while a missing or
     * numeric "city" sends the stored city. The form key scPhoneNumber feeds phoneNumber.
     */
    private fun getPostCustomerToValidateRequest(
        user: User,
        organization: Organization?,
        userMap: Map<String, Any?>
    ): CustomerToValidateRequest {
        // The safe cast returns null for a missing key, a null value or a non-String value, which
        // triggers the fallback.
        fun getFieldFromMapAsString(fieldName: String): String? {
            return userMap[fieldName] as? String
        }
        // First and last name still fall back to the user. The country falls back to the ISO code
        // of the organization's selected country. Denied rights never come from the form, and with
        // a null organization every organization fallback is null.
        if (isUserRoleOrganization(user)) {
            val email = getFieldFromMapAsString("email") ?: organization?.email
            val firstName = getFieldFromMapAsString("firstName") ?: user.firstName
            val lastName = getFieldFromMapAsString("lastName") ?: user.lastName
            val pec = getFieldFromMapAsString("PEC") ?: organization?.pec
            val sdi = getFieldFromMapAsString("SDI") ?: organization?.SDI
            val pIva = getFieldFromMapAsString("pIva") ?: organization?.pIva
            val rsa = getFieldFromMapAsString("rsa") ?: organization?.rsa
            val country = getFieldFromMapAsString("country")
                ?: organization?.selectCountry?.isoCountry
            val city = getFieldFromMapAsString("city") ?: organization?.city
            val zipCode = getFieldFromMapAsString("zipCode") ?: organization?.zipCode
            val street = getFieldFromMapAsString("street") ?: organization?.street
            val civicNumber = getFieldFromMapAsString("civicNumber") ?: organization?.civicNumber
            val phoneNumber =
                getFieldFromMapAsString("scPhoneNumber") ?: organization?.phoneNumber
            val deniedRightsDto = organization?.lastPurchaseRights
            return CustomerToValidateRequest.create(
                email, firstName, lastName,
                pec, sdi, pIva, rsa, country, city,
                zipCode, street, civicNumber, phoneNumber, deniedRightsDto
            )
        } else {
            // In this branch every fallback, including the denied rights, is taken from the user
            // record.
            val email = getFieldFromMapAsString("email") ?: user.email
            val firstName = getFieldFromMapAsString("firstName") ?: user.firstName
            val lastName = getFieldFromMapAsString("lastName") ?: user.lastName
            val pec = getFieldFromMapAsString("PEC") ?: user.pec
            val sdi = getFieldFromMapAsString("SDI") ?: user.sdi
            val pIva = getFieldFromMapAsString("pIva") ?: user.getpIva()
            val rsa = getFieldFromMapAsString("rsa") ?: user.rsa
            val country = getFieldFromMapAsString("country") ?: user.country
            val city = getFieldFromMapAsString("city") ?: user.city
            val zipCode = getFieldFromMapAsString("zipCode") ?: user.zipCode
            val street = getFieldFromMapAsString("street") ?: user.street
            val civicNumber = getFieldFromMapAsString("civicNumber") ?: user.civicNumber
            val phoneNumber =
                getFieldFromMapAsString("scPhoneNumber") ?: user.phoneNumber
            val deniedRightsDto = user.lastPurchaseRights

            return CustomerToValidateRequest.create(
                email, firstName, lastName,
                pec, sdi, pIva, rsa, country, city,
                zipCode, street, civicNumber, phoneNumber, deniedRightsDto
            )
        }
    }

    /**
     * On success item becomes the user fetched before posting; the submitted map is not merged
     * into it.
     */
    fun postCustomerToValidate(
        user: User,
        organization: Organization?,
        userMap: Map<String, Any?>,
        onSuccess: (User) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val postCustomerRequest = getPostCustomerToValidateRequest(user, organization, userMap)

        handleCall(
            call = allowListService.postCustomerToValidate(postCustomerRequest),
            onSuccess = {
                item = user
                onSuccess(item)
            },
            onError = {
                onError(it)
            }
        )
    }

    /**
     * A user with no current role counts as not an organization.
     */
    private fun isUserRoleOrganization(user: User): Boolean {
        val role = user.getCurrentRole()
        return role != null && role.isOrganization()
    }

    /**
     * For non-organization roles, the callback gets a null organization, an empty organization map
     * and false. For organization roles, a failed organization fetch reports onError even though
     * the user loaded.
     */
    private fun getUserAndOrganization(
        onSuccess: (
            User,
            userResult: Map<String, Any?>,
            organizationResult: Organization?,
            organizationMap: Map<String, Any?>,
            isRoleOrganization: Boolean
        ) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.getUser(
            onSuccess = { user, userMap ->
                if (isUserRoleOrganization(user)) {
                    this.getOrganization(
                        user = user,
                        onSuccess = { organization, organizationMap ->
                            onSuccess(user, userMap, organization, organizationMap, true)
                        },
                        onError = { onError(it) }
                    )
                } else {
                    onSuccess(user, userMap, null, mapOf(), false)
                }
            },
            onError = { onError(it) }
        )
    }

    private fun getUser(
        onSuccess: (User, Map<String, Any?>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The raw profile map is serialized and parsed back into a UserDTO; if parsing gives null,
        // the current item is used. The unmodified map is passed on as the user map.
        handleCall(
            call = userService.getUserProfileAsMap(),
            onSuccess = { userServicesResponse ->
                val userJson = Gson().toJson(userServicesResponse.item)
                val userDto: UserDTO? = Gson().fromJson(userJson, UserDTO::class.java)

                val user = userDto?.toUser() ?: item

                updateSettingsUser(user)

                onSuccess(user, userServicesResponse.item)
            },
            onError = {
                onError(it)
            }
        )
    }

    private fun getOrganization(
        user: User,
        onSuccess: (organization: Organization?, organizationmap: Map<String, Any?>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The organization id is read from the user's current role, so a user with no role or no
        // id there cannot load an organization.
        val organizationId = user.getCurrentRole()?.organizationId

        // A missing organization id is reported as an error with a bare Throwable and no request
        // is sent.
        if (organizationId == null) {
            onError(Throwable())
            return
        }
        // The DTO is parsed from the original response map, so the copied email and scPhoneNumber
        // keys affect only the map handed to the form.
        handleCall(
            call = organizationService.getOrganizationMap(organizationId),
            onSuccess = { organizationServicesResponse ->
                val organizationMap = organizationServicesResponse.item.toMutableMap()

                // copy values to the keys used by the purchase form fields
                organizationMap["email"] = organizationMap["emailAddress"]
                organizationMap["scPhoneNumber"] = organizationMap["phoneNumber"]
                val map = organizationMap.toMap()

                val organizationJson = Gson().toJson(organizationServicesResponse.item)
                val dto: OrganizationDTO? = Gson().fromJson(organizationJson, OrganizationDTO::class.java)

                val organization = dto?.toOrganization()
                onSuccess(organization, map)
            },
            onError = {
                onError(it)
            }
        )
    }

    /**
     * In installer mode, or when the VAT field is required, the base class decides what to do.
     * Otherwise the unavailable flag and validation state are cleared and the user may continue.
     * modifyItem is true only when isValidVies is true, with null treated as false.
     */
    override fun onVatServiceUnavailable(
        itemVatNumber: ModelItem,
        completion: (canContinue: Boolean, modifyItem: Boolean) -> Unit,
    ) {
        if (AvailableFeaturesChecker.isInstallerMode || itemVatNumber.isRequired) {
            super.onVatServiceUnavailable(itemVatNumber, completion)
        } else {
            itemVatNumber.vatServiceUnavailable = false
            itemVatNumber.hasBeenValidated = null

            completion(true, itemVatNumber.isValidVies ?: false)
        }
    }
}
