/*
 * Callback that collapses the site box through the binding, then the child fragment's components
 * and details boxes when those exist.
 */
package com.dorrodor.edititem.accesspoint

import com.dorrodor.databinding.EditItemAccessPointFragmentBinding

class OnCreateViewCollapseSite(
	private val binding: EditItemAccessPointFragmentBinding,
	private val fragment: AccessPointEditItemFragment
) : () -> Unit {

	// collapse the site, components and details boxes
	override fun invoke() {
		binding
			.editAccessPointLayout
			.formBoxSite
			.formBox
			.collapse()

		// Skipped when the child fragment, its binding or a box is null.
		if (fragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox != null) {
			fragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
		}
		if (fragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox != null) {
			fragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
		}
	}
}
