/*
 * Turns one whitelisted device, and the service already assigned to it if there is one, into
 * display values for a list row: icon, name, expiration label and color, status message and button
 * text. Two facts drive these choices: whether the device has a browser id, and whether a service
 * item was passed in.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import android.content.Context
import android.text.SpannableString

import androidx.databinding.BaseObservable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.digitalservice.getSubstatusSpannableMessage
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class MobileAssignItemViewModel(
    private val whitelistItem: WhitelistUuidmAndPublicKey, private val serviceItem: SCProductItem?
) : BaseObservable() {
    fun getDeviceDrawable(context: Context) =
        SCUtils.getDrawable(context, if (isBrowser) R.drawable.ic_laptop_24px else R.drawable.ic_phone_iphone_24px)

    fun getDeviceName() = if (isBrowser) whitelistItem.browserName else whitelistItem.mobileName

    /**
     * A device counts as a browser whenever it has a browser id, whatever its mobile name holds.
     */
    private val isBrowser get() = whitelistItem.browserId != null

    val isRenew get() = serviceItem != null

    /**
     * Uses let rather than ?.let, so a missing service or substatus yields false; the status shows
     * only for a substatus other than VALID.
     */
    val isStatusVisible get() = serviceItem?.substatus.let { it != null && it != ServiceSubStatus.VALID }

    fun getExpirationLabel(context: Context) = BusinessUtils.getExpirationLabel(context, serviceItem?.substatus)
    /**
     * Falls back to the green color when there is no service, no substatus or no substatus color.
     */
    fun getExpirationLabelColor() = serviceItem?.substatus?.textColor?.get() ?: SCColor.scGreen.get()

    /**
     * With no service, or if the extension yields null, the localized no-access-rights text is
     * shown instead.
     */
    fun getStatusMessage(context: Context) =
        serviceItem?.getSubstatusSpannableMessage(context) ?: SpannableString(
            JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN_ACCESS_RIGHT_enduser_device_noAccessRights, context)
        )

    fun getButtonText(context: Context) = JWLocalizer.get((if (isRenew) R.string.common_label_BUSINESS_RENEW else R.string.common_label_BUSINESS_ASSIGN), context)

}
