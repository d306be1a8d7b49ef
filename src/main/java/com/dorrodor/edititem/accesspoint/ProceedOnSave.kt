/*
 * Save-completion callback: hides the progress dialog, then runs proceed on a null error, or shows
 * an OK alert with the error's label.
 */
package com.dorrodor.edititem.accesspoint

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

class ProceedOnSave(
	private val fragment: AccessPointEditItemFragment,
	private val proceed: () -> Unit
) : (Throwable?) -> Unit {

	override fun invoke(throwable: Throwable?) {
		fragment.hideProgressDialog()
		if (throwable == null) {
			proceed.invoke()
		} else {
			fragment.showOkAlertDialog(
				throwable.getJWErrorMessageLabel(),
				R.string.error_generic_message,
				R.string.generic_error)
		}
	}
}
