/*
 * Archive list whose item tap passes the configuration to an enclosing
 * AccessPointSetupConfigurationFragment; under any other parent a tap does nothing.
 */
package com.dorrodor.installer.configurationsarchive.view

import com.dorrodor.business.model.accesspoint.AccessPointConfiguration

/**
 * Used in the select access point configuration process
 */
open class InnerAccessPointConfigurationsArchiveListFragment : AccessPointConfigurationsArchiveListFragment() {
    override fun openDetails(item: AccessPointConfiguration) {
        (parentFragment as? AccessPointSetupConfigurationFragment)?.selectConfiguration(item)
    }
}
