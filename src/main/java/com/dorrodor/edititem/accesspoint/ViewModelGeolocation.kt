/*
 * Callback opening the fragment's geolocation check dialog regardless of useGpsCoords.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelGeolocation(
	private val fragment: AccessPointEditItemFragment
) : (Boolean) -> Unit {

	override fun invoke(useGpsCoords: Boolean) {
		fragment.createDialogCheckCommandWithGeolocation()
	}
}
