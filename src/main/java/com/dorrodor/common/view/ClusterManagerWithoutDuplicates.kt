package com.dorrodor.common.view

import android.content.Context
import com.dorrodor.common.ClusterItemWithKey
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

/**
 * A cluster manager that keeps one marker per key: adding a marker whose key is already on the
 * map replaces the one there.
 */
class ClusterManagerWithoutDuplicates<T : ClusterItemWithKey>(context: Context, map: GoogleMap) : ClusterManager<T>(context, map) {

    private val byKey = mutableMapOf<String?, T>()

    override fun addItem(item: T): Boolean {
        byKey.put(item.getKeyForCluster(), item)?.let { super.removeItem(it) }
        return super.addItem(item)
    }

    override fun addItems(items: Collection<T>?): Boolean {
        var changed = false
        items?.forEach { changed = addItem(it) || changed }
        return changed
    }

    override fun removeItem(item: T): Boolean {
        if (byKey[item.getKeyForCluster()] === item) byKey.remove(item.getKeyForCluster())
        return super.removeItem(item)
    }

    override fun clearItems() {
        byKey.clear()
        super.clearItems()
    }
}
