/*
 * Configures the shared pairing screen for an owner pairing standard users. Its overrides match
 * PairUserFromInstallerManagerFragment: only STANDARD_USER, the general title, and no making a
 * user.
 */
package com.dorrodor.users.view

import android.os.Bundle
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest

class PairUserFromOwnerFragment : PairUserFragment() {

    override val title: String get() {
        return this.getLocalized(com.dorrodor.R.string.pairUser_title)
    }

    override fun getAllowedRoles(): List<PairRequest.UserType> {
        return listOf(PairRequest.UserType.STANDARD_USER)
    }

    override fun isMakeUserAllowed(): Boolean {
        return false
    }

    companion object {

        /**
         * Returns the base PairUserFragment type, so callers do not depend on which variant they
         * received.
         */
        fun getInstance(args: Bundle): PairUserFragment {
            val fragment = PairUserFromOwnerFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
