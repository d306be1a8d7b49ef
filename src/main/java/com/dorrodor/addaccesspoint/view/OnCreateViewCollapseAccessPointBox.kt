/*
 * Collapses the access point form box of the bound layout each time the callback is invoked.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.databinding.ConfigureAccessPointFragmentBinding

/**
 * Helper to collapse the access point box
 */
internal class OnCreateViewCollapseAccessPointBox(private val binding: ConfigureAccessPointFragmentBinding) : () -> Unit {
    override fun invoke() {
        binding.editAccessPointLayout.formBoxAccessPoint.formBox.collapse()
    }
}
