package com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser

import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey

/**
 * Told when the mobile that receives the access right is picked.
 */
interface MobileSelectionListener {
    fun onMobileSelected(
        whitelistUuidm: WhitelistUuidmAndPublicKey,
        whitelistId: String?,
        accessPointName: String?,
        isRenew: Boolean
    )
}
