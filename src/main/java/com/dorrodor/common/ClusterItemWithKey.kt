package com.dorrodor.common

import com.google.maps.android.clustering.ClusterItem

/**
 * A map marker with a key: two markers with the same key are one.
 */
interface ClusterItemWithKey : ClusterItem {
    fun getKeyForCluster(): String?
}
