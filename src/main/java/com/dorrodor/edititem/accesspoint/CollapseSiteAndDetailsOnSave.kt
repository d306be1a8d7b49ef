/*
 * Save-completion callback: hides the progress dialog, then on success collapses the site and
 * details boxes and runs proceed, otherwise shows an OK alert with the error's label.
 */
package com.dorrodor.edititem.accesspoint

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

class CollapseSiteAndDetailsOnSave(
	private val fragment: AccessPointEditItemFragment,
	private val proceed: () -> Unit
) : (Throwable?) -> Unit {

	override fun invoke(throwable: Throwable?) {
		fragment.hideProgressDialog()
		if (throwable == null) {
			// Clears the flag that ViewModelSaveAccessPoint sets for new items.
			fragment.firstSave = false
			//collapse the site box
			fragment.binding?.editAccessPointLayout?.formBoxSite?.formBox?.collapse()
			//collapse the details box
			fragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()

			proceed.invoke()
		} else {
			fragment.showOkAlertDialog(
				throwable.getJWErrorMessageLabel(),
				R.string.error_generic_message,
				R.string.generic_error)
		}
	}
}
