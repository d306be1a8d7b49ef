/*
 * Follows the same save-result flow as the components variant, but on success it collapses the
 * site and details boxes, runs proceed, and may then open the add-component step.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Handler for the Form box next click implementation
 */
internal class CollapseSiteAndDetailsOnSave(private val configureFragment: ConfigureAccessPointFragment,
    private val proceed: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        configureFragment.hideProgressDialog()
        if (e != null) {
            configureFragment.showOkAlertDialog(e.getJWErrorMessageLabel(), R.string.error_generic_message,
                R.string.generic_error)
        }
        else {
            // Collapse the site and details
            configureFragment.binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
            configureFragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
            proceed()
            // Checked only on success and only after proceed has run; when the components view
            // model returns true, the add-component click handler is called directly from code.
            if (configureFragment.viewModel.componentsAndDetailsViewModel.shouldAutomaticallyOpenAddMandatoryComponent()) {
                configureFragment.viewModel.componentsAndDetailsViewModel.onAddComponentClicked()
            }
        }
    }
}
