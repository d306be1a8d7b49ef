/*
 * Shows access points, passed in as a JSON string in the fragment arguments, as a vertical list.
 * newInstance stores the JSON; onViewCreated parses it with Gson, maps the page items and gives
 * them to the view model. The view model reports changes through onAccessPointUpdatedFromJW, which
 * redraws the adapter. Tapping a row opens the details screen, and the Skip menu item closes the
 * host activity.
 */
package com.dorrodor.accesspoint.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsNewResponse
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.adapter.AccessPointsNewAdapter
import com.dorrodor.accesspoint.viewmodel.AccessPointsNewViewModel
import com.dorrodor.business.mappers.toAccessPoints
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.AccessPointsNewFragmentBinding

class AccessPointsNewFragment : SCGenericFragment(), AccessPointsNewViewModel.Listener,
    AccessPointsNewAdapter.Listener {

    companion object {
        private const val ACCESS_POINTS_LIST = "accessPointsList"

        /**
         * Use this factory to create the fragment, because onViewCreated reads its JSON back from
         * the arguments under ACCESS_POINTS_LIST.
         */
        fun newInstance(accessPointsList: String): AccessPointsNewFragment {
            val fragment = AccessPointsNewFragment()

            val bundle = Bundle()
            bundle.putString(ACCESS_POINTS_LIST, accessPointsList)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Created on first access, which happens in onCreate. Both the binding and the adapter get
     * this same instance.
     */
    private val viewModel by lazy { AccessPointsNewViewModel() }

    /**
     * Holds a value only between onCreateView and onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var binding: AccessPointsNewFragmentBinding? = null
    private lateinit var adapter: AccessPointsNewAdapter

    override val title: String
        get() = JWLocalizer.get(
            R.string.accessPoints_newAutomationSystem, activity
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so it is set once for each fragment instance, not again each
        // time the view is recreated.
        viewModel.listener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        binding = AccessPointsNewFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@AccessPointsNewFragment.viewModel
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(SpacesItemDecoration())
            adapter = AccessPointsNewAdapter(this@AccessPointsNewFragment.viewModel, listener = this@AccessPointsNewFragment)
            recyclerView.adapter = adapter
        }

        return binding!!.root
    }

    // region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = arguments?.getString(ACCESS_POINTS_LIST)
        // The whole response is decoded, but only page.items is passed on to the view model.
        val response = Gson().fromJson(prefs, AccessPointsNewResponse::class.java)

        viewModel.loadAccessPoint(response.page.items.toAccessPoints())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    // endregion

    // region AccessPointsNewViewModel.Listener

    override fun onAccessPointUpdatedFromJW() {
        notifyDevicesUpdated()
    }

    private fun notifyDevicesUpdated() {
        // notifyDataSetChanged rebinds every row. It runs through runOnUiThread because
        // RecyclerView must be updated on the main thread.
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    // endregion

    // region Options Menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.access_points_new_menu, menu)
        // If the menu has no skip item, the safe calls skip both the title and the styling.
        menu.findItem(R.id.skip)?.apply {
            title = getLocalized(R.string.generic_skip).uppercase()
        }?.setupStyle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.skip) {
            // Ends the whole host activity, not just this fragment. Returning true marks the item
            // as handled.
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // endregion

    override fun openDetails(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?) {
        AccessPointDetailsActivity.startActivity(activity, accessPoint, bluetoothDevice)
    }

    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Read once, when the decoration is built in onCreateView.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {

            // Every row gets top, left and right spacing, so rows are separated by a single gap.
            outRect.top = space
            outRect.left = space
            outRect.right = space

            // Only the last row also gets bottom spacing. For example, with 3 items the row at
            // position 2 gives 2 + 1 == 3, so it gets a bottom offset.
            parent.adapter?.let { adapter ->
                if (parent.getChildAdapterPosition(view) + 1 == adapter.itemCount) {
                    outRect.bottom = space
                }
            }
        }
    }

}
