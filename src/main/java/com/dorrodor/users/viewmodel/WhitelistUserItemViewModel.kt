/*
 * Data-binding model for one whitelisted key entry of an access point, deciding which tags, labels
 * and buttons its row shows. Every getter recomputes from the constructor values and from the
 * global checks in AvailableFeaturesChecker and SCSecKeysManager, so nothing is cached between
 * reads. The access right's substatus, or ENDLESS when only the endless flag is set, drives the
 * substatus label, the description text and the renew button. The authorization flag of the entry
 * gates almost everything else.
 */
package com.dorrodor.users.viewmodel

import android.content.Context
import android.text.SpannableString

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.User
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCSecKeysManager

class WhitelistUserItemViewModel(
    private val item: WhitelistUuidmAndPublicKey,
    private var accessPoint: AccessPoint,
    private var accessRight: SCProductItem?,
    private val myUser: User?,
    private val whitelistedUser: WhitelistedUser,
    private val canManageAccessRight: Boolean,
    private val endlessAccessRight: Boolean
) : BaseObservable() {

    /**
     * Derives canManageAccessRight as true only outside installer mode and when the business model
     * is available, and takes the endless flag from the whitelisted user.
     */
    constructor(
        item: WhitelistUuidmAndPublicKey,
        accessPoint: AccessPoint,
        accessRight: SCProductItem?,
        myUser: User?,
        whitelistedUser: WhitelistedUser
    ) : this(
        item, accessPoint, accessRight, myUser, whitelistedUser,
        canManageAccessRight = !AvailableFeaturesChecker.isInstallerMode() && AvailableFeaturesChecker.isBusinessModelAvailable(),
        whitelistedUser.endlessAccessRight
    )

    /**
     * Uses the key entry's own scService as the access right, so an entry without a service
     * behaves as having no access right.
     */
    constructor(
        item: WhitelistViewModel.WhitelistItem,
        accessPoint: AccessPoint,
        myUser: User?
    ) : this(
        item.uuidmAndPublicKey, accessPoint, item.uuidmAndPublicKey.scService, myUser,
        item.whitelistedUser
    )

    private val isInWhitelist: Boolean
        get() = item.isAuthorized

    /**
     * The access right's own substatus wins. The endless flag is only a fallback: with no access
     * right and endless set, the result is ENDLESS, and with neither it is null.
     */
    private val arSubstatus: ServiceSubStatus?
        get() =
            if (accessRight?.substatus != null) accessRight?.substatus
            else if (endlessAccessRight) ServiceSubStatus.ENDLESS
            else null

    @get:Bindable
    val isMobile: Boolean
        get() = item.mobileId != null

    @get:Bindable
    val isBrowser: Boolean
        get() = item.browserId != null


    /**
     * An entry with a browser id shows the browser name even when a mobile id is also set.
     */
    @get:Bindable
    val name: String?
        get() {
            return if (isBrowser) item.browserName else item.mobileName
        }


    //------------- [OWNER] ----------------------//

    fun isOwnerTagVisible(context: Context): Boolean {
        // Visible exactly when one of the two ownership texts applies, so a missing user id on any
        // side hides the tag.
        return getOwnerTagText(context).isNotEmpty()
    }

    fun getOwnerTagText(context: Context): String {
        // Any of the three ids being null yields an empty text, not an error.
        val userId = myUser?.userId ?: return ""
        val itemUserId = whitelistedUser.scUserId ?: return ""
        val arUserId = accessRight?.userId ?: return ""
        // With my id A, whitelisted user B and access right owner A, the text is "by me". With
        // whitelisted user A and owner B, it is "by owner". When all three match, or when both
        // other ids differ from mine, there is no tag.
        return if (itemUserId != userId && arUserId == userId) {
            JWLocalizer.get(R.string.common_label_whitelist_byMe, context)
        } else if (itemUserId == userId && arUserId != userId) {
            JWLocalizer.get(R.string.common_label_whitelist_byOwner, context)
        } else {
            ""
        }
    }

    //------------- [DELETE] ----------------------//


    @get:Bindable
    val isDeleteButtonVisible: Boolean
        get() {
            if (!isInWhitelist) return false
            // Hides deletion of this device's own mobile key unless the entry also carries a
            // browser id.
            if (item.mobileId == SCSecKeysManager.mobileId && item.browserId == null) return false
            // This compares against the signed-in id from SCSecKeysManager, not against myUser.
            if (whitelistedUser.scUserId != SCSecKeysManager.getUserId()) return false
            return true
        }

    @get:Bindable
    val isSubstatusLabelVisible: Boolean
        get() {
            val isInWhiteList = isInWhitelist
            if (!isInWhiteList) return false
            val subStatus = arSubstatus
            // Only EXPIRING, GRACE_TIME, EXPIRED or any other non-normal substatus shows a label,
            // and only for authorized entries.
            return subStatus != null &&
                    subStatus != ServiceSubStatus.VALID &&
                    subStatus != ServiceSubStatus.ENDLESS
        }

    @get:Bindable
    val substatusLabelColor: SCColor
        get() {
            // When there is no substatus, the color falls back to red.
            return arSubstatus?.textColor ?: SCColor.scRed
        }

    fun getSubstatusLabel(context: Context): String? {
        // arSubstatus may be null here, and it is passed on as is.
        return BusinessUtils.getExpirationLabel(context, arSubstatus)
    }


    fun getDescriptionLabel(context: Context): SpannableString? {
        // Without rights to manage access, only the authorized or not-authorized message is shown.
        // It is filled with the expiry date, or with an empty string when there is none.
        if (!canManageAccessRight) {
            val state =
                if (isInWhitelist) R.string.common_label_whitelist_message_authorized else R.string.common_label_whitelist_message_not_authorized
            val expirationDateStr =
                accessRight?.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
            val description = JWLocalizer.get(state, context)
            return BusinessUtils.formatString(description, expirationDateStr)
        }
        if (isInWhitelist) {
            // An authorized entry with no access right and no endless flag gets the
            // no-access-right message before any substatus is checked.
            if (accessRight == null && !endlessAccessRight) {
                val description = JWLocalizer.get(
                    R.string.common_label_whitelist_message_authorized_no_access_right,
                    context
                )
                return BusinessUtils.formatString(description, emptyList())
            }

            val expirationDateStr =
                accessRight?.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
            // VALID, EXPIRING, GRACE_TIME and EXPIRED give the date to the localizer under
            // "expiringDate" and to formatString. ENDLESS uses no date. Any other substatus,
            // including null from an access right without one, returns null.
            when (arSubstatus) {
                ServiceSubStatus.VALID -> {
                    val description = JWLocalizer.get(
                        R.string.common_label_whitelist_message_authorized_valid, context,
                        mapOf("expiringDate" to expirationDateStr)
                    )
                    return BusinessUtils.formatString(description, expirationDateStr)
                }
                ServiceSubStatus.ENDLESS -> {
                    val description = JWLocalizer.get(
                        R.string.common_label_whitelist_message_authorized_endless, context
                    )
                    return BusinessUtils.formatString(description, emptyList())
                }
                ServiceSubStatus.EXPIRING -> {
                    val description = JWLocalizer.get(
                        R.string.common_label_whitelist_message_authorized_expiring, context,
                        mapOf("expiringDate" to expirationDateStr)
                    )
                    return BusinessUtils.formatString(description, expirationDateStr)
                }
                ServiceSubStatus.GRACE_TIME -> {
                    val description = JWLocalizer.get(
                        R.string.common_label_whitelist_message_authorized_grace_time,
                        context, mapOf("expiringDate" to expirationDateStr)
                    )
                    return BusinessUtils.formatString(description, expirationDateStr)
                }
                ServiceSubStatus.EXPIRED -> {
                    val description = JWLocalizer.get(
                        R.string.common_label_whitelist_message_authorized_expired,
                        context, mapOf("expiringDate" to expirationDateStr)
                    )
                    return BusinessUtils.formatString(description, expirationDateStr)
                }
                else -> return null
            }
        } else {

            // Unauthorized entries always get the not-authorized message when access can be
            // managed, whatever the access right.
            val description =
                JWLocalizer.get(R.string.common_label_whitelist_message_not_authorized, context)
            return BusinessUtils.formatString(description, emptyList())
        }
    }

    @get:Bindable
    val isLinearLayoutButtonsVisible: Boolean
        get() {
            // Browser entries never show the button row. For others, the row is visible if at
            // least one of the four buttons is.
            return if (isBrowser) {
                false
            } else {
                listOf(
                    isButtonAuthorizeVisible,
                    isButtonAssignVisible,
                    isButtonRemoveVisible,
                    isButtonRenewVisible
                ).any { it }
            }
        }

    @get:Bindable
    val isButtonAuthorizeVisible: Boolean
        get() = !isInWhitelist

    @get:Bindable
    val isButtonAssignVisible: Boolean
        get() = AvailableFeaturesChecker.isBusinessModelAvailable() &&
                !endlessAccessRight &&
                canManageAccessRight &&
                isInWhitelist &&
                accessRight == null

    @get:Bindable
    val isButtonRemoveVisible: Boolean
        get() = AvailableFeaturesChecker.isBusinessModelAvailable() &&
                !endlessAccessRight &&
                canManageAccessRight &&
                isInWhitelist &&
                accessRight != null


    @get:Bindable
    val isButtonRenewVisible: Boolean
        get() {
            // The business-model check is repeated live even though canManageAccessRight may
            // already include it, so turning the feature off hides renew.
            if (!AvailableFeaturesChecker.isBusinessModelAvailable() ||
                endlessAccessRight ||
                !canManageAccessRight
            )
                return false
            if (!isInWhitelist) return false
            // Renew is offered only for expiring, grace-time or expired access rights. A VALID or
            // ENDLESS substatus never shows it.
            return when (arSubstatus) {
                ServiceSubStatus.EXPIRING -> true
                ServiceSubStatus.GRACE_TIME -> true
                ServiceSubStatus.EXPIRED -> true
                else -> false
            }
        }


}
