/*
 * Base for the map view models: it holds the loaded items, turns them into markers through
 * subclass hooks, and geocodes search text into address suggestions. New items go through the
 * subclass filter before they are kept. Markers are then rebuilt from the whole list and the
 * listener is told to update. Search results reach the same listener from a background task.
 */
package com.dorrodor.installer.automationsystems.mapview.common

import android.content.Context
import android.location.Geocoder
import android.os.AsyncTask
import android.view.View
import androidx.databinding.BaseObservable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.dorrodor.business.SCSearchSuggestion
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.SCClusterRender
import com.dorrodor.installer.automationsystems.mapview.listeners.MapItemListener
import timber.log.Timber
import java.io.IOException

abstract class MapItemViewModel<T>(protected val listener: MapItemListener, protected val connectionListener: ((isConnected: Boolean) -> Unit)?)
    : BaseObservable() {

    protected var items = ArrayList<T>()

    var markers: List<CustomMarker<*>> = emptyList()

    /**
     * Only newItems are filtered, and items already kept are not filtered again. For example, 3
     * kept items plus 2 new ones, of which the filter keeps 1, leave 4 items, and generateMarkers
     * then runs over all 4.
     */
    protected fun loadMarkers(newItems: List<T>, clear: Boolean = true) {
        if (clear) items.clear()

        items.addAll(newItems.filter())
        markers = items.generateMarkers()
        listener.onItemsUpdated()
    }

    /**
     * Appends rather than replaces, so repeating the same items keeps duplicates unless the
     * subclass filter drops them.
     */
    fun updateItems(items: ArrayList<T>) {
        loadMarkers(items, clear = false)
    }

    fun onSearch(query: String, geoCoder: Geocoder) {
        GeoCodingTask(geoCoder, listener).execute(query)
    }

    abstract fun List<T>.filter(): List<T>

    abstract fun updateMapItems(location: LatLng)

    abstract fun getClusterRender(context: Context?, googleMap: GoogleMap?, clusterManager: ClusterManager<CustomMarker<*>>): SCClusterRender<CustomMarker<*>>
    abstract fun List<T>.generateMarkers(): List<CustomMarker<*>>
    abstract fun getInfoContentsCustom(id: String, marker: Marker): View?
    abstract fun callOutCallback(id: String)

    abstract fun getItem(id: String?): T?

    // Resolves the query into address suggestions off the main thread
    private class GeoCodingTask(private val geoCoder: Geocoder, private val listener: MapItemListener) : AsyncTask<String, Void, Void?>() {
        override fun doInBackground(vararg params: String?): Void? {
            try {
                listener.onSearchResults(geoCoder.getFromLocationName(params[0].orEmpty(), 5)?.filter { address ->
                    address.maxAddressLineIndex >= 0
                }?.map { address ->
                    SCSearchSuggestion(address.getAddressLine(0), address.subAdminArea, address)
                } ?: emptyList())
            } catch (e: IOException) {
                // On an I/O failure the error is logged and the listener receives an empty result.
                Timber.e(e)
                listener.onSearchResults(emptyList())
            }
            return null
        }
    }

    companion object {
        internal const val RADIUS = 100_000
        internal const val PAGE_SIZE = 0
        internal const val PAGE = 1
    }
}
