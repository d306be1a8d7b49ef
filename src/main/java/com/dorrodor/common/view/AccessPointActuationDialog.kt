/*
 * Shows a warning before an access point is actuated, with a cancel button and a continue button.
 * Each button dismisses the dialog first and then runs its callback. Continuing also sets the
 * shared flag wasActuationWarningSaw on AccessPointActionExecutorChecker to true. The dialog's
 * width and height ratios are picked from the device type.
 */
package com.dorrodor.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.utils.AvailableFeaturesChecker

class AccessPointActuationDialog(
    private val onCancel: () -> Unit,
    private val onProceed: () -> Unit,
) : SCDialogFragment() {

    override val title: String get() = getLocalized(R.string.generic_warning)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.access_point_actuating_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addNegativeButton(getLocalized(R.string.accessPoint_details_actuationWarning_cancel)) {
            dismiss()
            onCancel()
        }
        addButton(getLocalized(R.string.accessPoint_details_actuationWarning_continue)) {
            dismiss()
            // The flag is set before onProceed runs, so the callback already sees the warning as
            // acknowledged.
            AccessPointActionExecutorChecker.wasActuationWarningSaw = true
            onProceed()
        }
    }

    /**
     * Tablet is checked first, so a device for which both checks hold gets the 0.8 width.
     */
    override val screenSizeRationW = if (AvailableFeaturesChecker.isTablet()) {
        0.8f
    } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
        0.95f
    } else {
        0.9f
    }

    /**
     * Only installer smartphones differ in height (0.95); tablets and other devices both get 0.9.
     */
    override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet()) {
        0.9f
    } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
        0.95f
    } else {
        0.9f
    }
}
