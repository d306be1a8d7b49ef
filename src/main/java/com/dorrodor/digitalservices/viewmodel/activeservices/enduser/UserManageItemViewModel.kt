/*
 * Turns one user access right into bindable row data: the display name, role label, count of
 * linked access rights and an expiration warning card. Each getter reads the wrapped item at call
 * time, and the text comes from JWLocalizer with placeholders such as count and expiringDate. The
 * card's visibility, colour and message all depend on the expiration warning's sub-status.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.digitalservice.AutomationViewUserAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class UserManageItemViewModel(
    private val item: AutomationViewUserAccessRight,
    private val currentUserId: String?
): BaseObservable() {

    /**
     * If whitelist and currentUserId are both null, they also compare equal and give the "you"
     * label.
     */
    fun getUserName(context: Context): String? = if (item.whitelist?.scUserId == currentUserId) {
        JWLocalizer.get(R.string.common_userDetails_you, context)
    } else {
        item.whitelist?.getFullName()
    }

    fun getDrawableBorder(context: Context): Drawable? {
        val drawable = SCUtils.getDrawable(context, R.drawable.rounded_text_view_stroke_small)
        // mutate() keeps the dark tint from changing the state shared with other instances of the
        // same drawable resource.
        drawable?.mutate()?.setTint(SCColor.scDark.get())
        drawable?.setBounds(0, 0, 0, 0)
        return drawable
    }

    /**
     * A null whitelist counts as a plain user; the !! throws if the localizer returns null.
     */
    fun getUserRoleLabel(context: Context): String = JWLocalizer.get(
        if (item.whitelist?.isEndUserManager() == true) R.string.common_label_USER_MANAGER
        else R.string.common_label_USER,
        context
    )!!.uppercase()

    /**
     * The count text goes into the localized label and is then passed again, with that label, to
     * BusinessUtils.formatString.
     */
    fun getAccessRightLinkedLabel(context: Context): SpannableString {
        val accessRightCount = item.qtyAccessRight.toString()
        val label = JWLocalizer.get(
            R.string.common_label_access_right_linked,
            context,
            mapOf("count" to accessRightCount)
        )
        return BusinessUtils.formatString(label!!, accessRightCount)
    }

    /**
     * Hidden when there is no warning or the sub-status is VALID or ENDLESS; any other sub-status,
     * such as EXPIRING, GRACE_TIME or EXPIRED, shows the card.
     */
    @get:Bindable
    val isExpirationCardVisible: Boolean
        get() = when (item.expirationWarning?.substatus) {
            null,
            ServiceSubStatus.VALID,
            ServiceSubStatus.ENDLESS -> false
            else -> true
        }

    @get:Bindable
    val expirationLabelTextColor: SCColor
        get() = item.expirationWarning?.substatus?.textColor ?: SCColor.scRed


    fun getExpirationLabel(context: Context): String? = BusinessUtils.getExpirationLabel(context, item.expirationWarning?.substatus)
    fun getExpirationMessageLabel(context: Context): SpannableString {
        // A missing or unparsable date becomes an empty string, so the message is still built,
        // just without a date.
        val expirationDate = item.expirationWarning?.date?.toDateTime()?.getLocalizedDate(context) ?: ""
        return when(item.expirationWarning?.substatus) {
            // Without a sub-status this returns an empty string before formatString is reached.
            null -> return SpannableString("")
            ServiceSubStatus.EXPIRING -> JWLocalizer.get(
                R.string.businessServiceCard_message_access_right_enduser_multiple_expiring,
                context,
                mapOf("expiringDate" to expirationDate)
            )
            // GRACE_TIME reuses the "expiring" message text.
            ServiceSubStatus.GRACE_TIME -> JWLocalizer.get(
                R.string.businessServiceCard_message_access_right_enduser_multiple_expiring,
                context,
                mapOf("expiringDate" to expirationDate)
            )
            // Any other sub-status, such as VALID, yields an empty string, which is still passed
            // to formatString with the date.
            ServiceSubStatus.EXPIRED -> JWLocalizer.get(
                R.string.businessServiceCard_message_access_right_enduser_multiple_expired,
                context,
                mapOf("expiringDate" to expirationDate)
            )
            else -> ""
        }!!.let { BusinessUtils.formatString(it, expirationDate) }
    }
}
