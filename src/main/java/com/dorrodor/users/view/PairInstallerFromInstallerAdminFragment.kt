/*
 * Configures the shared pairing screen for pairing an installer. It offers only the INSTALLER role
 * and supplies installer-specific title and message text. Making a new user is switched off, and
 * every other behaviour comes from PairUserFragment.
 */
package com.dorrodor.users.view

import android.os.Bundle
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest

class PairInstallerFromInstallerAdminFragment : PairUserFragment() {

    override val title: String get() {
        return this.getLocalized(com.dorrodor.R.string.pairUser_pairInstaller_title)
    }

    override fun getAllowedRoles(): List<PairRequest.UserType> {
        return listOf(PairRequest.UserType.INSTALLER)
    }

    override fun getMessageLabel(): String {
        return this.getLocalized(com.dorrodor.R.string.pairUser_pairInstaller_message)
    }

    override fun isMakeUserAllowed(): Boolean {
        return false
    }

    companion object {

        /**
         * Attaches the caller's bundle unchanged, so it must already hold whatever
         * PairUserFragment reads from its arguments.
         */
        fun getInstance(args: Bundle): PairUserFragment {
            val fragment = PairInstallerFromInstallerAdminFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
