/*
 * Callback that always rebuilds the typology spinner, first rebuilding the category spinner only
 * when hasTypologiesCategories is false.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelTypologyChanged(
	private val fragment: AccessPointEditItemFragment
) : (Boolean) -> Unit  {

	override fun invoke(hasTypologiesCategories: Boolean) {
		if (hasTypologiesCategories) {
			fragment.initTypologySpinner()
		} else {
			fragment.initCategorySpinner()
			fragment.initTypologySpinner()
		}
	}
}
