/*
 * Handles a save result given as a nullable throwable: the progress dialog is hidden first, then a
 * non-null error shows an alert, while null collapses the components and details boxes and calls
 * proceed.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Handler for the Form box next click implementation
 */
internal class CollapseComponentsAndDetailsOnSave(private val configureFragment: ConfigureAccessPointFragment,
    private val proceed: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        configureFragment.hideProgressDialog()
        if (e != null) {
            configureFragment.showOkAlertDialog(e.getJWErrorMessageLabel(), R.string.error_generic_message,
                R.string.generic_error)
        }
        else {
            // Collapse the components and details
            configureFragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
            configureFragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
            // proceed runs only after both collapses, and never when an error was passed.
            proceed()}
    }
}
