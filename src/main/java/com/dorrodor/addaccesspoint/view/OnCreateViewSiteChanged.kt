/*
 * When a changed site has an empty name, expands the site box and the site picker and collapses
 * the client picker.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.business.model.installer.Site
import com.dorrodor.databinding.ConfigureAccessPointFragmentBinding

/**
 * Handler for the Site change in access point add/edit
 */
internal class OnCreateViewSiteChanged(private val binding: ConfigureAccessPointFragmentBinding) : (Site?) -> Unit {
    override fun invoke(site: Site?) {
        // A null site or a null name gives false and leaves the layout as it is.
        if (site?.name?.isEmpty() == true) {
            binding.editAccessPointLayout.formBoxSite.formBox.expand(true)
            binding.editAccessPointLayout.autoCompleteSite.expand(true)
            binding.editAccessPointLayout.autoCompleteClient
                .collapse(false)
        }
    }
}
