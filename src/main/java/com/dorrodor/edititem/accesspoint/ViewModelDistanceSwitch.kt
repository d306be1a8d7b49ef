/*
 * Boolean callback returning the fragment's check of whether the distance switch is enabled.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelDistanceSwitch(
	private val fragment: AccessPointEditItemFragment
) : () -> Boolean  {

	override fun invoke(): Boolean {
		return fragment.checkIfDistanceSwitchIsEnable()
	}

}
