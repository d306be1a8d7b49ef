/*
 * Once the watched dialog is dismissed, refreshes the fragment's view model by calling update.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.common.view.SCDialogFragment

class CleanDeviceDismissListener(private val fragment: AccessPointCommonFragment) : SCDialogFragment.Listener {
    override fun onDismissed() = fragment.viewModel.update()
}
