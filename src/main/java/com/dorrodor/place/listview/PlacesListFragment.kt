/*
 * Shows the user's places in a swipe-to-refresh list and offers a speed-dial button for adding a
 * place or starting automation-system install or pairing. A lazily built view model supplies
 * items, and its results come back through invoke, which fills the adapter and stops the refresh
 * spinner. Opening a place or adding one goes through a single activity-result launcher, and an OK
 * result forces a list reload. Each resume also forces a reload and registers the offline-message
 * network monitor, which onPause unregisters.
 */
package com.dorrodor.place.listview

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.place.AddPlaceActivity
import com.dorrodor.place.details.PlaceDetailsActivity
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.GeofenceSetupService
import com.dorrodor.utils.SCUtils
import com.dorrodor.business.CookieConsentManager

class PlacesListFragment : SwipeListFragment<Place>() {
    override val resumeTrackerAction: TrackerAction get() {
        return TrackerAction.PLACES_PAGE_OPENED
    }

    override val pauseTrackerAction: TrackerAction get() {
        return TrackerAction.PLACES_PAGE_CLOSED
    }

    override val viewModel: PlacesItemsViewModel by lazy {
        PlacesItemsViewModel(this)
    }

    override var adapter: ListAdapter<Place>? = null
    /**
     * Registered as a property initializer so it exists before the fragment starts. Both
     * openDetails and addItem launch through it, so an OK result from either screen reloads the
     * list; any other result code leaves the list as it is.
     */
    private val editPlaceResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            updateListView(forced = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        adapter = PlaceListAdapter(viewModel = viewModel, listener = this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun openDetails(item: Place) {
        // The list keeps duplicates. It is handed to the details screen as the access points
        // already used by other places.
        var itemsIDs = arrayListOf<String>()
        // Collect the access points of every other place (only when the opened place has an id)
        for (place in viewModel.items) {
            // A place whose scId is null gives null from compareTo, and null != 0, so that place
            // counts as other. Example: the opened place has id A, A has [ap1], B has [ap2, ap3],
            // and an id-less C has [ap4]. The result is [ap2, ap3, ap4].
            if (item.scId != null && place.scId?.compareTo(item.scId!!) != 0 && place.accessPointList.isNotEmpty()) {
                itemsIDs.addAll(place.accessPointList)
            }
        }

        PlaceDetailsActivity.start(
            place = item,
            context = this,
            accessPointsAlreadyPlace = itemsIDs,
            resultLauncher = editPlaceResultLauncher
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before super.onViewCreated runs, so the base class sees the value during its
        // own setup.
        viewModel.forceVisibleFabButton = true
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        /* add fab button */
        val placeIcon: Drawable? = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_place
            )?.mutate()?.run {
                DrawableCompat.wrap(this).apply {
                    DrawableCompat.setTint(this, ContextCompat.getColor(it, R.color.scWhite))
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                }
            }
        }

        binding?.apply {
            /* add fab button */
            val speedDial = speedDial
            speedDial.addAllActionItems(
                arrayListOf(
                    SpeedDialActionItem.Builder(R.id.add_place, placeIcon)
                        .setFabImageTintColor(
                            ContextCompat.getColor(
                                this.root.context,
                                R.color.scWhite
                            )
                        )
                        .setLabelColor(
                            ContextCompat.getColor(
                                this.root.context,
                                R.color.scPrimaryDarkest
                            )
                        )
                        .setLabelBackgroundColor(SCUtils.getColorFromResID(this@PlacesListFragment.requireActivity(), R.color.scWhite))
                        .setLabel(getLocalized(R.string.placesFab_addPlace))
                        .create(),
                    SpeedDialActionItem.Builder(
                        R.id.add_automation,
                        R.drawable.ic_device_key
                    )
                        .setFabImageTintColor(
                            ContextCompat.getColor(
                                this.root.context,
                                R.color.scWhite
                            )
                        )
                        .setLabelColor(
                            ContextCompat.getColor(
                                this.root.context,
                                R.color.scPrimaryDarkest
                            )
                        )
                        .setLabelBackgroundColor(SCUtils.getColorFromResID(root.context, R.color.scWhite))
                        .setLabel(getLocalized(R.string.pairDevice_addAutomationSystem))
                        .create()
                )
            )
            // Both actions run inside checkAction. Ids other than the two added above are ignored.
            // The listener returns false whichever item was chosen.
            speedDial.setOnActionSelectedListener { actionItem ->
                this@PlacesListFragment.checkAction {
                    when (actionItem.id) {
                        R.id.add_place -> {
                            addItem()
                        }
                        R.id.add_automation -> {
                            InstallActivity.Companion.startInstallOrPairActivity(activity)
                        }
                    }
                }
                false
            }

            // Consent is requested each time the view is created, and only while a binding exists.
            CookieConsentManager.shared.askConsent(this.root.context)
        }
    }

    override fun onResume() {
        super.onResume()
        // This registration pairs with the unregister call in onPause, so the monitor is active
        // only while the fragment is resumed.
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
        // A forced reload on every resume keeps the list current after returning from other
        // screens, including ones not started through the launcher.
        updateListView(forced = true)
    }

    override fun onPause() {
        super.onPause()
        binding?.apply {
            textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
        }
    }

    /**
     * This callback receives the loaded places. The geofence service is started each time a list
     * arrives, before the UI update.
     */
    override fun invoke(items: List<Place>) {
        GeofenceSetupService.start(context)
        // Adapter and view changes are posted to the UI thread, so this callback can be called
        // from a background thread; the refresh indicator is cleared after the new items are set.
        runOnUiThread {
            adapter?.setNewItems(items)
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    internal fun addItem() {
        // Launching through the shared launcher means a successful add triggers the same forced
        // refresh as an edit.
        editPlaceResultLauncher.launch(Intent(requireActivity(), AddPlaceActivity::class.java))
    }
}
