/*
 * Exposes one installer User to the installer_card layout through bindable getters and computed
 * properties. Everything about roles comes from currentRole, which is the user's first role whose
 * organizationId equals the id passed in. The owner and admin flags, phone number, profile image,
 * settings visibility and role label all derive from it. When no role matches, the card falls back
 * to a plain installer that is not an owner, not an admin, has an empty phone number and shows
 * settings.
 */
package com.dorrodor.organization.details.installers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import com.dorrodor.utils.SCUtils

class InstallerCardViewModel(item: User, private val currentOrganizationId: String?) :
    CardViewModel<User>(item) {

    @Bindable
    fun getTitle(): String {
        return item.fullName ?: ""
    }

    @Bindable
    fun getEmail(): String? {
        return item.email
    }

    @Bindable
    fun getPhoneNumber(): String {
        return currentRole?.scPhoneNumber ?: ""
    }

    val isSettingsVisible: Boolean
        get() = !isOrganizationOwner

    fun getProfileImageDrawable(context: Context): Drawable {
        // The non-null assertion throws if no drawable is found for the resource chosen from the
        // two flags.
        return SCUtils.getDrawableFromResID(context, BusinessUtils.getInstallerImageRes(isOrganizationOwner,isInstallerAdmin))!!
    }

    val isInstallerAdmin: Boolean
        get() = currentRole?.role == UserRole.Role.installerAdmin

    val isOrganizationOwner: Boolean
        get() = currentRole?.isOrganizationOwner ?: false

    /**
     * The owner check comes first, so a role that is both owner and installerAdmin gets the owner
     * label.
     */
    fun getRoleLabel(context: Context): String {
        return JWLocalizer.get(if (isOrganizationOwner) {
            R.string.common_label_OWNER_ENTERPRISE
        } else {
            if (isInstallerAdmin) {
                R.string.common_label_INSTALLER_ADMIN
            } else {
                R.string.common_label_INSTALLER_ENTERPRISE
            }
        },context).uppercase()
    }

    /**
     * The roles are scanned again on every access, and nothing is cached. For example, roles for
     * organizations A and B with an id of B give B's role, and an id matching neither gives null.
     */
    val currentRole: UserRole?
        get() = item.roles.firstOrNull { x: UserRole -> x.organizationId == currentOrganizationId }
}
