/*
 * Presents one access right to data binding as display values: the access point name, its
 * statuses, the place name and icon, the linked-right count and the expiration warning. Each
 * getter reads the wrapped item when it is called, and nothing is stored. Methods that take a
 * Context resolve localized strings and drawables with it.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class AccessPointManageItemViewModel(private val item: AutomationViewAccessRight) : BaseObservable() {

    /**
     * Null when the item has no access point or the access point has no place; the place getters
     * below fall back for that case.
     */
    private val place
        get() = item.accessPoint?.place

    @Bindable
    fun getAccessPoint() = item.accessPoint

    @Bindable
    fun getInstallationStatus() = item.accessPoint?.installationStatus

    @Bindable
    fun getRealTimeStatus() = item.accessPoint?.let { AccessPointStatusSynchronizer.realTimeStatus(it) }

    /**
     * When showAutomationData is false, the real name is replaced by a generic localized label.
     */
    fun getAccessPointName(context: Context): String? = if (item.showAutomationData) {
        item.accessPoint?.name
    } else {
        JWLocalizer.get(R.string.common_label_OTHER_AUTOMATION, context)
    }

    /**
     * Returns null rather than false when there is no access point.
     */
    fun isOwner() = item.accessPoint?.iAmTheManager()

    @Bindable
    fun isNamePlaceVisible() = place?.name.isNullOrEmpty().not()

    @Bindable
    fun getNamePlace() = place?.name

    fun getTextColor() = SCColor.scDark

    /**
     * The drawable is mutated before tinting so the tint does not change other users of the same
     * resource, and its bounds are then set to zero; a null drawable passes through both steps.
     */
    fun getDrawableBorder(context: Context): Drawable? = SCUtils.getDrawable(context, R.drawable.rounded_text_view_stroke_small).apply {
        this?.mutate()?.setTint(this@AccessPointManageItemViewModel.getTextColor().get())
    }.apply {
        this?.setBounds(0, 0, 0, 0)
    }

    fun getPlaceIconDrawable(context: Context): Drawable? {
        return when (place?.type) {
            Place.Type.HOME -> SCUtils.getDrawable(context, R.drawable.place_home)
            Place.Type.WORK -> SCUtils.getDrawable(context, R.drawable.place_work)
            Place.Type.OTHER -> SCUtils.getDrawable(context, R.drawable.place_other)
            // A missing place type uses the same icon as OTHER.
            null -> SCUtils.getDrawable(context, R.drawable.place_other)
        }?.let {
            // The icon is rasterized, scaled to a fixed 70 by 70 pixel bitmap and tinted with the
            // text color; if bitmap conversion returns null, the whole result is null.
            SCUtils.drawableToBitmap(it)?.let { bitmapPlaceIcon ->
                BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmapPlaceIcon, 70, 70, true)).mutate().apply {
                    setTint(getTextColor().get())
                }
            }
        }
    }

    fun getAccessRightLinkedLabel(context: Context): SpannableString {
        val formattedNumber = item.qtyAccessRight.toString()

        // The count is placed into the template under the key count, and formatString then
        // receives both the filled text and the same number string.
        val stringPreformatted = JWLocalizer.get(R.string.common_label_access_right_linked, context, mapOf("count" to formattedNumber))

        // Throws if the localizer returns null for the template.
        return BusinessUtils.formatString(stringPreformatted!!, formattedNumber)
    }

    @Bindable
    fun isExpirationCardVisible() = item.expirationWarning?.substatus?.let {
        !(it == ServiceSubStatus.VALID || it == ServiceSubStatus.ENDLESS)
    } ?: false

    @Bindable
    fun getExpirationLabelTextColor() = item.expirationWarning?.substatus?.textColor ?: SCColor.scRed

    fun getExpirationLabel(context: Context) = BusinessUtils.getExpirationLabel(context, item.expirationWarning?.substatus)

    fun getExpirationMessageLabel(context: Context): SpannableString {
        // A missing warning, date or localized form gives an empty string, which the templates
        // then receive.
        val expirationDate = item.expirationWarning?.date?.toDateTime()?.getLocalizedDate(context) ?: ""

        return item.expirationWarning?.substatus?.let {
            // EXPIRING and GRACE_TIME share the expiring template, EXPIRED uses the expired one,
            // and any other substatus gives an empty template.
            val messageTemplate = when (it) {
                ServiceSubStatus.EXPIRING -> JWLocalizer.get(R.string.businessServiceCard_message_access_right_enduser_multiple_expiring, context, mapOf("expiringDate" to expirationDate))
                ServiceSubStatus.GRACE_TIME -> JWLocalizer.get(R.string.businessServiceCard_message_access_right_enduser_multiple_expiring, context, mapOf("expiringDate" to expirationDate))
                ServiceSubStatus.EXPIRED -> JWLocalizer.get(R.string.businessServiceCard_message_access_right_enduser_multiple_expired, context, mapOf("expiringDate" to expirationDate))
                else -> ""
            }

            BusinessUtils.formatString(messageTemplate!!, expirationDate)
        } ?: SpannableString("")
    }
}
