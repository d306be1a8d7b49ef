package com.dorrodor.accesspoint.utils

import android.graphics.drawable.Drawable
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCUtils

/**
 * The badges of an access point's card, most important first: in error or in alarm, then a
 * firmware update that blocks it, else one that is available. A card shows up to three.
 */
object AccessPointBadgesRetriever {

    private fun badges(accessPoint: AccessPoint): List<Int> = listOfNotNull(
        R.drawable.ic_badge_error.takeIf { accessPoint.inError || accessPoint.inAlarm },
        when {
            accessPoint.isNewFirmwareMandatory() -> R.drawable.ic_badge_update_blocked
            accessPoint.isNewFirmwareAvailable -> R.drawable.ic_badge_update
            else -> null
        }
    )

    private fun badge(accessPoint: AccessPoint, index: Int): Drawable? =
        badges(accessPoint).getOrNull(index)?.let { SCUtils.getDrawableFromResID(SCApplication.getStaticInstance(), it) }

    fun getFirstBadge(accessPoint: AccessPoint): Drawable? = badge(accessPoint, 0)

    fun getSecondBadge(accessPoint: AccessPoint): Drawable? = badge(accessPoint, 1)

    fun getThirdBadge(accessPoint: AccessPoint): Drawable? = badge(accessPoint, 2)
}
