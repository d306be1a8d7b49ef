/*
 * Callback that collapses the access point form box, reached through the binding without null-safe
 * calls.
 */
package com.dorrodor.edititem.accesspoint

import com.dorrodor.databinding.EditItemAccessPointFragmentBinding

class OnCreateViewCollapseAccessPoint(
	private val binding: EditItemAccessPointFragmentBinding
) : () -> Unit {

	// collapse the access point box
	override fun invoke() {
		binding
			.editAccessPointLayout
			.formBoxAccessPoint
			.formBox
			.collapse()
	}
}
