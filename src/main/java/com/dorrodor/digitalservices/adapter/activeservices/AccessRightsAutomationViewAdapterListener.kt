package com.dorrodor.digitalservices.adapter.activeservices

import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight

/**
 * The actions of a mobile's access right row: renew it or remove it.
 */
interface AccessRightsAutomationViewAdapterListener {
    fun onRenew(item: AutomationViewDeviceAccessRight)
    fun onDelete(item: AutomationViewDeviceAccessRight)
}
