/*
 * Lists a place's access points so the user can search, select and send them to update that place.
 * The fragment is built through instance(), which creates the view model with the place and passes
 * the fragment twice, as its listener and as its completion callback. Loading starts at page 1 in
 * onCreateView, and later pages come from scrolling through updateListView, with the refresh
 * spinner doubling as a busy flag. The send menu item opens a progress dialog that stays up until
 * invoke reports the result.
 */
package com.dorrodor.accesspoint.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AddAutomationSystemViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AddAutomationSystemFragmentBinding
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.EndlessRecyclerOnScrollListener
import com.dorrodor.place.details.PlaceDetailsAdapter
import com.dorrodor.utils.SCColor

/**
 * Implementing the function type (Boolean, Place?) -> Unit lets the fragment itself serve as the
 * completion callback that instance() passes to the view model.
 */
class AddAutomationSystemFragment : SCGenericFragment(), AddAutomationSystemViewModel.Listener,
    PlaceDetailsAdapter.Listener, (Boolean, Place?) -> Unit {

    private var actionSendIcon: MenuItem? = null
    private var binding: AddAutomationSystemFragmentBinding? = null
    /**
     * Assigned only in instance(); if the fragment is created any other way, it stays null and
     * every viewModel?. call below does nothing.
     */
    private var viewModel: AddAutomationSystemViewModel? = null

    override val title: String
        get() = JWLocalizer.get(R.string.addAutomationSystem_title, activity)

    /**
     * Built lazily on first use, so it sees the view model set by instance() and captures the
     * place's scId at that moment.
     */
    private val adapter: PlaceDetailsAdapter<AddAutomationSystemViewModel> by lazy {
        PlaceDetailsAdapter(viewModel, this@AddAutomationSystemFragment,  viewModel?.place?.scId, true)
    }

    /**
     * Paging is skipped once the view model reports the end, and updateListView also ignores the
     * request while the refresh spinner is showing.
     */
    private val scrollListener: EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(page: Int) {
            if (viewModel?.isEndReached != true) {
                updateListView(false)
            }
        }
    }
    override fun saveButtonEnable(enable: Boolean) {
        actionSendIcon?.isEnabled = enable
    }

    /**
     * The progress dialog is hidden in both branches, closing the one opened in
     * onOptionsItemSelected; on success the updated place goes back to the activity under the
     * "place" extra.
     */
    override fun invoke(isSuccessful: Boolean, place: Place?) {
        if(isSuccessful) {
            val res = Intent().apply { putExtra("place", place) }
            activity?.setResult(Activity.RESULT_OK, res)
            activity?.finish()
        }
        else {
            showOkAlertDialog(R.string.error_generic_message, R.string.generic_warning)
        }
        hideProgressDialog()
    }

    companion object {
        fun instance(place: Place): AddAutomationSystemFragment {
            val fragment = AddAutomationSystemFragment()
            fragment.viewModel = AddAutomationSystemViewModel(place, fragment.context, fragment, fragment)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = AddAutomationSystemFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@AddAutomationSystemFragment.viewModel

            swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
            // Pull-to-refresh asks for page 1 directly rather than through updateListView, so the
            // scroll listener's page counter is left as it is.
            swipeRefreshLayout.setOnRefreshListener { this@AddAutomationSystemFragment.viewModel?.load(1) }

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(SpacesItemDecoration())
                addOnScrollListener(scrollListener)
                adapter = this@AddAutomationSystemFragment.adapter
            }
            // The spinner is turned on before the first load so that scroll-triggered
            // updateListView calls are ignored until onDevicesUpdatedFromJW turns it off.
            swipeRefreshLayout.isRefreshing = true
            this@AddAutomationSystemFragment.viewModel?.load(1)
        }


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.onDestroy()
        viewModel?.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_automation_system_item, menu)
        val actionSearch = menu.findItem(R.id.action_search)
        actionSendIcon = menu.findItem(R.id.action_send)
        val actionSendDrawable: Drawable? = actionSendIcon?.icon
        // mutate() gives this icon its own drawable state, so the black tint does not spread to
        // other users of the same drawable.
        actionSendDrawable?.mutate()
        if (context != null && actionSendDrawable != null) {
            actionSendDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(requireContext(), R.color.scBlack), BlendModeCompat.SRC_ATOP)
        }

        actionSendIcon?.isVisible = true

        // The cast is not a safe cast, so it throws if the search item or its action view is
        // missing or is not a SearchView.
        with(actionSearch?.actionView as SearchView) {
            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) : Boolean {
                    adapter.researchAccessPointFromQuery(query)
                    actionSearch?.collapseActionView()
                    // Returning false leaves SearchView's default handling in place after the
                    // adapter filters on the submitted query.
                    return false
                }

                override fun onQueryTextChange(newText: String) : Boolean {
                    // Every keystroke re-filters the adapter, so the list tracks the query as it
                    // is typed.
                    adapter.researchAccessPointFromQuery(newText)
                    return false
                }
            })
        }
        (activity as? SCActivity)?.mainToolbar?.setNavigationOnClickListener { activity?.finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_send) {
            showProgressDialog()

            // Sends the adapter's current selection; the result arrives later through invoke.
            viewModel?.updatePlaceWithAccessPoints(adapter.accessPointsSelected)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * With space = 16 px: every item gets 16 left and right and 8 below; the first also gets 16 on
     * top, and the last gets 16 below. A single item is both first and last.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = space / 2
            outRect.left = space
            outRect.right = space

            val itemPosition = parent.getChildAdapterPosition(view)

            if (itemPosition == 0) {
                outRect.top = space
            }
            // If the RecyclerView has no adapter, itemCount is null, the comparison is false and
            // the last-item bottom spacing is not applied.
            if (itemPosition + 1 == parent.adapter?.itemCount) {
                outRect.bottom = space

            }
        }
    }

    override fun onSelectedItem(totalSelect: Int) {
        // totalSelect is ignored; the send icon is shown whatever the count.
        actionSendIcon?.isVisible = true
    }

    override fun onDeviceStatusesUpdated() {
        // RecyclerView notifications must run on the main thread, and every row is rebound so each
        // visible status is redrawn.
        runOnUiThread {
            for (i in 0 until adapter.itemCount) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun onDevicesUpdatedFromJW() {
        // Clearing the spinner also re-enables paging, because updateListView refuses non-forced
        // calls while it is refreshing.
        binding?.swipeRefreshLayout?.isRefreshing = false
        notifyDevicesUpdated()
    }

    private fun notifyDevicesUpdated() {
        runOnUiThread {
            // Replaces the adapter's contents with the view model's getAccessPointsSelected() list
            // before notifyNewItems redraws it.
            adapter.set(viewModel?.getAccessPointsSelected())
            adapter.notifyNewItems()
        }
    }

    override fun openDetails(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?) {}

    /**
     * A forced call skips the busy check and resets the scroll listener first. Page 1 shows the
     * refresh spinner, while later pages add the adapter's loading row, so page 3 calls
     * setLoadingMore and then load(3).
     */
    fun updateListView(forced: Boolean = false) {
        if (binding?.swipeRefreshLayout?.isRefreshing == true && !forced)
            return
        if (forced) {
            scrollListener.reset()
        }
        if (scrollListener.page == 1) {
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            adapter.setLoadingMore()
        }

        viewModel?.load(scrollListener.page)
    }
}
