/*
 * Shows one place's details: a collapsing app bar with a background image and icon above a paged
 * list of access points, all backed by PlaceDetailsViewModel. The fragment registers itself as the
 * view model's listener in onCreate and binds the view model into the layout. View model callbacks
 * are turned into adapter refreshes, swipe-refresh indicator changes and activity results. Menu
 * items start the edit, add-automation-system and delete flows. The endless scroll listener drives
 * paging through updateListView, and app bar offsets switch the toolbar style and shrink the icon.
 */
package com.dorrodor.place.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.accesspoint.view.AddAutomationSystemActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.databinding.PlaceDetailsFragmentBinding
import com.dorrodor.gallery.fragments.GalleryFragment
import com.dorrodor.gallery.fragments.ImageHolderFragment
import com.dorrodor.gallery.listeners.GalleryListener
import com.dorrodor.gallery.listeners.ImageHolderListener
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.gallery.models.ImageModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.EndlessRecyclerOnScrollListener
import com.dorrodor.place.AddPlaceActivity
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

import java.io.File
import java.io.Serializable

import kotlin.math.abs
import kotlin.math.min

import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
class PlaceDetailsFragment : SCGenericFragment(),
    PlaceDetailsViewModel.Listener,
    PlaceDetailsAdapter.Listener,
    AppBarLayout.OnOffsetChangedListener,
    ImageHolderListener,
    GalleryListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that can arrive without a
     * view go through binding?. or return early.
     */
    private var binding: PlaceDetailsFragmentBinding? = null

    override val title: String
        get() = viewModel.getTitle().orEmpty()

    /**
     * The first access needs the arguments bundle and an attached activity, because
     * requireArguments and requireActivity throw otherwise. The title getter and every callback
     * read this same instance.
     */
    private val viewModel: PlaceDetailsViewModel by lazy {
        val placeScId = requireArguments().getString("placeScId") ?: ""
        PlaceDetailsViewModel(placeScId, requireActivity())
    }
    /**
     * The adapter reads its rows from the same view model the fragment pages through.
     */
    private val adapter: PlaceDetailsAdapter<PlaceDetailsViewModel> by lazy {
        PlaceDetailsAdapter(
            viewModel,
            this, null, false
        )
    }
    /**
     * The image URL is captured from the view model on first access. Later image changes reach it
     * only through updateImage.
     */
    private val imageHolderFragment: ImageHolderFragment by lazy {
        ImageHolderFragment.instance(
            ImageModel(url = viewModel.backgroundImageUrl), this
        )
    }
    /**
     * Starts transparent and is recomputed from the app bar offset. Both the toolbar style and the
     * overflow icon style read it.
     */
    private var toolbarTransparentMode = true
    /**
     * Becomes true only after a successful edit. The navigation click reads it to decide whether
     * to report RESULT_OK.
     */
    private var placeUpdate = false

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is started. Only RESULT_OK carrying a Place extra is acted
     * on; other codes, a missing Intent or a non-Place extra are ignored.
     */
    private val startActivityEditDeviceResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data: Intent

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                data = result.data ?: return@registerForActivityResult
                val place = data.getSerializableExtra("place") as? Place ?: return@registerForActivityResult

                // Update place and rebind
                placeUpdate = true
                // The place is replaced before notifyChange and the adapter refresh so both rebind
                // from the edited place. update() then reloads from the view model.
                viewModel.place = place
                imageHolderFragment.updateImage(place.backgroundImageUrl)
                viewModel.notifyChange()
                adapter.notifyDataSetChanged()
                viewModel.update()
            }
        }
    }

    /**
     * Evaluates to null if there is no context on first use. Otherwise the one builder is reused
     * for every delete tap. Confirming starts the delete and shows a progress dialog that
     * onPlaceDeleted hides.
     */
    private val alertBuilder: AlertDialog.Builder? by lazy {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(getLocalized(R.string.generic_warning))
                setMessage(getLocalized(R.string.place_delete_warning))
                setPositiveButton(getLocalized(R.string.generic_ok)) { dialogInterface: DialogInterface, _: Int ->
                    viewModel.delete()
                    dialogInterface.dismiss()
                    showProgressDialog()
                }
            }
        }
    }

    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(page: Int) {
            // Paging stops once the view model reports its end, so scrolling past the last page
            // fetches nothing.
            if (!viewModel.isEndReached) {
                updateListView()
            }
        }
    }

    override val resumeTrackerAction: TrackerAction? get() = TrackerAction.PLACE_DETAILS_PAGE_OPENED

    override val pauseTrackerAction: TrackerAction? get() = TrackerAction.PLACE_DETAILS_PAGE_CLOSED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setListener(this)
        viewModel.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)
        val binding = PlaceDetailsFragmentBinding.inflate(inflater, container, false).also { this.binding = it }.apply {
            this.viewModel = this@PlaceDetailsFragment.viewModel
            // Setup UI interaction callbacks.
            swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
            // Pull-to-refresh reloads through update() rather than updateListView, so the scroll
            // listener's page is left as it is.
            swipeRefreshLayout.setOnRefreshListener {
                this@PlaceDetailsFragment.viewModel.update()
            }

            // Setup recycler view.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(SpacesItemDecoration())
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.adapter = adapter

            // Listen to App Bar Layout offset changes.
            appBarLayout.addOnOffsetChangedListener(this@PlaceDetailsFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Push Image Holder Fragment into its placeholder.
        pushChild(R.id.background, imageHolderFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun uploadPicture(file: File) {
        showProgressDialog()
        // The local file is shown at once, before the upload finishes. The progress dialog stays
        // up until the upload callback runs.
        imageHolderFragment.updateImage(file.path)
        viewModel.uploadPicture(file) {
            hideProgressDialog()
        }
    }

    override fun openGallery() {
        val parameter = GalleryModel.GalleryModelParameters(viewModel.place)
        GalleryFragment.fullScreen(parameter, childFragmentManager, this)
    }

    private fun updateToolbarMode() {
        setToolbarStyle(toolbarTransparentMode)
    }

    override fun deletePicture(index: Int) {

    }

    override fun onSelectedItem(totalSelect: Int) {

    }

    override fun setDefaultPicture(index: Int) {

    }

    /**
     * totalHeight is the background height plus half the icon height. The toolbar turns opaque
     * once the scrolled distance reaches totalHeight minus the status bar and action bar heights.
     * For example, a 600px background and 200px icon give 700; with a 60px status bar and 140px
     * action bar the threshold is 500, so an offset of -520 makes the toolbar opaque. At offset
     * -350 the ratio is 0.5, which gives alpha 0 and scale 0.5.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val localBinding = binding ?: return
        val totalHeight = (localBinding.background.measuredHeight + localBinding.imageViewIcon.measuredHeight / 2).toFloat()
        val previousValue = toolbarTransparentMode
        val currentOffset = abs(verticalOffset).toFloat()
        toolbarTransparentMode = currentOffset < (totalHeight - SCUtils.getStatusBarHeight(activity) - SCUtils.getActionBarHeight(activity))
        // Restyles only when the mode flips, not on every offset event.
        if (toolbarTransparentMode != previousValue) {
            updateToolbarMode()
        }

        // Reduce place icon when scrolling.
        val visibleRatio = min(currentOffset / totalHeight, 1f)
        Timber.d("onOffsetChanged(): [$verticalOffset], [$visibleRatio]")
        localBinding.imageViewIcon.apply {
            alpha = 1 - 2 * visibleRatio
            scaleX = 1 - visibleRatio
            scaleY = 1 - visibleRatio
        }
    }

    override fun onResume() {
        super.onResume()
        // The indicator shown here is cleared when onDevicesUpdatedFromJW arrives.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.onResume()
        updateToolbarMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.appBarLayout?.removeOnOffsetChangedListener(this)
        adapter.onDestroy()
        viewModel.onDestroy()
    }

    override fun onDeviceStatusesUpdated() {
        // The callback may arrive off the main thread, so every row is rebound on the UI thread.
        runOnUiThread {
            // Update all View Holders.
            for (i in 0 until adapter.itemCount) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun onDevicesUpdatedFromJW() {
        // Ends the refresh started by onResume, a swipe, or a first-page load.
        binding?.swipeRefreshLayout?.isRefreshing = false
        adapter.notifyNewItems()
        notifyDevicesUpdated()
    }

    private fun notifyDevicesUpdated() {
        runOnUiThread {
            adapter.notifyNewItems()
        }
    }

    override fun openDetails(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?) {
        context?.let { context ->
            AccessPointDetailsActivity.startActivity(context, accessPoint, bluetoothDevice)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.place_details, menu)
        // findItem results are null-checked, so a menu resource without one of these ids leaves
        // that item unchanged.
        menu.findItem(R.id.add_access_point)?.title = getLocalized(R.string.addAutomationSystem_title)
        menu.findItem(R.id.edit_device)?.title = getLocalized(R.string.generic_edit)
        menu.findItem(R.id.delete_device)?.title = getLocalized(R.string.generic_delete)
        (activity as? SCActivity)?.mainToolbar.apply {
            this?.setupOverflowIconStyle(toolbarTransparentMode)
        }

        (activity as? SCActivity)?.mainToolbar?.setNavigationOnClickListener {
            if (placeUpdate) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                activity?.finish()
            }
        }
    }

    override fun isScrollingEnable(enable: Boolean) {
        // Gets the root binding element and sets a drag callback for the AppBarLayout Behavior
        (binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            (params.behavior as AppBarLayout.Behavior?)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = enable
            })
        }
    }

    /**
     * Handled items return true. Any other id is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_access_point -> onAddAccessPoints()
            R.id.delete_device -> alertBuilder?.create()?.show()
            R.id.edit_device -> {
                val intent = Intent(activity, AddPlaceActivity::class.java).apply {
                    putExtra("place", viewModel.place as Serializable)
                }
                startActivityEditDeviceResultLauncher.launch(intent)
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onAddAccessPoints() {
        val intent = Intent(activity, AddAutomationSystemActivity::class.java).apply {
            putExtra("place", viewModel.place as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Both branches close the progress dialog opened by the delete confirmation. Success finishes
     * the activity with RESULT_OK, and failure shows a generic error.
     */
    override fun onPlaceDeleted(isSuccessful: Boolean) {
        if (isSuccessful) {
            hideProgressDialog()
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            hideProgressDialog()
            showOkAlertDialog(R.string.error_generic_message, R.string.generic_warning)
        }
    }

    /**
     * A load is skipped while a refresh is showing, unless forced. Forcing resets the scroll
     * listener first. Page 1 uses the swipe indicator, and later pages show the adapter's
     * loading-more row instead.
     */
    fun updateListView(forced: Boolean = false) {
        if (binding?.swipeRefreshLayout?.isRefreshing == true && !forced) {
            return
        }

        if (forced) {
            scrollListener.reset()
        }

        if (scrollListener.page == 1) {
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            adapter.setLoadingMore()
        }

        viewModel.loadMore(scrollListener.page)
    }

    /**
     * Every item gets full side margins and half a margin below. The first item also gets a full
     * margin on top, and the last gets a full margin below. With margin_double at 32px, that
     * leaves 16px between neighbours and 32px at both ends.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space: Int = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = space / 2
            outRect.left = space
            outRect.right = space
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
            if (parent.adapter?.let { it.itemCount == parent.getChildAdapterPosition(view) + 1 } == true) {
                outRect.bottom = space
            }
        }
    }
}
