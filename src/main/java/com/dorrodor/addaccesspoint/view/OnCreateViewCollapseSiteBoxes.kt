/*
 * Collapses the site box through the binding and the components and details boxes through the
 * fragment's child fragment.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.databinding.ConfigureAccessPointFragmentBinding

/**
 * Helper to collapse the site, components and details boxes
 */
internal class OnCreateViewCollapseSiteBoxes(private val binding: ConfigureAccessPointFragmentBinding,
    private val configureFragment: ConfigureAccessPointFragment) :
    () -> Unit {
    override fun invoke() {
        binding.editAccessPointLayout.formBoxSite.let { formBoxSiteLayout ->
            formBoxSiteLayout.formBox.collapse()
        }
        // Skipped without error if the child fragment or its binding is null.
        configureFragment.fragmentComponentsAndDetails?.binding?.formBoxComponents?.formBox?.collapse()
        configureFragment.fragmentComponentsAndDetails?.binding?.formBoxDetails?.formBox?.collapse()
    }
}
