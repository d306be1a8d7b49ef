package com.dorrodor.digitalservices.view.activeservices.enduser

import com.dorrodor.business.model.digitalservice.ServiceSubStatus

/**
 * Told when the sub-status filter changes (null for all); reload says whether to load the list now.
 */
interface AccessRightsSubstatusListener {
    fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean)
}
