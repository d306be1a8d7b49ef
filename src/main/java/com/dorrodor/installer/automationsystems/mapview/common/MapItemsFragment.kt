/*
 * Base fragment for a map screen that lives inside a parent MapFragment and shows a place search
 * box, a GPS button, a card listing item ids and a details pane. A subclass supplies the view
 * model, the row views and the details fragment for one item. Map and view-model events come in
 * through the MapItemListener callbacks and are passed on to the parent MapFragment, or to its
 * customClickMarkerImpl when the parent's custom click flags are set. The binding exists only
 * between onCreateView and onDestroyView, and nearly every call goes through safe calls, so it
 * does nothing when the view is gone or the parent is not a MapFragment.
 */
package com.dorrodor.installer.automationsystems.mapview.common

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointsListDialogFragment
import com.dorrodor.business.SCSearchSuggestion
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.SCClusterRender
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemMapItemFragmentBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.mapview.MapFragment
import com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewFragment
import com.dorrodor.installer.automationsystems.mapview.listeners.MapItemListener
import com.dorrodor.installer.automationsystems.mapview.site.SitesListDialogFragment
import com.dorrodor.utils.AvailableFeaturesChecker

import java.util.Locale

/**
 * T is the subclass's item type: the view model yields T by id, and getDetailsFragment turns one T
 * into the preview pane.
 */
abstract class MapItemsFragment<T> : SCGenericFragment(), MapItemListener {

    /**
     * Backs the card's list, which shows ids only; the subclass builds and fills each row from its
     * id.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items = listOf<String>()
            set(value) {
                // Setting items replaces the whole list and redraws every row, so callers assign a
                // new list instead of changing the old one.
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return this@MapItemsFragment.onCreateViewHolder(parent, items[viewType])
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            this@MapItemsFragment.onBindViewHolder(holder, items[position])
            holder.itemView.setOnClickListener {
                // If there is no parent MapFragment, null == false is false, so the else branch
                // runs and its safe call does nothing.
                if (getMapFragment()?.customClickMarker == false)
                    openPreview(items[position], null)
                else
                    getMapFragment()?.customClickMarkerImpl?.onOpenPreview(items[position], null)
            }
        }
    }

    /**
     * Returns null when the parent is not a MapFragment, which makes every call made through it a
     * no-op.
     */
    fun getMapFragment() = parentFragment as? MapFragment

    private fun getAutomationSystemsActivity() = activity as? AutomationSystemsActivity

    abstract fun getDetailsFragment(item: T): MapPreviewFragment<T>

    abstract fun onCreateViewHolder(parent: ViewGroup, scId: String): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, scId: String)

    abstract val viewModel: MapItemViewModel<T>

    protected var binding: AutomationSystemMapItemFragmentBinding? = null

    override fun setTitle() {}

    /**
     * Built on first use, which is the first search; requireActivity throws if the fragment is
     * detached at that point.
     */
    private val geocoder by lazy { Geocoder(requireActivity(), Locale.getDefault()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The also assigns binding before apply runs, because initSearchView and the card click
        // listener read the binding field and would see null otherwise.
        binding = AutomationSystemMapItemFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .apply {
                viewModel = this@MapItemsFragment.viewModel
                mapGpsBtn.setOnClickListener {
                    getMapFragment()?.updateUserLocation()
                }
                // With the centering button hidden, a single synthetic click still asks for the
                // user's location once before the button goes away.
                if (getMapFragment()?.centerLocationFabVisibile == false) {
                    mapGpsBtn.performClick()
                    mapGpsBtn.visibility = View.GONE
                }
                initSearchView()
                recyclerView.apply {
                    setHasFixedSize(false)
                    layoutManager = LinearLayoutManager(activity)
                    adapter = this@MapItemsFragment.adapter
                }
                cardView.setOnClickListener {
                    binding?.cardView?.visibility = View.GONE
                }
            }

        // The cluster manager is set up only after the views exist, so the parent can use this
        // fragment's callbacks.
        getMapFragment()?.initClusterManager()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed; later callbacks then reach only null-safe
        // calls.
        binding = null
    }

    fun getConnectionListener() = (activity as? AutomationSystemsActivity)?.connectionListener

    override fun onItemsUpdated() {
        // Item updates may come from a background thread, but the map must be redrawn on the UI
        // thread.
        activity?.runOnUiThread {
            getMapFragment()?.updateMap()
        }
    }

    fun getFloatingSearchView() = binding?.floatingSearchView

    override fun onOpenPreview(scId: String, marker: Marker?) {
        if (getMapFragment()?.customClickMarker == false) {
            openPreview(scId, marker)
        } else {
            getMapFragment()?.customClickMarkerImpl?.onOpenPreview(scId, marker)
        }
    }

    override fun onGetClusterRender(
        context: Context?, googleMap: GoogleMap?,
        clusterManager: ClusterManager<CustomMarker<*>>
    ): SCClusterRender<CustomMarker<*>> = viewModel.getClusterRender(context, googleMap, clusterManager)

    /**
     * Makes sure only the first resume moves to the user's location; later resumes just refresh
     * the map.
     */
    private var firstLoad = true

    override fun onResume() {
        super.onResume()
        onItemsUpdated()
        if (firstLoad) {
            getMapFragment()?.updateUserLocation()
            firstLoad = false
        }
    }

    override fun onSearchResults(results: List<SCSearchSuggestion>) {
        runOnUiThread {
            binding?.floatingSearchView?.apply {
                // Ends the progress indicator that the query listener started, so each search call
                // is expected to end in this callback.
                hideProgress()
                swapSuggestions(results)
            }
        }
    }

    private fun initSearchView() {
        binding?.floatingSearchView?.apply {
            setSearchHint(JWLocalizer.get(R.string.search_searchPlaces, context))
            // An empty query clears suggestions and focus; any other text starts a geocoder search
            // whose results come back through onSearchResults.
            setOnQueryChangeListener { oldQuery, newQuery ->
                if (newQuery.isEmpty()) {
                    clearSuggestions()
                    clearSearchFocus()
                } else {
                    showProgress()
                    viewModel.onSearch(newQuery, geocoder)
                }
            }
            setOnSearchListener(object : FloatingSearchView.OnSearchListener {
                override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                    // The cast throws if the view hands back a suggestion of any other type.
                    val suggestion = (searchSuggestion as SCSearchSuggestion)

                    val latitude = suggestion.address?.latitude
                    val longitude = suggestion.address?.longitude
                    if (latitude != null && longitude != null) {
                        getMapFragment()?.updateMapAndCenter(latitude, longitude, true)
                    } else {
                        // A suggestion with no address, or no coordinates, centers the map on 0,0.
                        getMapFragment()?.updateMapAndCenter(0.0, 0.0, true)
                    }
                    clearSuggestions()
                    clearSearchFocus()
                    clearQuery()
                }

                override fun onSearchAction(currentQuery: String) {
                    viewModel.onSearch(currentQuery, geocoder)
                }
            })
        }
        // Listeners are still attached when the parent hides the search view, so making it visible
        // again needs no new setup.
        if(getMapFragment()?.searchViewVisibile == false){
            getFloatingSearchView()?.visibility = View.GONE
        }
    }

    fun updateItems(location: LatLng) {
        viewModel.updateMapItems(location)
    }

    override fun onZoomIn(clusterManager: Cluster<CustomMarker<*>>) {
        hidePreview()
        if (getMapFragment()?.customClickMarker == false)
            getMapFragment()?.centerAndIncreaseZoom(clusterManager)
        else
            getMapFragment()?.customClickMarkerImpl?.onZoomIn(clusterManager)
    }

    /**
     * Example: on a smartphone installer build, tapping a marker shows its callout; tapping a list
     * row passes a null marker and opens the details pane.
     */
    fun openPreview(id: String, marker: Marker?) {
        hidePreview()
        if ((AvailableFeaturesChecker.isInstallerForSmartphone()
                    || AvailableFeaturesChecker.isTablet()) && marker != null
        ) {
            // Show the marker's callout instead of the details pane
            getFloatingSearchView()?.visibility = View.GONE
            // The parent uses this flag and the selected id to move the camera so the callout has
            // room.
            getMapFragment()?.addOffsetCameraForCallout = true
            getMapFragment()?.moveMarkerAndCallout()
            getMapFragment()?.currentMarkerSelectedScId = id
            marker.showInfoWindow()
        } else {
            getMapFragment()?.binding?.mapView?.apply {
                // The left padding for the pane is applied after a 500 ms delay, about the length
                // of the slide-in animation.
                postDelayed({
                    setPadding(
                        resources.getDimensionPixelSize(R.dimen.detail_map_preview),
                        0,
                        0,
                        0
                    )
                }, 500)
            }
            // If the view model has no item for this id, nothing is pushed, but the padding above
            // is still applied.
            viewModel.getItem(id)
                ?.also {
                    pushChild(
                        R.id.map_details_container,
                        getDetailsFragment(it),
                        R.anim.enter_from_left,
                        R.anim.exit_to_left
                    )
                }
        }
    }

    /**
     * Called when a cluster is opened with several ids; the parent's customClusterClick flag
     * decides who handles it.
     */
    override fun onOpenPreviews(scIds: List<String>) {
        if (getMapFragment()?.customClusterClick == false) {
            hidePreview()
            if (activity is AutomationSystemsActivity) {
                // Only the AUTOMATION and SITE tabs show a dialog; any other tab does nothing.
                if ((activity as AutomationSystemsActivity).selectedTab == AutomationSystemsActivity.AutomationSystemTabs.AUTOMATION)
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        AccessPointsListDialogFragment.newInstance(scIds)
                            .show(
                                fragmentManager,
                                AccessPointsListDialogFragment::class.java.name
                            )
                    }
                else if ((activity as AutomationSystemsActivity).selectedTab == AutomationSystemsActivity.AutomationSystemTabs.SITE)
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        SitesListDialogFragment.newInstance(scIds)
                            .show(fragmentManager, SitesListDialogFragment::class.java.name)
                    }
            } else {
                // Outside AutomationSystemsActivity the ids go to the in-layout card instead of a
                // dialog.
                adapter.items = scIds
                binding?.cardView?.visibility = View.VISIBLE
            }
        } else if (getMapFragment() != null) {
            hidePreview()
            getMapFragment()?.customClickMarkerImpl?.onOpenPreviews(scIds)
        }
    }

    /**
     * Puts the map back into its no-preview state: no padding, no details child, no card; each
     * open path calls this first so only one preview shows at a time.
     */
    fun hidePreview() {
        getMapFragment()?.binding?.mapView?.setPadding(0, 0, 0, 0)
        hideChild(
            findChild(R.id.map_details_container),
            R.anim.enter_from_left,
            R.anim.exit_to_left
        )
        binding?.cardView?.visibility = View.GONE
    }
}
