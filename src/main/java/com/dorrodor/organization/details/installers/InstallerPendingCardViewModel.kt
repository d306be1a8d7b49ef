/*
 * Builds the display values for one installer card from an Organization: the name and email shown,
 * and the look chosen from its status. Statuses fall into three groups: declined by admin,
 * declined by user or revoked (error look, red); approved (online look, green); and every other
 * status (primary look). The title and email are read again on each access. The drawables, color,
 * pending flag and status text are fixed when the object is created, so a later status change
 * needs a new instance.
 */
package com.dorrodor.organization.details.installers

import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class InstallerPendingCardViewModel (item: Organization) : CardViewModel<Organization>(item) {

    /**
     * Gives an empty string when the installer or its name is null, so the binding never receives
     * null.
     */
    @get:Bindable
    val title: String get() = item.installer?.name ?: ""

    @get:Bindable
    val email: String get() = item.installer?.email ?: ""

    /**
     * The grouping here matches colorStatus and icon. A new status needs the same branch in all
     * three, or the card's background, color and glyph will disagree.
     */
    val iconBackgroundDrawable: Drawable = when (item.status) {
        Organization.Status.DECLINED_BY_ADMIN,
        Organization.Status.DECLINED_BY_USER,
        Organization.Status.REVOKED -> SCUtils.getDrawable(SCApplication.getStaticInstance().applicationContext, R.drawable.shape_circle_in_error)
        Organization.Status.APPROVED-> SCUtils.getDrawable(SCApplication.getStaticInstance().applicationContext, R.drawable.shape_circle_online)
        else -> SCUtils.getDrawable(SCApplication.getStaticInstance().applicationContext, R.drawable.shape_circle_primary)
    }!!

    val colorStatus = when (item.status){
        Organization.Status.DECLINED_BY_ADMIN,
        Organization.Status.DECLINED_BY_USER,
        Organization.Status.REVOKED -> SCColor.scRed
        Organization.Status.APPROVED -> SCColor.scGreen
        else -> SCColor.scPrimary
    }

    /**
     * Statuses outside the declined, revoked and approved groups get no glyph. For example,
     * PENDING shows only the primary background.
     */
    val icon: Drawable? = when (item.status){
        Organization.Status.DECLINED_BY_ADMIN,
        Organization.Status.DECLINED_BY_USER,
        Organization.Status.REVOKED -> SCUtils.getDrawableFromResID(SCApplication.getStaticInstance().applicationContext, R.drawable.ic_ac_close_white)
        Organization.Status.APPROVED -> SCUtils.getDrawableFromResID(SCApplication.getStaticInstance().applicationContext, R.drawable.ic_check_white)
        else -> null
    }

    @Bindable
    val showPendingLabel: Boolean = item.status == Organization.Status.PENDING

    @Bindable
    val statusLocalized: String = when(item.status){
        Organization.Status.APPROVED -> JWLocalizer.get(R.string.common_label_approved, SCApplication.getStaticInstance().applicationContext).uppercase()
        Organization.Status.DECLINED_BY_ADMIN -> JWLocalizer.get(R.string.common_label_declined_by_admin, SCApplication.getStaticInstance().applicationContext).uppercase()
        Organization.Status.DECLINED_BY_USER -> JWLocalizer.get(R.string.common_label_declined_by_user, SCApplication.getStaticInstance().applicationContext).uppercase()
        Organization.Status.REVOKED -> JWLocalizer.get(R.string.common_label_revoked, SCApplication.getStaticInstance().applicationContext).uppercase()
        Organization.Status.PENDING -> JWLocalizer.get(R.string.common_label_pending, SCApplication.getStaticInstance().applicationContext).uppercase()
        else -> ""
    }
}
