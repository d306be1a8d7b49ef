package com.dorrodor.installer.automationsystems.mapview.listeners

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.dorrodor.business.SCSearchSuggestion
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.SCClusterRender

/**
 * What happens on a map of items: the items are loaded, a marker or a cluster is tapped, a search
 * finds places.
 */
interface MapItemListener {
    fun onItemsUpdated()
    fun onOpenPreview(scId: String, marker: Marker?)
    fun onOpenPreviews(scIds: List<String>)
    fun onZoomIn(clusterManager: Cluster<CustomMarker<*>>)
    fun onGetClusterRender(context: Context?, googleMap: GoogleMap?, clusterManager: ClusterManager<CustomMarker<*>>): SCClusterRender<CustomMarker<*>>?
    fun onSearchResults(results: List<SCSearchSuggestion>)
}
