/*
 * Configures the shared pairing screen for pairing an owner from an installer. It offers only
 * MANAGER_USER, allows making a new user, and disallows inviting several at once. It uses the
 * owner title with the general pair message.
 */
package com.dorrodor.users.view

import android.os.Bundle
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest

class PairOwnerFromInstallerFragment : PairUserFragment() {

    override val title: String get() {
        return this.getLocalized(com.dorrodor.R.string.pairUser_pairOwner_title)
    }

    override fun getAllowedRoles(): List<PairRequest.UserType> {
        return listOf(PairRequest.UserType.MANAGER_USER)
    }

    override fun getMessageLabel(): String {
        return this.getLocalized(com.dorrodor.R.string.pairUser_message)
    }

    override fun isMakeUserAllowed(): Boolean {
        return true
    }

    /**
     * Together with the single role, this limits the flow to one owner invite at a time.
     */
    override fun isMultipleInviteAllowed(): Boolean {
        return false
    }

    companion object {

        fun getInstance(args: Bundle): PairUserFragment {
            val fragment = PairOwnerFromInstallerFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
