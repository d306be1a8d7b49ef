/*
 * Supplies site markers for a map by fetching sites around a location from the site service,
 * turning them into clustered markers and saving them to the local database. If the request fails,
 * it shows the sites saved there instead. The inner renderer sends clicks on markers and clusters
 * to the MapItemListener, which opens one or more previews or zooms in. Info contents and callouts
 * are handed to the constructor callbacks.
 */
package com.dorrodor.installer.automationsystems.mapview.site

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toDBSite
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.MarkerGenerator
import com.dorrodor.common.view.SCClusterRender
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBSiteDAO
import com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel
import com.dorrodor.installer.automationsystems.mapview.listeners.MapItemListener
import com.dorrodor.utils.handleCall

class SiteMapViewModel(
    listener: MapItemListener,
    connectionListener: ((connected: Boolean) -> Unit)?,
    val getInfoContentsCustomCallback: (id: String, marker: Marker) -> View?,
    val callOutCallback: (id: String) -> Unit
) : MapItemViewModel<Site>(listener, connectionListener) {

    private val siteService = JWServicesFactory.AccessAutomation.siteService
    private val siteDao: DBSiteDAO = DataBase.siteDao

    override fun getClusterRender(
        context: Context?,
        googleMap: GoogleMap?,
        clusterManager: ClusterManager<CustomMarker<*>>
    ): SCClusterRender<CustomMarker<*>> {
        return SiteClusterRender(context, googleMap, clusterManager)
    }

    override fun callOutCallback(id: String) {
        callOutCallback.invoke(id)
    }

    override fun getInfoContentsCustom(id: String, marker: Marker): View? {
        return getInfoContentsCustomCallback.invoke(id, marker)
    }

    /**
     * Keeps the first element for every distinct sum of the selectors' hash codes.
     */
    fun <T, K> Iterable<T>.multiDistinctBy(vararg selectors: (T) -> K): List<T> {
        // Throws IllegalArgumentException when called with no selectors.
        require(selectors.isNotEmpty())
        val set = HashSet<Int>()
        val list = ArrayList<T>()

        for (e in this) {
            // Hash codes are added, so different value sets can collide. For Int selectors, (1, 2)
            // and (2, 1) both give key 3, and the second element is dropped. A null selector
            // result adds 0.
            val key = selectors.fold(0) { acc, selector ->
                acc + (selector(e)?.hashCode() ?: 0)
            }

            if (set.add(key)) {
                list.add(e)
            }
        }
        return list
    }

    override fun List<Site>.generateMarkers(): List<CustomMarker<Site>> {
        return map { site ->
            CustomMarker<Site>().apply {
                this.type = site
                // A site without coordinates leaves the marker position unset.
                site.latLng?.let { this.position = it }
                this.scId = site.scId
                this.snippet = site.city
            }
        }
    }

    override fun updateMapItems(location: LatLng) {
        // On success, markers are loaded from the response and every entry of items is written to
        // the DAO. On error, the stored rows are loaded instead. The !! on each DTO or row throws
        // if an entry is null.
        siteService.getSites(
            lat = location.latitude,
            lng = location.longitude,
            radius = RADIUS,
            page = PAGE,
            pageSize = PAGE_SIZE
        ).handleCall(
            onSuccess = {
                val sites = it.page.items.map { dto -> dto!!.toSite() }
                loadMarkers(sites)
                items.forEach {
                    // Upserting here is what gives the error branch sites to show after a later
                    // failed request.
                    siteDao.insertOrUpdate(it.toDBSite())
                }
            },
            onError = {
                val sites = siteDao.getAll().map { it!!.toSite() }
                loadMarkers(sites)
            },
            connectionListener = connectionListener
        )
    }

    /**
     * Drops sites with no coordinates.
     */
    override fun List<Site>.filter(): List<Site> {
        return this.filter { site ->
            site.latLng != null
        }
    }

    /**
     * Linear scan that returns the first site whose scId equals id, or null if none matches.
     */
    override fun getItem(id: String?): Site? {
        return items.firstOrNull { site ->
            site.scId == id
        }
    }

    inner class SiteClusterRender(
        val context: Context?,
        googleMap: GoogleMap?,
        clusterManager: ClusterManager<CustomMarker<*>>?
    ) :
        SCClusterRender<CustomMarker<*>>(context, googleMap, clusterManager) {
        init {
            // Opens the preview for the clicked item's scId and then returns false.
            setJMSOnClusterItemClickListener { customMarker, _ ->
                listener.onOpenPreview(customMarker.scId, getMarker(customMarker))
                false
            }
            // Counts how many distinct rounded positions the cluster holds and chooses between
            // previews, default handling and zooming.
            setJMSOnClusterClickListener { cluster ->
                val list = mutableListOf<CustomMarker<*>>()
                // Snap each item to three decimals so nearly overlapping sites count as one position
                val multipleItems = cluster.items.map { marker ->
                    val latitude = Math.round(marker.position.latitude * 1000) / 1000.0f
                    // Rounds to three decimals as a Float, e.g. 45.46427 becomes 45464 / 1000.0f =
                    // 45.464f. The snapped value is paired with the item and its own position
                    // stays as it is.
                    val longitude = Math.round(1000 * marker.position.longitude) / 1000.0f
                    // Going through toString keeps the short decimal form, so 45.464f becomes
                    // 45.464 instead of the widened binary Float value.
                    marker to LatLng(
                        latitude.toString().toDouble(),
                        longitude.toString().toDouble()
                    )
                }.toMutableList().multiDistinctBy({ it.second.latitude },
                    { it.second.longitude })
                // List holds one item per distinct snapped position.
                list.addAll(multipleItems.map { it.first })
                when {
                    // Several items share one snapped position, so zooming cannot split them. For
                    // example, 45.46427, 9.18951 and 45.46431, 9.18960 both snap to 45.464, 9.19,
                    // so previews open for all of them and the click is consumed.
                    list.size == 1 && cluster.items.size > 1 -> {

                        val points = LinkedHashMap<LatLng, LatLng>()
                        cluster.items.forEach {
                            points[it.position] = it.position
                        }
                        listener.onOpenPreviews(cluster.items.map { it.scId })

                        return@setJMSOnClusterClickListener true
                    }
                    // A single item at a single position returns false.
                    list.size == 1 -> {
                        return@setJMSOnClusterClickListener false
                    }
                    else -> {
                        // Items at distinct positions zoom in, and the click is consumed at the
                        // end.
                        listener.onZoomIn(cluster)
                    }
                }
                true
            }
        }

        override fun onBeforeClusterItemRendered(
            item: CustomMarker<*>,
            markerOptions: MarkerOptions
        ) {
            super.onBeforeClusterItemRendered(item, markerOptions)
            // Set after super, so the generated bitmap is the icon applied last.
            markerOptions?.`icon`(MarkerGenerator.getBitmapDescriptor(item, false))
        }

        override fun shouldRenderAsCluster(cluster: Cluster<CustomMarker<*>>): Boolean {
            // Only clusters of two or more items render as clusters. A null cluster counts as size
            // 0.
            return (cluster?.size ?: 0) > 1
        }
    }
}
