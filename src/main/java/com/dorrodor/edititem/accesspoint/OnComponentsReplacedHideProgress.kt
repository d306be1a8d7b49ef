/*
 * Callback that only hides the access point fragment's progress dialog when invoked.
 */
package com.dorrodor.edititem.accesspoint

class OnComponentsReplacedHideProgress(
	private val fragment: AccessPointEditItemFragment
): (() -> Unit) {

	override fun invoke() {
		fragment.hideProgressDialog()
	}
}
