/*
 * Builds the display values for one access point notification card: text color, icons, message,
 * timestamp, help text and a description whose message part is bold. Nearly all values are
 * computed once by the property initializers, in declaration order, from the context, access point
 * and notification passed to the constructor. Only helpEnabled, helpVisibility and
 * fullDescriptionLabel are recomputed on each read, from values already stored. The ItemInterface
 * members give the card a fixed position of 100 and report it as visible, expanded and not hidden.
 * For Multicom access points, building the message label runs a database query during
 * construction.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointNotificationDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.database.DataBase
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.utils.SCUtils

class AccessPointNotificationCardViewModel internal constructor(context: Context?, accessPoint: AccessPoint, notification: AccessPointNotificationDTO): AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    override val secondaryPosition: Int?
        get() = super.secondaryPosition

    override val forceColumn: Int?
        get() = null

    override val position: Int?
        get() = 100

    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {

    }

    override val isVisible: Boolean
        get() = true

    override val isExpanded: Boolean
        get() = true

    override val isHidden: Boolean
        get() = false

    @ColorRes
    private fun getColorResId(notification: AccessPointNotificationDTO): Int {
        // The when covers all three types, so no else branch is needed; ALARM and INFO share gray7
        // and only ERROR gets red text.
        return when(notification.type) {
            AccessPointNotificationDTO.Type.ALARM -> R.color.gray7
            AccessPointNotificationDTO.Type.ERROR -> R.color.redText
            AccessPointNotificationDTO.Type.INFO -> R.color.gray7
        }
    }

    @DrawableRes
    private fun getIconResId(notification: AccessPointNotificationDTO): Int {
        // An ERROR notification always gets the alert icon, whether it is active or not; any other
        // type shows the info icon while active and the ok icon once cleared.
        return when {
            notification.type == AccessPointNotificationDTO.Type.ERROR -> R.drawable.ico_alarm_alert_fill
            notification.active -> R.drawable.ico_info_circle_fill
            else -> R.drawable.ico_ok
        }
    }

    private fun getLocalizedMessage(notification: AccessPointNotificationDTO, context: Context?): String? {
        // When the localizer returns null, the raw description key is shown as it is.
        return JWLocalizer.get(notification.description, context) ?: notification.description
    }

    private fun getLocalizedHelpText(notification: AccessPointNotificationDTO, context: Context?): Spanned? {
        // With no URL the description is converted straight to HTML, with no read-more line.
        if (notification.messageUrl.isNullOrBlank()) {
            return JWLocalizer.getAsHtml(notification.description, context)
        }

        val unparsedDescription = JWLocalizer.get((notification.description), context) ?: notification.description
        val unparsedText = if (unparsedDescription.isNullOrEmpty()) {
            getLocalizedMessage(notification, context)
        } else {
            // The read-more string takes the URL through its "url" placeholder and follows a blank
            // line; for example "text" becomes "text\n\n<read more>", which the next step turns
            // into "text<br><br><read more>".
            unparsedDescription + "\n\n" + JWLocalizer.get(R.string.generic_read_more, context, mapOf("url" to notification.messageUrl))
        }
        // Newlines become <br> because HTML parsing collapses plain line breaks; a null text
        // yields an empty Spanned rather than null.
        return HtmlCompat.fromHtml(unparsedText?.replace("\n", "<br>") ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    @DrawableRes
    private fun getHelpIdxBackgroundResId(notification: AccessPointNotificationDTO): Int {
        return R.drawable.info_help_rounded_bg
    }

    @DrawableRes
    private fun getUpdateIconResId(notification: AccessPointNotificationDTO): Int {
        return R.drawable.group_icon
    }

    val color = SCUtils.getColorFromResID(context, getColorResId(notification))
    val icon = SCUtils.getDrawableFromResID(context, getIconResId(notification))
    val updateIcon = SCUtils.getDrawableFromResID(context, getUpdateIconResId(notification))

    /**
     * This must stay above messageLabel, since initializers run top down; for type
     * "access-point.notifications.113.X" it holds "113", and a null type gives "".
     */
    val idx = notification.getIdx().orEmpty()

    // Multicom access points may hold an edited label for known notification indices
    @Suppress("KotlinConstantConditions")
    val messageLabel = if (accessPoint.category == AccessPoint.Category.MULTICOM) {
        // Only the four listed indices map to a stored parameter index; any other or non-numeric
        // idx queries index 0. The access point's scId must be non-null here.
        val value = DataBase.accessPointParameterValueDao.getByAccessPointAndIdx(accessPoint.scId!!, when (idx.toIntOrNull()) {
            113 -> -10
            112 -> -9
            106 -> -8
            105 -> -7
            else -> 0
        }
        )
        // A stored editable value takes priority; a missing row or a null value falls back to the
        // localized message.
        value?.scEditableValue ?: getLocalizedMessage(notification, context)
    } else {
        getLocalizedMessage(notification, context)
    }

    /**
     * Active with a creation time gives the "created at" text, and active without one gives the
     * plain active text. Inactive gives "created - cleared", or only the cleared text when there
     * is no creation time.
     */
    val timestampLabel = if (notification.active) {
        if (notification.creationTimestamp != null) {
            val creationTimestamp = notification.creationTimestamp?.toDateTime()?.getLocalizedDateTime(context)
            JWLocalizer.get(R.string.accessPoint_notification_createdAt, context, mapOf("creationTimestamp" to creationTimestamp))
        } else {
            JWLocalizer.get(R.string.accessPoint_notification_active, context)
        }
    } else {
        val creationTimestamp = notification.creationTimestamp?.toDateTime()?.getLocalizedDateTime(context)
        val createdLabel = JWLocalizer.get(R.string.accessPoint_notification_createdAt_notActive, context, mapOf("creationTimestamp" to creationTimestamp))
        val clearedLabel = JWLocalizer.get(R.string.accessPoint_notification_clearedAt, context, mapOf("creationTimestamp" to notification.clearedTimestamp?.toDateTime()?.getLocalizedDateTime(context)))
        if (notification.creationTimestamp != null) {
            "$createdLabel - $clearedLabel"
        } else clearedLabel
    }

    val helpText = getLocalizedHelpText(notification, context)
    /**
     * Re-evaluated on every read; a blank Spanned counts as having no help.
     */
    val helpEnabled get() = !helpText.isNullOrBlank()

    val helpVisibility get() = if (helpEnabled) View.VISIBLE else View.GONE

    val idxHelpBackgroundDrawable = SCUtils.getDrawableFromResID(context, getHelpIdxBackgroundResId(notification))

    val fullDescriptionLabel: SpannableString get() {
        // The message comes first, so the bold span runs from 0 to its length; for "Door open -
        // Active" the first 9 characters are bold.
        val text = SpannableString(messageLabel + " - " + timestampLabel)
        val customTypeface: Typeface? = WLFonts.Type.bold.typeface
        // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start bold, but not text added at
        // its end.
        text.setSpan(SCUtils.TypefaceSpannable(customTypeface), 0, messageLabel?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return text
    }
}
