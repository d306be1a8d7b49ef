package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import android.content.Context
import android.text.SpannableString

import androidx.databinding.BaseObservable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.digitalservice.getSubstatusSpannableMessage
import com.dorrodor.business.model.user.User
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.SCColor

/**
 * A row of a user's mobiles in the view by automation, with the mobile's access right: the
 * mobile's name, the state of its access right and when it ends.
 */
class MobileManageItemViewModel(
    private val item: AutomationViewDeviceAccessRight,
    private val user: User?,
    private val showAutomationData: Boolean
) : BaseObservable() {

    private val service get() = item.productItem

    fun getMobileName(): String? = item.whitelistedUuidm?.mobileName

    /** A valid access right reads as active. */
    fun getStatusLabel(context: Context): String? = BusinessUtils.getSubstatusLabel(context, service?.substatus, true)

    fun getStatusLabelTextColor(): SCColor = service?.substatus?.textColor ?: SCColor.scDark

    /** Until when a valid access right runs; the expiring, expired or endless message otherwise. */
    fun getExpirationMessageLabel(context: Context): SpannableString? {
        if (service?.substatus != ServiceSubStatus.VALID) return service?.getSubstatusSpannableMessage(context)
        val expiringDate = service?.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
        val message = JWLocalizer.get(R.string.common_label_whitelist_message_authorized_valid, context, mapOf("expiringDate" to expiringDate))
        return BusinessUtils.formatString(message!!, expiringDate)
    }
}
