/*
 * A dialog that shows network info from the shared view model and lets the user reload it with a
 * swipe. getContentView binds the layout to the view model, registers an info-loaded listener that
 * stops the refresh indicator, and starts the first load. Each load, whether initial or from a
 * swipe, turns the indicator on before calling viewModel.loadInfo(). Create it through
 * getInstance, since viewModel is lateinit and is read while the content is built.
 */
package com.dorrodor.networksetup.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.BleDeviceNetworkInfoPreviewBinding
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel

class NetworkInfoFragment : SCDialogFragment(){
    companion object {
        fun getInstance(viewModel: NetworkSetupViewModel): NetworkInfoFragment {
            val f = NetworkInfoFragment()
            f.viewModel = viewModel
            return f
        }
    }
    lateinit var viewModel: NetworkSetupViewModel

    override val title: String get() {
        return JWLocalizer.get(R.string.setupNetwork_info,activity as Context)
    }

    private var binding: BleDeviceNetworkInfoPreviewBinding? = null
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = BleDeviceNetworkInfoPreviewBinding.inflate(inflater, container, false)
        binding?.apply {
            viewModel = this@NetworkInfoFragment.viewModel
        }
        // Stop the refresh indicator once the info has been loaded; the callback goes through the
        // nullable field so it does nothing once the view is destroyed.
        viewModel.listenerOnInfoLoaded = (object : NetworkSetupViewModel.OnInfoLoadedListener {
            override fun onInfoLoaded() {
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        })
        binding?.swipeRefreshLayout?.setOnRefreshListener { load() }

        addButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }

        load()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding =null
    }

    /**
     * The indicator is turned on before loadInfo, so onInfoLoaded can switch it off even if the
     * view model reports back during the call.
     */
    private fun load(){
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.loadInfo()

    }
}
