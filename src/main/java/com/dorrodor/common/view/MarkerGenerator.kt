/*
 * Pre-renders map marker images as BitmapDescriptors and hands back the right one for an item on
 * the map. setup must run first: it initializes the Maps SDK, builds a MarkerView for each icon
 * and status, and draws each one off-screen through getBitmapFromView into the four per-status
 * maps and the contact, device and site fields. getBitmapDescriptor only reads those results,
 * choosing by the access point's icon and its live status.
 */
package com.dorrodor.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.getIconResId
import com.dorrodor.business.model.installer.Site
import com.dorrodor.utils.SCColor

object MarkerGenerator {
    /**
     * Keyed by icon drawable id, as are the three maps below, so one icon id selects that icon's
     * marker in each status.
     */
    private val mapOnline = mutableMapOf<Int, BitmapDescriptor>()

    private val mapInError = mutableMapOf<Int, BitmapDescriptor>()

    private val mapOffline = mutableMapOf<Int, BitmapDescriptor>()

    private val mapNonSmart = mutableMapOf<Int, BitmapDescriptor>()

    var contactMarker: BitmapDescriptor? = null
        private set
    var deviceImage: BitmapDescriptor? = null
        private set
    var siteImage: BitmapDescriptor? = null
        private set

    fun setup(context: Context) {
        MapsInitializer.initialize(context)
        val iconResIds = mutableSetOf(R.drawable.ic_industrialdoor_folding, R.drawable.ic_industrialdoor_sliding, R.drawable.ic_industrialdoor_swing)

        // Prepending null to both enum lists also covers lookups with no category or no typology,
        // so C categories and T typologies give (C+1)×(T+1) lookups; the set keeps each resulting
        // id once.
        listOf(null).plus(AccessPoint.Category.values()).forEach { category ->
            listOf(null).plus(AccessPoint.Typology.values()).forEach { typology ->
                iconResIds.add(AccessPoint.getIconResId(category, typology))
            }
        }

        // Each marker view gets its own cache key, so every variant is rendered separately
        var i = 0
        // The four maps are filled together, so mapOnline alone marks an icon as done; it already
        // holds the icon only when setup has run before.
        iconResIds.forEach { iconResId ->
            if (!mapOnline.containsKey(iconResId)) {
                // initAndSetup overwrites the view's iconRes with i, so the counter, not the
                // drawable id, becomes the SCApplication.cache key for this bitmap.
                getBitmapFromView(MarkerView.initAndSetup(context, AccessPoint.RealTimeStatus.ONLINE, iconResId, false, i++)) { bitmap ->
                    mapOnline[iconResId] = bitmap
                }
                getBitmapFromView(MarkerView.initAndSetup(context, SCColor.scRed, iconResId, false, i++)) { bitmap ->
                    mapInError[iconResId] = bitmap
                }
                getBitmapFromView(MarkerView.initAndSetup(context, AccessPoint.RealTimeStatus.OFFLINE, iconResId, false, i++)) { bitmap ->
                    mapOffline[iconResId] = bitmap
                }
                getBitmapFromView(MarkerView.initAndSetup(context, AccessPoint.RealTimeStatus.NON_SMART, iconResId, false, i++)) { bitmap ->
                    mapNonSmart[iconResId] = bitmap
                }
            } else {
                // Skipped icons still take their four keys, so later views keep their own keys.
                i += 4
            }
        }

        // The last three markers carry on the same counter, so with 10 icons (keys 0 to 39) they
        // get keys 40, 41 and 42.
        getBitmapFromView(
            MarkerView.initAndSetup(context, SCColor.scPrimaryDarker, SCColor.scWhite, R.drawable.ic_mn_contacts, false, i++)
        ) { bitmap ->
            contactMarker = bitmap
        }

        getBitmapFromView(
            MarkerView.initAndSetup(context, SCColor.scPrimary, SCColor.scWhite, R.drawable.ic_device, false, i++)
        ) { bitmap ->
            deviceImage = bitmap
        }

        getBitmapFromView(
            MarkerView.initAndSetup(context, SCColor.scPrimary, SCColor.scWhite, R.drawable.ic_site, false, i)
        ) { bitmap ->
            siteImage = bitmap
        }
    }

    /**
     * The put happens only when the key has no entry, so the first descriptor stored under a key
     * is kept.
     */
    private fun addBitmapToMemoryCache(key: Int?, bitmap: BitmapDescriptor) {
        if (getBitmapFromMemCache(key) == null) {
            SCApplication.cache.put(key, bitmap)
        }
    }

    private fun getBitmapFromMemCache(key: Int?): BitmapDescriptor? {
        key?.let {
            return SCApplication.cache.get(it)
        }
        return null
    }

    /**
     * completion runs synchronously before this returns, either with the cached descriptor or with
     * a newly drawn one; a view that is not a MarkerView fails the cast.
     */
    private fun getBitmapFromView(view: View, completion: (BitmapDescriptor) -> Unit) {
        val markerView = view as MarkerView
        val bitmapDescriptor = getBitmapFromMemCache(markerView.iconRes)
        if (bitmapDescriptor == null) {
            // Measure specs of 0 are UNSPECIFIED, so the view takes its natural size; the larger
            // of the view's and the inflated root's sizes keeps either from being clipped.
            view.measure(0, 0)
            val height = Math.max(markerView.measuredHeight, markerView.binding.root.measuredHeight)
            val width = Math.max(markerView.measuredWidth, markerView.binding.root.measuredWidth)

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(-0, -0, width, height)
            view.draw(canvas)

            val finalBitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(bitmap)
            addBitmapToMemoryCache(markerView.iconRes, finalBitmapDescriptor)
            completion(finalBitmapDescriptor)
        } else {
            completion(bitmapDescriptor)
        }
    }

    /**
     * Returns null if setup has not filled the maps for this icon. Statuses other than ONLINE and
     * NON_SMART get the offline marker, and a null marker or any type other than AccessPoint or
     * Site gets deviceImage.
     */
    fun getBitmapDescriptor(customMarker: CustomMarker<*>?, selected: Boolean): BitmapDescriptor? {
        when (val item = customMarker?.type) {
            is AccessPoint -> {
                val iconResId = item.getIconResId()
                return when (AccessPointStatusSynchronizer.realTimeStatus(item)) {
                    AccessPoint.RealTimeStatus.ONLINE -> {
                        if (item.isInError)
                            mapInError[iconResId]
                        else
                            mapOnline[iconResId]
                    }
                    AccessPoint.RealTimeStatus.NON_SMART -> mapNonSmart[iconResId]
                    else -> mapOffline[iconResId]
                }
            }
            is Site -> {
                return siteImage
            }
            else -> {
                return deviceImage
            }
        }
    }
}
