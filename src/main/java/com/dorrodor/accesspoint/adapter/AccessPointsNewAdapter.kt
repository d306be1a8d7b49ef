/*
 * Fills a RecyclerView with one horizontal card per entry in the view model's accessPoints, each
 * bound through a DashboardCardViewModel. Tapping a card gives the listener the access point and
 * the Bluetooth device NegotiatorsPool returns for it. onDestroy drops the view model and
 * listener, after which the list reports zero rows and taps do nothing.
 */
package com.dorrodor.accesspoint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointsNewViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel
import com.dorrodor.databinding.AccessPointCardViewHorizontalBinding

class AccessPointsNewAdapter(
    viewModel: AccessPointsNewViewModel?,
    private var listener: Listener?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private var viewModel: AccessPointsNewViewModel? = viewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AccessPointViewHolder(parent)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This needs viewModel to be set; once it is cleared the item count is 0.
        val accessPoint = viewModel!!.accessPoints[position]

        (viewHolder as AccessPointViewHolder).bind(accessPoint)
    }

    override fun getItemCount(): Int = viewModel?.accessPoints?.size ?: 0
    /**
     * Ids are just positions, so an id stays with its row position, not with a given access point.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    private inner class AccessPointViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.access_point_card_view_horizontal, parent, false)
    ) {
        private val binding = AccessPointCardViewHorizontalBinding.bind(itemView)

        fun bind(accessPoint: AccessPoint) {
            val dashboardCardViewModel = DashboardCardViewModel(itemView.context, accessPoint, false, null).also {
                binding.viewModel = it
            }

            itemView.setOnClickListener {
                // The Bluetooth device is looked up when the card is tapped, not when it is bound.
                listener?.openDetails(accessPoint, NegotiatorsPool.getBluetoothDevice(accessPoint))
            }
        }
    }

    fun onDestroy() {
        viewModel = null
        listener = null
    }

    interface Listener {
        fun openDetails(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?)
    }
}
