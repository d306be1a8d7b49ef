/*
 * Lists access points from either of two view models in a RecyclerView, with an optional loading
 * row at the end. What is shown is a snapshot: notifyNewItems re-reads the view model's access
 * points, filters them by the query and stores the result in shownAccessPoints, so view model
 * changes appear only after that call or after researchAccessPointFromQuery. setLoadingMore adds
 * one loading row after the snapshot until the next notifyNewItems. Selection lives in
 * accessPointsSelected, which set replaces and selectable rows toggle. onDestroy drops the view
 * model and the listener.
 */
package com.dorrodor.place.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AddAutomationSystemViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel
import com.dorrodor.databinding.AccessPointCardViewHorizontalBinding
import com.dorrodor.databinding.AccessPointCardViewHorizontalSelectionBinding

/**
 * The access points of a place (PlaceDetailsViewModel), or those that can be added to it
 * (AddAutomationSystemViewModel). Without selection a tap opens an access point; with selection a
 * tap adds it to or removes it from accessPointsSelected, keyed by scId. A search query keeps the
 * access points whose name contains it. An access point of another place than placeScId shows
 * that place.
 */
class PlaceDetailsAdapter<T>(
    private var viewModel: T?,
    private var listener: Listener?,
    private val placeScId: String?,
    private val isSelectable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onSelectedItem(totalSelect: Int)
        fun openDetails(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?)
    }

    /**
     * set stores a copy of the given map, so later taps change only this adapter's map and not the
     * caller's.
     */
    var accessPointsSelected: HashMap<String, AccessPoint> = HashMap()
        private set

    /**
     * A blank query keeps every access point.
     */
    private var query = ""
    private var loadingMore = false
    /**
     * The list that item positions refer to. It is read by getItemCount, getItemViewType and
     * onBindViewHolder, and replaced only in notifyNewItems.
     */
    private var shownAccessPoints: List<AccessPoint> = emptyList()

    /**
     * Read fresh on each access. Any other viewModel type, or null after onDestroy, gives an empty
     * list.
     */
    private val accessPoints: List<AccessPoint>
        get() = when (val model = viewModel) {
            is PlaceDetailsViewModel -> model.getAccessPoints()
            is AddAutomationSystemViewModel -> model.accessPoints
            else -> emptyList()
        }

    /**
     * Null when the view model is neither type or has been cleared. The result is handed to
     * openDetails as given.
     */
    private fun getBluetoothDevice(accessPoint: AccessPoint): JWBleDevice? = when (val model = viewModel) {
        is PlaceDetailsViewModel -> model.getBluetoothDevice(accessPoint)
        is AddAutomationSystemViewModel -> model.getBluetoothDevice(accessPoint)
        else -> null
    }

    fun set(selected: Map<String, AccessPoint>?) {
        // Passing null clears the selection.
        accessPointsSelected = HashMap(selected ?: emptyMap())
    }

    fun notifyNewItems() {
        // Clears the loading row before taking the new snapshot, so the item count becomes exactly
        // the filtered size.
        loadingMore = false
        shownAccessPoints = filtered()
        notifyDataSetChanged()
    }

    fun setLoadingMore() {
        loadingMore = true
        // The item count grows by one. That extra position is past shownAccessPoints, so
        // getItemViewType gives TYPE_LOADING for it.
        notifyDataSetChanged()
    }

    /**
     * Re-filters at once through notifyNewItems, which also drops any loading row.
     */
    fun researchAccessPointFromQuery(query: String) {
        this.query = query
        notifyNewItems()
    }

    fun onDestroy() {
        // After this, accessPoints is empty and taps reach no listener. shownAccessPoints still
        // holds the last snapshot until notifyNewItems runs again.
        viewModel = null
        listener = null
    }

    private fun filtered(): List<AccessPoint> =
        accessPoints.filter { query.isBlank() || it.name?.contains(query, ignoreCase = true) == true }

    /**
     * Example: 5 shown access points while loadingMore is true give 6 items.
     */
    override fun getItemCount(): Int = shownAccessPoints.size + if (loadingMore) 1 else 0

    /**
     * With 5 shown access points, position 5 is the loading row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= shownAccessPoints.size) TYPE_LOADING else TYPE_ACCESS_POINT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            // The loading row is a plain holder with nothing bound to it.
            viewType == TYPE_LOADING -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_loading_item, parent, false)) {}
            // isSelectable is fixed at construction, so every access point row of one adapter is
            // the same kind of holder.
            isSelectable -> SelectableViewHolder(AccessPointCardViewHorizontalSelectionBinding.inflate(inflater, parent, false))
            else -> AccessPointViewHolder(AccessPointCardViewHorizontalBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the snapshot (the loading row) return here without binding anything.
        val accessPoint = shownAccessPoints.getOrNull(position) ?: return
        when (holder) {
            is PlaceDetailsAdapter<*>.AccessPointViewHolder -> holder.bind(accessPoint)
            is PlaceDetailsAdapter<*>.SelectableViewHolder -> holder.bind(accessPoint)
        }
    }

    /**
     * The card is given the access point's place only when that place's scId differs from
     * placeScId, so access points of this place show no place.
     */
    private fun cardViewModel(holder: RecyclerView.ViewHolder, accessPoint: AccessPoint) =
        DashboardCardViewModel(
            holder.itemView.context, accessPoint, isSelectable,
            accessPoint.place?.takeIf { it.scId != placeScId }
        )

    private inner class AccessPointViewHolder(val binding: AccessPointCardViewHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(accessPoint: AccessPoint) {
            binding.viewModel = cardViewModel(this, accessPoint)
            // The Bluetooth device is looked up when the card is tapped, not when it is bound.
            itemView.setOnClickListener { listener?.openDetails(accessPoint, getBluetoothDevice(accessPoint)) }
        }
    }

    private inner class SelectableViewHolder(val binding: AccessPointCardViewHorizontalSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(accessPoint: AccessPoint) {
            binding.viewModel = cardViewModel(this, accessPoint)
            showSelection(accessPoint)
            itemView.setOnClickListener {
                // An access point without an scId cannot be selected, and the tap does nothing.
                val scId = accessPoint.scId ?: return@setOnClickListener
                // remove returns the previous value, and null means the access point was not
                // selected, so it is added. Each tap therefore toggles the selection.
                if (accessPointsSelected.remove(scId) == null) accessPointsSelected[scId] = accessPoint
                showSelection(accessPoint)
                // Reports the new total, for example 3 after the third access point is selected.
                listener?.onSelectedItem(accessPointsSelected.size)
            }
        }

        private fun showSelection(accessPoint: AccessPoint) {
            // A null scId is never a key in the map, so such cards always show as not selected.
            val selected = accessPointsSelected.containsKey(accessPoint.scId)
            binding.cardViewAccessPoint.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, if (selected) R.color.place_accessPoint_selected else R.color.place_accessPoint_notSelected)
            )
        }
    }

    companion object {
        /**
         * The two view type values only need to differ from each other.
         */
        private const val TYPE_ACCESS_POINT = 1
        private const val TYPE_LOADING = 0
    }
}
