/*
 * Configures the shared pairing screen for an installer manager pairing standard users. It offers
 * only STANDARD_USER with the general pair title and switches off making a user. The message label
 * stays as PairUserFragment defines it.
 */
package com.dorrodor.users.view

import android.os.Bundle
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest

class PairUserFromInstallerManagerFragment : PairUserFragment() {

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
         * Takes the caller's bundle as is; nothing is added or checked here.
         */
        fun getInstance(args: Bundle): PairUserFragment {
            val fragment = PairUserFromInstallerManagerFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
