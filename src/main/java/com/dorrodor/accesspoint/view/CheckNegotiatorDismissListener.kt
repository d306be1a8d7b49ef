/*
 * Once the watched dialog is dismissed, calls checkNegotiator on the fragment's view model.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.common.view.SCDialogFragment

class CheckNegotiatorDismissListener(private val fragment: AccessPointCommonFragment) : SCDialogFragment.Listener {
    override fun onDismissed() = fragment.viewModel.checkNegotiator()
}
