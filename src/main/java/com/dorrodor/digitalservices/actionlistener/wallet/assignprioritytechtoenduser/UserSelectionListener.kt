package com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser

import com.dorrodor.business.model.accesspoint.WhitelistedUser

/**
 * Told when a user of the access point is picked.
 */
interface UserSelectionListener {
    fun onUserSelected(user: WhitelistedUser)
}
