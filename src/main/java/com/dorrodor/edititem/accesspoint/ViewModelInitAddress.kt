/*
 * Callback that sets up the fragment's address map, then its address search dialog.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelInitAddress(
	private val fragment: AccessPointEditItemFragment
) : () -> Unit {

	override fun invoke() {
		fragment.initAddressMap()
		fragment.setupAddressSearchDialogFragment()
	}
}
