/*
 * Switches the visible picker from site to client when a changed client has an empty referent
 * name.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.business.model.installer.Client
import com.dorrodor.databinding.ConfigureAccessPointFragmentBinding

/**
 * Handler for the Client change in access point add/edit
 */
internal class OnCreateViewClientChanged(private val binding: ConfigureAccessPointFragmentBinding) : (Client?) -> Unit {
    override fun invoke(client: Client?) {
        // A null client or a null name compares as false, so nothing changes.
        if (client?.referentName?.isEmpty() == true) {
            binding.editAccessPointLayout.autoCompleteSite.collapse(false)
            binding.editAccessPointLayout.autoCompleteClient
                .expand(true)
        }
    }
}
