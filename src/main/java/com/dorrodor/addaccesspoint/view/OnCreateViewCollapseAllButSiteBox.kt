/*
 * Collapses the access point box through the binding and the components and details boxes through
 * the fragment's child fragment, leaving the site box untouched.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.databinding.ConfigureAccessPointFragmentBinding

/**
 * Helper to collapse the access point, components and details boxes
 */
internal class OnCreateViewCollapseAllButSiteBox(private val binding: ConfigureAccessPointFragmentBinding,
    private val configureFragment: ConfigureAccessPointFragment) : () -> Unit {
    override fun invoke() {
        binding.editAccessPointLayout.formBoxAccessPoint.let { formBoxAccessPointLayout ->
            formBoxAccessPointLayout.formBox.collapse()
        }
        // Skipped without error when the child fragment or its binding is null.
        configureFragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
        configureFragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
    }
}
