/*
 * Shows the live status of an access point in one of two layouts, chosen by
 * AvailableFeaturesChecker.isInstallerMode(). In installer mode it binds the status view to the
 * installer details view model and forwards the Bluetooth button to a callback supplied by the
 * host. Otherwise it binds the end-user status layout to the commands view model. Both view models
 * are scoped to the grandparent fragment, so the fragment must sit two fragment levels deep and
 * shares state with that fragment.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointDetailsEnduserStatusBinding
import com.dorrodor.databinding.AccessPointStatusViewBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class AccessPointStatusFragment : SCGenericFragment() {
    private val installerViewModel: AccessPointDetailsForInstallerViewModel by viewModels (ownerProducer = {
        requireParentFragment().requireParentFragment()})
    private val enduserViewModel: AccessPointCommandsViewModel by viewModels (ownerProducer = {
        requireParentFragment().requireParentFragment()})
    /**
     * Set by the host. While it is null, taps on the Bluetooth button do nothing, and only the
     * installer layout wires this callback.
     */
    var onClickedOnButtonBluetooth: (() -> Unit)? = null

    /**
     * Checks the mode again on every read. Because the viewModels delegates are lazy, only the
     * view model of the selected mode is created.
     */
    private val accessPointViewModel: AccessPointDetailsViewModel
        get() = if (AvailableFeaturesChecker.isInstallerMode()) installerViewModel else enduserViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if(AvailableFeaturesChecker.isInstallerMode()) {
            val binding = AccessPointStatusViewBinding.inflate(inflater, container, false)
            binding.viewModel = accessPointViewModel
            binding.accessPointConnectionButtons.buttonBluetooth.setOnClickListener{
                onClickedOnButtonBluetooth?.invoke()
            }

            binding.root
        }
        else{
            val binding = AccessPointDetailsEnduserStatusBinding.inflate(inflater, container, false)
            binding.viewModel = accessPointViewModel
            binding.root
        }
    }

    override fun setTitle() {
    }

    companion object {
        fun instance(): AccessPointStatusFragment = AccessPointStatusFragment()
    }
}
