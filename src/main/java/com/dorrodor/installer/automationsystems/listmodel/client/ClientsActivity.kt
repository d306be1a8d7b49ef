package com.dorrodor.installer.automationsystems.listmodel.client

import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isInstaller
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

/**
 * The installer's clients, from the left menu and the home page.
 */
class ClientsActivity : ModelMainActivity() {
    override val listModelFragment: ModelMainFragment<*> = ClientsFragment()

    companion object {
        /**
         * Installers see their clients; an organization's installer who is not its admin sees them
         * only when allowed to see the organization's data.
         */
        fun isClientsVisible(user: User?): Boolean {
            val role = user?.getCurrentRole() ?: return false
            return role.isInstaller() && (!role.isOrganizationInstallerNotAdmin() || role.isAllowedToSeeAutomations)
        }
    }
}
