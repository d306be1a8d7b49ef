package com.dorrodor.business

import android.content.Context
import android.text.SpannableString
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.digitalservice.response.SCActiveServiceDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCOrganizationServiceStatusItemDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.digitalservice.toSCServiceType
import com.dorrodor.business.mappers.digitalservice.toServiceStatus
import com.dorrodor.business.mappers.digitalservice.toServiceSubStatus
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.digitalservice.isEnabled
import com.dorrodor.business.model.digitalservice.isExpiring
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall
import java.io.Serializable
import java.util.LinkedList
import timber.log.Timber

object PurchasedFeatures {

    /**
     * Class that holds info about the Business Model features purchased by the user.
     *
     * @param type Type of service purchased (ie. monitoring, priority tech support, etc.)
     * @param substatus Service Substatus (valid, expiring, gracetime, expired, etc.)
     * @param expiringDate Expiring date of the service
     */
    data class PurchasedItem(
            val type: SCServiceType?,
            val substatus: ServiceSubStatus?,
            val expiringDate: String?
    ) {
        /**
         * A null DTO type or substatus stays null. An item with a null type never matches a lookup
         * by service type, and one with a null substatus counts as not enabled.
         */
        constructor(item: SCActiveServiceDTO) : this(
                item.type?.toSCServiceType(),
                item.substatus?.toServiceSubStatus(),
                item.expiringDate
        )
    }

    /**
     * Holds info about the enterprise Business Model feature purchase.
     *
     * @param status The generic Business Model Enterprise status field ([ServiceStatus])
     * @param substatus The specific Business Model Enterprise substatus field ([ServiceSubStatus])
     * @param purchaseDate The date of the service purchase
     * @param activationDate The date the service was activated
     * @param expiringDate The date the service will expire, or has expired
     * @param graceTimeEndDate The date graceTime expires, or has expired
     * @param ownerId The id of the user owning the service
     */
    data class EnterpriseServiceStatus(
        var status: ServiceStatus? = null,
        var substatus: ServiceSubStatus? = null,
        var purchaseDate: String? = null,
        var activationDate: String? = null,
        var expiringDate: String? = null,
        var graceTimeEndDate: String? = null,
        var ownerId: String? = null
    ) : Serializable {
        constructor(item: SCOrganizationServiceStatusItemDTO) : this(
                item.status?.toServiceStatus(),
                item.substatus?.toServiceSubStatus(),
                item.purchaseDate,
                item.activationDate,
                item.expiringDate,
                item.graceTimeEndDate,
                item.ownerId
        )

        /**
         * Returns a spannable string containing the localized message
         * for the specific owner/role and its status for the enterprise feature.
         *
         * @param context The context from which to get the localized message.
         * @return A spannable string
         */
        fun getSubstatusSpannableMessage(context: Context?): SpannableString? {
            // Without a context no localized text can be built, so null is returned.
            if (context == null) return null
            val settings = Settings.get(context)
            val user = settings.user
            val userRole = user?.getCurrentRole()
            val organizationName = userRole?.organizationName ?: ""
            // A missing substatus gives an empty string, while VALID and ENDLESS give null, so
            // callers can tell "nothing known" from "nothing to show".
            val status = substatus ?: return SpannableString("")
            // Users with buy rights get the canRenew variants of the expiring and grace time
            // messages.
            val hasBuyRights = UserRoleStatus.getUserRoleStatus(settings.user).permissions.hasBuyRights
            // A missing expiring date becomes an empty string, so the messages still render with a
            // blank date.
            val expiringDate = expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
            return when (status) {
                ServiceSubStatus.VALID, ServiceSubStatus.ENDLESS -> null
                ServiceSubStatus.EXPIRING -> BusinessUtils.formatString(
                        if (hasBuyRights)
                            JWLocalizer.get(
                                    R.string.businessModel_enterprise_message_expiring_canRenew,
                                    context,
                                    mapOf("organizationName" to organizationName,
                                    "date" to expiringDate))
                        else
                            JWLocalizer.get(
                            R.string.businessModel_enterprise_message_expiring,
                            context,
                            mapOf("organizationName" to organizationName,
                            "date" to expiringDate)),
                        listOf(organizationName, expiringDate))
                // The grace time messages take no organization name or date, hence the empty
                // argument list.
                ServiceSubStatus.GRACE_TIME -> BusinessUtils.formatString(
                        if (hasBuyRights)
                            JWLocalizer.get(R.string.businessModel_enterprise_message_gracetime_canRenew, context)
                        else
                            JWLocalizer.get(R.string.businessModel_enterprise_message_gracetime, context),
                        emptyList())
                // the expired message depends on the current role
                ServiceSubStatus.EXPIRED -> BusinessUtils.formatString(
                        if (userRole?.isOrganizationOwner == true)
                            JWLocalizer.get(
                                    R.string.businessModel_enterprise_message_expired_owner,
                                    context,
                                    mapOf("organizationName" to organizationName,
                                    "date" to expiringDate))
                        else
                            JWLocalizer.get(
                                    R.string.businessModel_enterprise_message_expired,
                                    context,
                                    mapOf("organizationName" to organizationName,
                                    "date" to expiringDate)),
                        listOf(organizationName, expiringDate))
            }
        }
    }

    /**
     * Named type for the list held in settings as businessModelPurchasedItems.
     */
    class PurchasedItemsList : LinkedList<PurchasedItem>()

    var enterpriseServiceStatus: EnterpriseServiceStatus? = null
    internal var purchasedItems = PurchasedItemsList()

    internal val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService

    /**
     * Lazy, so the application instance is only read on first use rather than when the object is
     * initialized.
     */
    private val settings by lazy { Settings.get(SCApplication.getStaticInstance().applicationContext) }
    private val user: User?
        get() = settings.user

    /**
     * Stays true until checkPaymentHistoryEnabled reports a result during loadFeatures.
     */
    internal var isPurchaseHistoryEnabled: Boolean = true

    /**
     * Loads features purchased by the user.
     *
     * @param completion Optional completion callback. Callback params:
     *  - Boolean -> true/false, on/off
     *  - Throwable? -> The error when called in case of error. Otherwise, null.
     */
    fun loadFeatures(completion: ((Boolean, Throwable?) -> Unit)? = null) {
        // With no user nothing is loaded, and the callback gets a bare Throwable with no message.
        if (user == null) {
            completion?.invoke(false, Throwable())
            return
        }

        // Without the business model, an ACTIVE enterprise status is written to settings and
        // success is reported without any network call. The in-memory enterpriseServiceStatus is
        // left untouched here.
        if (!AvailableFeaturesChecker.isBusinessModelAvailable()) {
            settings.businessModelEnterpriseServiceStatus = EnterpriseServiceStatus(status = ServiceStatus.ACTIVE)
            completion?.invoke(true, null)
            return
        }

        // Seeds the in-memory values from the last persisted copy, so callers read the previous
        // results while the requests below are in flight, and keep them if a request fails.
        purchasedItems = settings.businessModelPurchasedItems
        enterpriseServiceStatus = settings.businessModelEnterpriseServiceStatus

        // check for payment history to be visible
        checkPaymentHistoryEnabled { isEnabled ->

            isPurchaseHistoryEnabled = isEnabled

            // obtain data from server
            businessModelService
                .getActiveServices()
                .handleCall({ response: ResponseItems<SCActiveServiceDTO> ->
                    purchasedItems = PurchasedItemsList().apply {
                        addAll(response.items.map { PurchasedItem(it) })
                    }
                    // Persisted so the next loadFeatures can start from this list before the
                    // server answers.
                    settings.businessModelPurchasedItems = purchasedItems

                    // download enterprise list if available/needed
                    val user = user
                    val userRole = user?.getCurrentRole()
                    val hasEnterprise = userRole?.isOrganization() == true

                    // Only organization roles fetch the enterprise status. In that case completion
                    // waits for this second call, and its failure fails the whole load even though
                    // purchasedItems is already saved.
                    if (hasEnterprise) {
                        businessModelService
                                .getOrganizationServiceStatus()
                                .handleCall({ responseOrganization ->
                                    val enterpriseServiceStatusItem = responseOrganization.item
                                    enterpriseServiceStatus = EnterpriseServiceStatus(enterpriseServiceStatusItem)
                                    settings.businessModelEnterpriseServiceStatus = enterpriseServiceStatus
                                    completion?.invoke(true, null)
                                }, {
                                    completion?.invoke(false, it)
                                })
                    } else {
                        // Only the in-memory status is cleared here. The value stored in settings
                        // is not rewritten on this path.
                        enterpriseServiceStatus = null
                        completion?.invoke(true, null)
                    }
                }, {
                    // On failure purchasedItems keeps the list loaded from settings above.
                    completion?.invoke(false, it)
                })
        }
    }

    /*
     * Payment history is disabled when the business model is not available and
     * always enabled in Installer Mode. Otherwise it is enabled only when there is
     * at least one order in history or at least one purchasable wallet product.
     */
    private fun checkPaymentHistoryEnabled(completion: (Boolean) -> Unit) {
        if (!AvailableFeaturesChecker.isBusinessModelAvailable()) {
            completion(false)
            return
        }
        // Installer Mode always shows history and skips both requests.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            completion(true)
            return
        }

        var hasHistoryItem: Boolean? = null
        var hasPurchasableItem: Boolean? = null

        // Runs after each of the two requests below and calls completion only once both flags are
        // set, so it does not matter which request answers first. A failed request counts as false
        // rather than blocking completion.
        fun completionAll() {
            // Captured local vars cannot be smart-cast in Kotlin, so they are copied into vals
            // before the null check.
            val hasPaymentHistoryItem = hasHistoryItem
            val hasPurchasableItem = hasPurchasableItem
            if (hasPaymentHistoryItem == null || hasPurchasableItem == null) return

            completion(hasPaymentHistoryItem || hasPurchasableItem)
        }
        // check for orders in history
        // Nb. we just need to know if there's at least one item,
        // so a single item page is requested
        businessModelService
                .getOrderHistory(1, 1, null, null)
                .handleCall({ response ->
                    hasHistoryItem = response.page.items.size > 0
                    completionAll()
                }, {
                    hasHistoryItem = false
                    completionAll()
                })
        // check for available wallet products
        businessModelService
                .getWallet()
                .handleCall({ response ->
                    hasPurchasableItem = response.items.any { !it.variant.isEmpty() }
                    completionAll()
                }, {
                    hasPurchasableItem = false
                    completionAll()
                })
    }

    /**
     * Clears the cached list of purchased features and enterprise status
     * as needed when the user logs out the current account.
     */
    fun manageLogout() {
        // Clears the list and then writes the emptied list and a null status to settings.
        // Otherwise the next loadFeatures would seed itself with the previous account's data.
        purchasedItems.clear()
        enterpriseServiceStatus = null
        settings.businessModelPurchasedItems = purchasedItems
        settings.businessModelEnterpriseServiceStatus = enterpriseServiceStatus
    }

    /**
     * Checks if the desired feature is active on the current account or not.
     *
     * @param completion Callback triggered by the function when it is done processing, passing the following params:
     *  - Boolean -> true/false, if the service is purchased and the substatus is valid or not.
     *  - Int -> The error message related to some error case or the fact the feature has not been enabled.
     */
    fun isFeatureEnabled(type: SCServiceType, completion: (Boolean, Int) -> Unit) {
        when (type) {
            SCServiceType.MONITORING ->
                completion(isMonitoringEnabled(), R.string.common_label_BUSINESS_PURCHASED_FEATURE_MONITORING_notPurchased)
            SCServiceType.PRIORITY_TECH_SUPPORT ->
                completion(isPriorityTechEnabled(), R.string.common_label_BUSINESS_PURCHASED_FEATURE_PRIORITY_TECH_SUPPORT_notPurchased)
            else -> {
                // Only MONITORING and PRIORITY_TECH_SUPPORT are handled. Any other type reports
                // false with the generic error.
                Timber.d("I SHOULD NOT GET HERE $type")
                completion(false, R.string.generic_error)
            }
        }
    }

    private fun isMonitoringEnabled(): Boolean {
        val user = user
        val userRole = user?.getCurrentRole()

        // Users without an organization role depend only on their own MONITORING purchase.
        if (userRole == null || !userRole.isOrganization()) {
            return isFeatureEnabled(SCServiceType.MONITORING)
        }

        // For organizations monitoring follows the enterprise substatus alone. GRACE_TIME still
        // counts as enabled, and a missing status counts as disabled.
        return when (enterpriseServiceStatus?.substatus) {
            ServiceSubStatus.VALID,
            ServiceSubStatus.EXPIRING,
            ServiceSubStatus.GRACE_TIME,
            ServiceSubStatus.ENDLESS -> true
            ServiceSubStatus.EXPIRED,
            null -> false
        }
    }

    /**
     * Either the user's own priority support or the enterprise one is enough.
     */
    fun isPriorityTechEnabled(): Boolean {
        // checks the user's own priorityTech first, then the enterprise one
        return isFeatureEnabled(SCServiceType.PRIORITY_TECH_SUPPORT)
                || isFeatureEnabled(SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE)
    }

    // Enterprise status handling

    /**
     * Returns true if the enterprise service is active, independently from
     * user role (ie. If the user is a subuser of that eenterprise, this still returns true)
     */
    fun isEnterpriseEnabled(): Boolean = enterpriseServiceStatus?.substatus.isEnabled()

    /**
     * Returns true if the enterprise service is expired (nb. only for the billing owner!)
     */
    fun doINeedToRenewEnterprise(): Boolean =
            enterpriseServiceStatus?.substatus == ServiceSubStatus.EXPIRED
                    && enterpriseServiceStatus?.ownerId == user?.scId

    fun isEnterpriseExpiring(): Boolean = enterpriseServiceStatus?.substatus.isExpiring()

    /**
     * Returns true when gracetime is active
     */
    fun isEnterpriseInGracetime(): Boolean =
            enterpriseServiceStatus?.substatus == ServiceSubStatus.GRACE_TIME

    /**
     * Unlike doINeedToRenewEnterprise, this ignores who owns the service.
     */
    fun isEnterpriseExpired(): Boolean = enterpriseServiceStatus?.substatus == ServiceSubStatus.EXPIRED

    /**
     * The owner of an expired enterprise gets false here, so their UI is not blocked and they can
     * reach the renewal flow.
     */
    val isUIBlockedForExpiredEnteprise: Boolean @JvmName("isUIBlockedForExpiredEnteprisePropertyValue") get() = isUIBlockedForExpiredEnteprise()

    fun isUIBlockedForExpiredEnteprise() =
            !isEnterpriseEnabled() && !doINeedToRenewEnterprise()

    // END Enterprise status handling

    private fun isFeatureEnabled(type: SCServiceType): Boolean =
            purchasedItems
                    .firstOrNull { it.type == type }
                    ?.substatus
                    ?.isEnabled() ?: false

    /**
     * Method to determine if the purchase history is visible for the current session.
     */
    fun isPurchaseHistoryVisible(): Boolean = isPurchaseHistoryEnabled

    /**
     * Method to reset value related to payment history policy.
     */
    fun resetPurchaseHistoryEnabled() {
        // Hides payment history until a later loadFeatures recomputes it.
        isPurchaseHistoryEnabled = false
    }
}
