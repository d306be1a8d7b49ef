/*
 * Drives the generic model-based edit form for the signed-in user's profile. It loads the profile
 * as a raw map, turns it into a User, and pushes that User to the settings callback. It fetches
 * the signup field model for the form's country and decides which fields are read-only from the
 * user's role and purchase status. On save it sends the edited map, reloads the profile and
 * reports the result. When the country changed, it reloads purchased features before calling back.
 */
package com.dorrodor.editmodel.user

import android.content.Context
import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.editmodel.ModelEditItemListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * When automaticallyGoOnIfValid is true, the first model load can end configuration at once if the
 * user is already valid and VAT-verified.
 */
class UserEditItemListViewModel(
    user: User,
    listener: (List<ModelItem>) -> Unit,
    val updateSettingsUser: (User) -> Unit,
    val refreshLeftMenu: () -> Unit,
    onFatalError: () -> Unit,
    internal var automaticallyGoOnIfValid: Boolean = false
) : ModelEditItemListViewModel<User>(user, listener, onFatalError) {

    var onConfiguredListener: OnConfiguredListener? = null

    /**
     * loadFullModel calls onConfigured with automatic = true. updateItems and save call it with
     * automatic = false.
     */
    interface OnConfiguredListener {
        fun onConfigured(user: User, automatic: Boolean)
    }

    /**
     * Set to false as soon as a model load does not qualify for automatic continuation, and never
     * set back to true here.
     */
    var firstLoad = true
    private val userService = JWServicesFactory.userService
    override fun loadItem(completion: (item: Map<String, Any?>) -> Unit) {
        // A user with no scId has no stored profile yet, so the form starts from an empty map and
        // no request is made.
        if (item.scId == null) {
            completion(mapOf())
        } else {
            userService.userProfileAsMap.handleCall({
                // A Gson round trip turns the untyped response item into a UserDTO. If toUser
                // gives null, item is left as it was, but the raw map still goes to completion.
                Gson().toJson(it.item).run {
                    Gson().fromJson(
                        this,
                        UserDTO::class.java
                    )
                }?.run {
                    this.toUser()?.let {
                        updateSettingsUser(it)
                        item = it
                    }
                }
                completion((it.item as Map<String, Any?>).toMutableMap())
            }, {
                completion(mapOf())
            })
        }
    }

    override fun updateItems(page: Int) {
        // With no countries loaded, the form pages are not built and the user counts as
        // configured.
        if (countries.isNotEmpty())
            super.updateItems(page)
        else
            onConfiguredListener?.onConfigured(item, false)
    }

    override fun loadFullModel(country: String?, completion: (List<ModelItemDTO>?) -> Unit) {
        // A null country is sent as an empty string. The second argument is false only in
        // installer mode.
        i18nService.getSignupModel(country ?: "", !AvailableFeaturesChecker.isInstallerMode()).handleCall({
            completion(it.item)
            // The model reaches completion before the check, so the form is filled even when
            // configuration then continues automatically.
            if (firstLoad && automaticallyGoOnIfValid && isValid() && item.isVatVerified) {
                onConfiguredListener?.onConfigured(item, true)
            } else {
                firstLoad = false
            }
        }, {
            completion(null)
        })
    }

    override fun loadCountries(proceed: (List<CountryDTO>) -> Unit, onError: () -> Unit) {
        loadUserSupportedCountries(proceed, onError)
    }

    override fun checkPageIndex() = false

    override fun customizeModel() {
        super.customizeModel()

        // Dropping username from the model keeps it out of the form whichever readonly branch
        // runs.
        this.fullModel.removeIf { it.name == "username" }

        // This applies only in installer mode for Italy, and an existing directFaacClient value is
        // never overwritten.
        if (AvailableFeaturesChecker.isInstallerMode() && getCountry(
                false
            ) == "IT" && !map.containsKey("directFaacClient")
        )
            map["directFaacClient"] = false

        // Organization users may edit only the listed fields. Locked-purchase users may not edit
        // the listed fields. Everyone else loses only email.
        val currentRole = item.roles.find { it.scId == item.roleConfigurationId }
        // Organization
        if(currentRole?.organizationId != null) {
            fullModel.forEach {
                it.readonly = !arrayListOf(
                    "username",
                    "firstName",
                    "lastName",
                    "scPhoneNumber",
                    "address"
                ).contains(it.name)
            }
        } else if (areFieldsLockedForPurchaseEnabled()) {
            fullModel.forEach {
                it.readonly = arrayListOf(
                    "rsa",
                    "country",
                    "address",
                    "email",
                    "scPhoneNumber",
                    "pIva",
                    "SDI",
                    "PEC"
                ).contains(it.name)
            }
        } else {
            fullModel.forEach {
                it.readonly = arrayListOf(
                    "email"
                ).contains(it.name)
            }
        }
    }

    override fun save(
        context: Context?,
        filteredMap: MutableMap<String, Any?>,
        onSuccess: (User) -> Unit,
        onError: (Throwable) -> Unit)
    {
        // Compared before the edit request, using the user stored in settings against the country
        // chosen in the form.
        val countryChanged = Settings.get(context).user?.country != getCountry(false)
        userService.editUser(filteredMap).handleCall({
            // The profile is fetched again so item reflects what the server stored, not the
            // submitted map.
            userService.getUserProfile(false).handleCall({ r ->
                item = r.item.toUser()
                if(countryChanged) {
                    // When the country changed, onSuccess, the listener and the menu refresh all
                    // wait until features finish loading.
                    PurchasedFeatures.loadFeatures { _, _ ->
                        onSuccess(item)
                        onConfiguredListener?.onConfigured(item, false)
                        refreshLeftMenu()
                    }
                }
                else {
                    onSuccess(item)
                    onConfiguredListener?.onConfigured(item, false)
                }
            }, {
                onError(it)
            })
        }, {
            onError(it)
        })
    }

    override fun onVatServiceUnavailable(
        itemVatNumber: ModelItem,
        completion: (Boolean, Boolean) -> Unit
    ) {
        // Outside installer mode, an optional VAT field is accepted while the service is down. The
        // second completion flag is isValidVies, or false if unset.
        if(AvailableFeaturesChecker.isInstallerMode() || itemVatNumber.isRequired) {
            super.onVatServiceUnavailable(itemVatNumber, completion)
        } else {
            itemVatNumber.vatServiceUnavailable = false
            itemVatNumber.hasBeenValidated = null
            completion(true, itemVatNumber.isValidVies ?: false)
        }
    }

    /**
     * Unlike loadItem, this does not assign item. Failures reach the caller as null.
     */
    fun updateUser(completion: (User?) -> Unit) {
        userService.getUserProfile(false).handleCall({
            completion(it.item.toUser())
        }, {
            completion(null)
        })
    }

    /**
     * For example, an installer-mode non-organization user with buy rights and purchaseEnabled
     * PENDING is locked, but isUnlockFieldsButtonVisible returns false because it needs ENABLED.
     */
    private fun areFieldsLockedForPurchaseEnabled(): Boolean {
        if (!AvailableFeaturesChecker.isInstallerMode()) {
            return false
        }

        val currentRole = item.getCurrentRole()
        // Registered organization
        if(currentRole != null && currentRole.isOrganization()){
            return false
        }

        val rightsEnabledForPurchaseFill = UserRoleStatus.getUserRoleStatus(item).permissions.hasBuyRights

        return rightsEnabledForPurchaseFill &&
                (item.purchaseEnabled == User.PurchaseEnabled.ENABLED ||
                        item.purchaseEnabled == User.PurchaseEnabled.PENDING)
    }

    fun isUnlockFieldsButtonVisible(): Boolean {
        if (!AvailableFeaturesChecker.isBusinessModelAvailable()) {
            return false
        }

        return areFieldsLockedForPurchaseEnabled()
                && item.purchaseEnabled == User.PurchaseEnabled.ENABLED
    }
}
