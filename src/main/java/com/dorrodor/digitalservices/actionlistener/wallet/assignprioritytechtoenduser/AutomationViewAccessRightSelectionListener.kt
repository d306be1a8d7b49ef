package com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser

import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight

/**
 * Told when an access point's access rights are picked from the list by automation.
 */
interface AutomationViewAccessRightSelectionListener {
    fun onAutomationViewAccessRightSelected(automationViewAccessRight: AutomationViewAccessRight)
}
