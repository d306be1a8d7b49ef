/*
 * Shows access points as clustered map markers and reacts to taps on them. updateMapItems asks the
 * remote access-point service for enabled points around a location and passes them to loadMarkers,
 * then caches them in the local database. When that call fails, markers are loaded from the cached
 * rows instead. Markers are built from each point's scId and coordinates, and
 * AccessPointClusterRender draws them, treating only groups of two or more as clusters. Tapping a
 * cluster opens previews for all its points when they share one rounded position, and otherwise
 * asks the listener to zoom in.
 */
package com.dorrodor.installer.automationsystems.mapview.accesspoint

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.dorrodor.business.mappers.toAccessPoints
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.MarkerGenerator
import com.dorrodor.common.view.SCClusterRender
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel
import com.dorrodor.installer.automationsystems.mapview.listeners.MapItemListener
import com.dorrodor.utils.handleCall

class AccessPointMapViewModel(
        listener: MapItemListener,
        connectionListener: ((Boolean) -> Unit)?,
        val getInfoContentsCustomCallback: (String, Marker) -> View,
        val callOutCallback: (String) -> Unit
) : MapItemViewModel<AccessPoint>(listener, connectionListener) {
    /**
     * Remote source for access points; the local DAO below supplies the points when the remote
     * call fails.
     */
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.getAccessPointService()
    private val accessPointDao: DBAccessPointDAO = DataBase.accessPointDao

    override fun getClusterRender(context: Context?, googleMap: GoogleMap?, clusterManager: ClusterManager<CustomMarker<*>>): SCClusterRender<CustomMarker<*>> {
        return AccessPointClusterRender(context, googleMap, clusterManager)
    }

    override fun callOutCallback(id: String) {
        callOutCallback.invoke(id)
    }

    override fun getInfoContentsCustom(id: String, marker: Marker): View {
        return getInfoContentsCustomCallback.invoke(id, marker)
    }

    /**
     * A point without latLng gets a marker whose position keeps its default, and the filter
     * override below drops such points.
     */
    override fun List<AccessPoint>.generateMarkers(): List<CustomMarker<*>> {
        return map { accessPoint ->
            CustomMarker<AccessPoint>().apply {
                scId = accessPoint.scId
                type = accessPoint
                accessPoint.latLng?.let {
                    position = it
                }
            }
        }
    }

    inner class AccessPointClusterRender(
            val context: Context?,
            googleMap: GoogleMap?,
            clusterManager: ClusterManager<CustomMarker<*>>?
    ) : SCClusterRender<CustomMarker<*>>(context, googleMap, clusterManager) {
        init {
            // A single marker tap asks the listener to open the preview for that item's scId,
            // passing the map marker found for the item.
            setJMSOnClusterItemClickListener { item, marker ->
                listener.onOpenPreview(item.scId, getMarker(item))
                return@setJMSOnClusterItemClickListener false
            }
            setJMSOnClusterClickListener { cluster ->
                val distinctOffMarkers = mutableListOf<CustomMarker<*>>()
                // Round positions to three decimals so markers at practically the same spot coincide
                val newCustomMarkers = cluster.items.map {
                    // Each item keeps its own position; only a rounded copy is compared. Rounding
                    // goes through a Float and its string so
                    // that, for example, 45.12345 becomes exactly 45.123 rather than the Float
                    // widened to 45.12300109863281.
                    it to LatLng(
                        (Math.round(it.position.latitude * 1000) / 1000f).toString().toDouble(),
                        (Math.round(it.position.longitude * 1000) / 1000f).toString().toDouble()
                    )
                }
                // Example: items at (45.12341, 9.1) and (45.12349, 9.1) both round to (45.123,
                // 9.1) and leave one entry, while an item at 45.1239 rounds to 45.124 and adds a
                // second entry, so the cluster zooms instead.
                distinctOffMarkers.addAll(newCustomMarkers.multiDistinctBy({ it.second.latitude },
                    { it.second.longitude }).map { it.first })

                // One distinct rounded position means zooming in could not separate these markers.
                if (distinctOffMarkers.size == 1) {
                    // All markers share one position: show their previews instead of zooming in
                    cluster.items.toList().run {
                        // A one-item cluster returns false without calling the listener.
                        if (this.size > 1) {
                            val latLngs = mutableMapOf<LatLng, LatLng>()
                            this.map { it.position to it.position }.forEach { latLngs[it.first] = it.second }
                            listener.onOpenPreviews(this.map { it.scId })
                            return@setJMSOnClusterClickListener true
                        } else return@setJMSOnClusterClickListener false

                    }
                } else {
                    // The points sit at several rounded positions, so the listener is asked to
                    // zoom into the cluster.
                    listener.onZoomIn(cluster)
                    return@setJMSOnClusterClickListener true
                }
            }
        }

        override fun onBeforeClusterItemRendered(item: CustomMarker<*>, markerOptions: MarkerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions)
            // Replaces the icon chosen by the superclass with one generated from the item.
            markerOptions?.icon(MarkerGenerator.getBitmapDescriptor(item, false))
        }

        override fun shouldRenderAsCluster(cluster: Cluster<CustomMarker<*>>): Boolean {
            // Single items are drawn as individual markers, so a cluster needs at least two.
            return cluster != null && cluster.size > 1
        }
    }

    // Keeps the first element for each key, where the key is the sum of the selectors' hash codes
    fun <T, K> Iterable<T>.multiDistinctBy(vararg selectors: (T) -> K?): List<T> {
        // Throws IllegalArgumentException when called with no selectors.
        require(selectors.isNotEmpty())
        val set = HashSet<Int>()
        val list = ArrayList<T>()
        for (e in this) {
            // A selector that returns null adds 0, and the Int sum wraps around on overflow.
            val key = selectors.fold(0, { a, v -> a + (v(e)?.hashCode() ?: 0) })
            // HashSet.add returns false for a key already seen, and the result keeps the source's
            // iteration order.
            if (set.add(key)) {
                list.add(e)
            }
        }
        return list
    }

    override fun updateMapItems(location: LatLng) {
        // Requests only enabled points within RADIUS of the given location, page PAGE with
        // PAGE_SIZE entries.
        accessPointService.getAccessPoints(
            isDisabled = false,
            latitude = location.latitude,
            longitude = location.longitude,
            radius = RADIUS,
            page = PAGE,
            pageSize = PAGE_SIZE
        ).handleCall({
            loadMarkers(it.page.items.toAccessPoints())
            // This step runs after loadMarkers and saves the view model's items rather than the
            // response list, so the cache gets whatever items holds at that point.
            accessPointDao.insertOrUpdateAsync(items.map { it.toDBAccessPoint() }) {}
        }, {
            // Fallback path that rebuilds markers from every access point stored in the local
            // database, with no limit on distance from location.
            val dbItems: List<AccessPoint> = accessPointDao.all.toAccessPoints()
            loadMarkers(dbItems)
        }, connectionListener)
    }

    /**
     * Keeps only points that have coordinates, so every generated marker gets a real position.
     */
    override fun List<AccessPoint>.filter(): List<AccessPoint> = filter { accessPoint -> accessPoint.latLng != null }

    /**
     * Returns the first item whose scId equals id, or null when none matches.
     */
    override fun getItem(id: String?): AccessPoint? = items.find { it.scId == id }
}
