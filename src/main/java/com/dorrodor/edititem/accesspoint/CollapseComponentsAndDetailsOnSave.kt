/*
 * Save-completion callback: always hides the progress dialog, then on a null error collapses the
 * components and details boxes and runs proceed, otherwise shows an OK alert with the error's
 * label.
 */
package com.dorrodor.edititem.accesspoint

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

class CollapseComponentsAndDetailsOnSave(
	private val fragment: AccessPointEditItemFragment,
	private val proceed: () -> Unit
) : (Throwable?) -> Unit {

	override fun invoke(throwable: Throwable?) {
		fragment.hideProgressDialog()
		if (throwable == null) {
			//collapse the components and details boxes
			if (fragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox != null) {
				fragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
			}
			if (fragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox != null) {
				fragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
			}
			proceed.invoke()
		} else {
			fragment.showOkAlertDialog(throwable.getJWErrorMessageLabel(), R.string.error_generic_message,
			                           R.string.generic_error)
		}
	}
}
