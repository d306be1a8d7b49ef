/*
 * Hosts a Google map inside a fragment, forwarding lifecycle events to the map view and to a
 * location tracker, and swaps between child fragments that supply the markers and previews shown.
 * When the map loads asynchronously, setupMap installs the style and listeners, setPage(0) pushes
 * the first child, and then onMapCreatedListener fires. initClusterManager needs the map, so it
 * does nothing before then. The first location fix centers the map at a closer zoom, while later
 * fixes only update the stored location. Two flags make the camera scroll up once so a callout
 * fits, and closing the info window scrolls it back down.
 */
package com.dorrodor.installer.automationsystems.mapview

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.dorrodor.R
import com.dorrodor.common.view.ClusterManagerWithoutDuplicates
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemMapFragmentBinding
import com.dorrodor.installer.automationsystems.mapview.accesspoint.AccessPointMapFragment
import com.dorrodor.installer.automationsystems.mapview.common.MapItemsFragment
import com.dorrodor.installer.automationsystems.mapview.listeners.MapItemListener
import com.dorrodor.installer.automationsystems.mapview.site.SiteMapFragment
import com.dorrodor.utils.AvailableFeaturesChecker

class MapFragment : SCGenericFragment() {
    private var currentMapItemsFragment: MapItemsFragment<*>? = null

    /**
     * The upward scroll in moveMarkerAndCallout happens only while addOffsetCameraForCallout is
     * true and firstTimeAddOffsetCallout is false, and that scroll then sets the second flag. A
     * map click on the smartphone installer resets both flags.
     */
    var addOffsetCameraForCallout = false
    var firstTimeAddOffsetCallout = false
    var map: GoogleMap? = null
    var binding: AutomationSystemMapFragmentBinding? = null
    private var clusterManager: ClusterManagerWithoutDuplicates<CustomMarker<*>>? = null
    var locationTracker: LocationTracker? = null
    private var currentLocation: Location? = null

    var onMapCreatedListener: (() -> Unit)? = null

    var searchViewVisibile = true
    var centerLocationFabVisibile = true

    var customClickMarker = false
    var customClusterClick = false
    var lockGestureOnMapView = false
    var customClickMarkerImpl: MapItemListener? = null


    var mapClickListener: GoogleMap.OnMapClickListener? = null

    /**
     * Passed to the current child's view model both to build callout contents and to handle
     * callout clicks. It stays empty until a caller sets it.
     */
    var currentMarkerSelectedScId: String = ""
    private var listMapItemsFragments = arrayListOf<MapItemsFragment<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order fixes the page indices: setPage(0) selects AccessPointMapFragment and
        // setPage(1) selects SiteMapFragment.
        listMapItemsFragments = arrayListOf(AccessPointMapFragment(), SiteMapFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AutomationSystemMapFragmentBinding.inflate(inflater, container, false)
        binding?.mapView?.onCreate(savedInstanceState)
        // map stays null until this callback runs, so any method that guards on map does nothing
        // before it.
        binding?.mapView?.getMapAsync {
            map = it
            setupMap()

            setPage(0)
            onMapCreatedListener?.invoke()
        }

        // Only the first fix calls updateUserLocation. If the map is not ready yet, that call
        // returns early, but the stored location is still used when setPage(0) recenters at zoom
        // 7.
        locationTracker = LocationTracker({
            if (currentLocation == null) {
                currentLocation = it
                updateUserLocation()
            } else {
                currentLocation = it
            }
        })
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.mapView?.onDestroy()
        binding = null
    }

    internal fun initClusterManager() {
        context ?: return
        val map = map ?: return
        // Built again on each call. The renderer is replaced only when the current child returns
        // one.
        clusterManager = ClusterManagerWithoutDuplicates(context!!, map)
        currentMapItemsFragment?.onGetClusterRender(context!!, map, clusterManager!!)?.let {
            clusterManager!!.renderer = it
        }

        clusterManager?.markerCollection?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                return currentMapItemsFragment?.viewModel?.getInfoContentsCustom(currentMarkerSelectedScId, marker)
            }
        })

        //handle click on callout on specific item
        clusterManager?.markerCollection?.setOnInfoWindowClickListener {
            currentMapItemsFragment?.viewModel?.callOutCallback(currentMarkerSelectedScId)
        }


        // This replaces the click listener set in setupMap. From here on, a map click also shows
        // the search view again and reaches mapClickListener. After the reset,
        // moveMarkerAndCallout does not scroll, because addOffsetCameraForCallout is false.
        map.setOnMapClickListener {


            if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
                addOffsetCameraForCallout = false
                firstTimeAddOffsetCallout = false
                moveMarkerAndCallout()
            }

            currentMapItemsFragment?.getFloatingSearchView()?.visibility = View.VISIBLE

            currentMapItemsFragment?.hidePreview()

            mapClickListener?.onMapClick(it)
        }

        // The lock is applied only here. Setting lockGestureOnMapView later has no effect until
        // initClusterManager runs again.
        if (lockGestureOnMapView) {
            map.uiSettings.setAllGesturesEnabled(false)
        }
    }


    /**
     * Returns false when there is no map. Otherwise it fits the camera to the bounds of all items
     * in the cluster, with 250 px padding, and returns true.
     */
    fun centerAndIncreaseZoom(cluster: Cluster<CustomMarker<*>>): Boolean {
        map ?: return false
        val builder = LatLngBounds.builder()
        cluster.items.forEach {
            builder.include(it.position)
        }
        val bounds = builder.build()
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250))
        return true
    }

    /**
     * clear removes every marker and shape from the map, so the cluster manager's items are
     * rebuilt from the current child's markers and then reclustered.
     */
    fun updateMap() {
        map?.clear()
        clusterManager?.clearItems()
        clusterManager?.addItems(currentMapItemsFragment?.viewModel?.markers?.toMutableList())
        clusterManager?.cluster()
    }

    private fun setupMap() {
        activity?.let {
            map?.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this.requireContext(), R.raw.map_style
                    )
            )
        }
        map?.uiSettings?.isMapToolbarEnabled = false
        map?.setOnMapClickListener {
            currentMapItemsFragment?.hidePreview()
        }

        // Each camera move reclusters for the new zoom and gives the callout offset another chance
        // to apply.
        map?.setOnCameraMoveListener {
            clusterManager?.cluster()
            moveMarkerAndCallout()
        }

        // With no activity, this return leaves setupMap early, so the info window close listener
        // below is never installed.
        locationTracker?.start(activity ?: return)

        // Scrolls by the same OFFSET_CALLOUT_MARKER pixels that moveMarkerAndCallout scrolls up,
        // in the opposite direction.
        map?.setOnInfoWindowCloseListener {
            //handle user close window info
            map?.animateCamera(CameraUpdateFactory.scrollBy(0f, OFFSET_CALLOUT_MARKER))
        }

    }

    fun moveMarkerAndCallout() {

        // The flags are read when the 200 ms delay ends, not when the call is made, so changes
        // made in between count.
        Handler(Looper.getMainLooper()).postDelayed({
            if (addOffsetCameraForCallout && !firstTimeAddOffsetCallout) {
                map?.animateCamera(CameraUpdateFactory.scrollBy(0f, -OFFSET_CALLOUT_MARKER))
                firstTimeAddOffsetCallout = true
            }
        }, 200)
    }

    internal fun updateUserLocation() {
        map ?: return

        currentLocation?.let { location ->
            updateMapAndCenter(location.latitude, location.longitude, true)
        }
    }

    //centers the map on the given coordinates and updates the items
    internal fun updateMapAndCenter(latitude: Double, longitude: Double, zoomMore: Boolean = false) {
        // Same as setAddress, except that the caller chooses the zoom.
        val latestCameraPosition = LatLng(latitude, longitude)
        updateCameraPosition(latestCameraPosition, zoomMore)
        currentMapItemsFragment?.hidePreview()
        currentMapItemsFragment?.updateItems(latestCameraPosition)
    }

    //used for update address
    fun setAddress(latitude: Double, longitude: Double) {
        val latestCameraPosition = LatLng(latitude, longitude)
        updateCameraPosition(latestCameraPosition, false)
        currentMapItemsFragment?.hidePreview()
        currentMapItemsFragment?.updateItems(latestCameraPosition)
    }

    fun setPage(page: Int) {
        // Pages outside the list are ignored, so only 0 and 1 take effect.
        if (page < listMapItemsFragments.size) {
            currentMapItemsFragment = listMapItemsFragments[page]
            pushChild(R.id.map_item_container, currentMapItemsFragment!!)
            currentLocation?.let { location ->
                updateMapAndCenter(location.latitude, location.longitude, false)
            }
            currentMapItemsFragment?.hidePreview()
        }
    }


    private fun updateCameraPosition(cameraPosition: LatLng, zoomMore: Boolean = false) {
        // Zoom 12 is used after a location fix and shows a closer view. Zoom 7 shows a wider
        // region.
        map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                                .target(cameraPosition)
                                .zoom(if (zoomMore) 12.0f else 7.0f)
                                .build()
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // The tracker is started in onStart, in onResume and in setupMap, and it is stopped in
        // onStop and in onDestroy.
        locationTracker?.start(activity!!)
        binding?.mapView?.onResume()
        currentLocation?.let { location ->
            currentMapItemsFragment?.updateItems(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView has already set binding to null, so this call usually does nothing.
        binding?.mapView?.onDestroy()
        locationTracker?.stop()
    }

    override fun onStart() {
        super.onStart()
        locationTracker?.start(activity!!)
        binding?.mapView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        locationTracker?.stop()
        binding?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun setTitle() {
    }


    companion object {
        /**
         * Pixel distance of the vertical camera scroll used to make room for a marker's callout.
         */
        const val OFFSET_CALLOUT_MARKER = 250f

        fun instanceAutomationSystem(): MapFragment {
            return MapFragment()
        }

    }

}
