/*
 * Hands the access point it is called with, plus the fixed new configuration string, to the
 * synchronizer's main listener, if one is set.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint

internal class ConfigurationChangedNotifier(private val newConfiguration: String) : Function1<AccessPoint, Unit> {
    override fun invoke(it: AccessPoint) {
        AccessPointStatusSynchronizer.mainListener?.onConfigurationChanged(it, newConfiguration)
    }
}
