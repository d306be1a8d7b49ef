/*
 * Draws the markers and clusters of a ClusterManager, and lets a screen register tap handlers
 * through the renderer. Both setters do nothing when no manager was given.
 */
package com.dorrodor.common.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * The app's cluster renderer: a screen sets what a tap on a marker or on a cluster does.
 */
open class SCClusterRender<T : ClusterItem>(
    context: Context?,
    googleMap: GoogleMap?,
    private val clusterManager: ClusterManager<T>?
) : DefaultClusterRenderer<T>(context, googleMap, clusterManager) {

    fun setJMSOnClusterItemClickListener(listener: (item: T, marker: Marker?) -> Boolean) {
        // The listener also receives the marker this renderer drew for the item, which may be
        // null. Its Boolean result goes back to the manager as whether the tap was handled.
        clusterManager?.setOnClusterItemClickListener { item -> listener(item, getMarker(item)) }
    }

    fun setJMSOnClusterClickListener(listener: (cluster: Cluster<T>) -> Boolean) {
        clusterManager?.setOnClusterClickListener { cluster -> listener(cluster) }
    }
}
