/*
 * This base for monitor pages holds a settable view model reference and overrides setTitle with an
 * empty body.
 */
package com.dorrodor.installer.commands.view

import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel

open class AccessPointMonitorPageFragment: SCGenericFragment() {
    var viewModel: AccessPointMonitorViewModel? = null

    override fun setTitle() {}
}
