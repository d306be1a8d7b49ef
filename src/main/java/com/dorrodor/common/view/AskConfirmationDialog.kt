/*
 * Asks the user to confirm, showing a message from the caller in the warning text of the access
 * point actuating layout. Cancel and continue each dismiss the dialog and then run onCancel or
 * onProceed. The view binding exists only from getContentView until onDestroyView, and
 * onViewCreated depends on getContentView having set it first. Size ratios come from the same
 * device checks as the actuation warning.
 */
package com.dorrodor.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.databinding.AccessPointActuatingDialogBinding
import com.dorrodor.utils.AvailableFeaturesChecker

class AskConfirmationDialog(
    private val confirmationMessage: String?,
    private val onCancel: () -> Unit,
    private val onProceed: () -> Unit,
) : SCDialogFragment() {

    /**
     * Cleared in onDestroyView so the dialog does not hold on to views that have been destroyed.
     */
    private var binding: AccessPointActuatingDialogBinding? = null

    override val title: String get() = getLocalized(R.string.generic_warning)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointActuatingDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null message leaves the warning text empty, and a missing binding skips the
        // assignment.
        binding?.textViewWarning?.text = confirmationMessage
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
            onCancel()
        }
        addButton(getLocalized(R.string.generic_continue)) {
            dismiss()
            onProceed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val screenSizeRationW = if (AvailableFeaturesChecker.isTablet()) {
        0.8f
    } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
        0.95f
    } else {
        0.9f
    }

    override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet()) {
        0.9f
    } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
        0.95f
    } else {
        0.9f
    }
}
