/*
 * Turns the current user's role and whether installer mode is on into one of four role states.
 * Each state carries buy and use permissions plus the user's scId. The permissions and
 * isOrganization properties read back from that state, so screens can check rights without looking
 * at the role again.
 */
package com.dorrodor.digitalservices.business

import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.utils.AvailableFeaturesChecker
import java.io.Serializable

sealed class UserRoleStatus(val userId: String?) : Serializable {

    /**
     * Exhaustive when over the sealed subclasses, so any new subclass needs a branch here as well.
     */
    val permissions: BusinessPermission
        get() = when (this) {
            is InstallerBasic -> this.permission
            is OrganizationInstaller -> this.permission
            is OrganizationAdmin -> this.permission
            is EndUser -> this.permission
        }

    val isOrganization: Boolean
        get() = this is OrganizationAdmin || this is OrganizationInstaller

    /**
     * BusinessPermission:
     * @param hasBuyRights: the user has the right to BUY service for someone
     * @param hasUseRights: the user has the right to ACTIVATE/DEACTIVATE service (either for self or for someone else)
     **/
    data class BusinessPermission(
        val hasBuyRights: Boolean,
        val hasUseRights: Boolean
    ) : Serializable

    class EndUser(val permission: BusinessPermission, userId: String?) : UserRoleStatus(userId)
    class InstallerBasic(val permission: BusinessPermission, userId: String?) : UserRoleStatus(userId)
    class OrganizationInstaller(val permission: BusinessPermission, userId: String?) : UserRoleStatus(userId)
    class OrganizationAdmin(val permission: BusinessPermission, userId: String?) : UserRoleStatus(userId)

    companion object {

        /**
         * Branches are checked in order. Outside installer mode the result is always EndUser with
         * full rights. In installer mode, a missing role or organizationId gives InstallerBasic
         * with full rights. An installer admin always gets use rights but buy rights only from the
         * role. Other organization members take both rights from the role. For example, a role
         * with an organization that is not admin, canBuyServices true and canManageServices false,
         * yields OrganizationInstaller(true, false).
         */
        fun getUserRoleStatus(user: User?): UserRoleStatus {

            val currentUserRole: UserRole? = user?.getCurrentRole()

            // A null user or role counts as false for both flags.
            val canBuyServices = currentUserRole?.canBuyServices == true
            val canManageServices = currentUserRole?.canManageServices == true

            return if (!AvailableFeaturesChecker.isInstallerMode())
                EndUser(BusinessPermission(true, true), user?.scId)
            else if (currentUserRole?.organizationId == null)
                InstallerBasic(BusinessPermission(true, true), user?.scId)
            else if (currentUserRole.isInstallerAdmin())
                // user!! cannot fail here, because reaching this branch needs a non-null
                // currentUserRole, which needs a non-null user.
                OrganizationAdmin(BusinessPermission(canBuyServices, true), user!!.scId)
            else
                OrganizationInstaller(BusinessPermission(canBuyServices, canManageServices), user!!.scId)
        }
    }
}
