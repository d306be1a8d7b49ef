/*
 * Lists Wi-Fi networks from NetworkSetupViewModel.wifiNetworks, read on each count and bind call,
 * so the adapter keeps no copy of its own. Each card gets its network bound to the layout, an icon
 * from iconResId, and a click handler that reports that network to listener. listener is read at
 * bind time, so setting it later affects only rows bound afterwards.
 */
package com.dorrodor.networksetup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi
import com.dorrodor.R
import com.dorrodor.databinding.WifiNetworkCardViewBinding
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel

class WifiNetworksAdapter(
    private val viewModel: NetworkSetupViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class WiFiNetworkViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.wifi_network_card_view, parent, false),
    ) {
        /**
         * Binds to the view already inflated in the constructor instead of inflating a second one.
         */
        private val binding = WifiNetworkCardViewBinding.bind(itemView)

        fun bind(wifiNetwork: AvailableWiFi, listener: Listener?) {
            binding.wifiNetwork = wifiNetwork
            binding.imageViewIcon.setImageResource(wifiNetwork.iconResId)
            // A new click handler is set on each bind, so a recycled row reports the network it
            // now shows, not the one it held before.
            binding.root.setOnClickListener {
                listener?.onWiFiNetworkSelected(wifiNetwork)
            }
        }
    }

    var listener: Listener? = null

    override fun getItemCount(): Int {
        return viewModel.wifiNetworks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WiFiNetworkViewHolder -> {
                holder.bind(viewModel.wifiNetworks[position], listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WiFiNetworkViewHolder(parent)
    }

    interface Listener {
        fun onWiFiNetworkSelected(wifiNetwork: AvailableWiFi)
    }
}
