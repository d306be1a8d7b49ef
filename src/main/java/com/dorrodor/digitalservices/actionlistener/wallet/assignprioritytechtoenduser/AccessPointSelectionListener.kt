package com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser

import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * Told when the access point to give an access right on is picked.
 */
interface AccessPointSelectionListener {
    fun onAccessPointSelected(accessPoint: AccessPoint)
}
