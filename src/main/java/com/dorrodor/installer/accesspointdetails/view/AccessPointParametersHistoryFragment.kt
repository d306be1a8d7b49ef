/*
 * Shows an access point's parameter history in a dialog as a paged list with pull-to-refresh.
 * getContentView builds the list, creates the view model from the access point JSON in the
 * "AccessPoint" argument, attaches the adapter and starts the first reload with the spinner
 * showing. The view model reports back through onNotificationsUpdated, which rebinds the list and
 * hides the spinner. Scrolling down to the last row asks the view model for the next page.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.setCompactMode
import com.dorrodor.databinding.AccessPointParametersHistoryFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.AccessPointParametersHistoryAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor

class AccessPointParametersHistoryFragment : SCDialogFragment(), AccessPointParametersHistoryViewModel.Listener {

    /**
     * Width fraction: 0.80 on tablets, 0.95 for the smartphone installer, 0.9 otherwise; the
     * tablet check is tested first.
     */
    override val screenSizeRationW: Float =
        if (AvailableFeaturesChecker.isTablet())
            0.80f
        else if (AvailableFeaturesChecker.isInstallerForSmartphone())
            0.95f
        else
            0.9f

    /**
     * Height fraction: 0.95 only for a non-tablet smartphone installer, 0.9 for all others.
     */
    override val screenSizeRationH: Float =
        if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone())
            0.9f
        else
            0.95f



    override val title: String get() {
        return getLocalized(R.string.accessPoint_details_history)
    }

    /**
     * Assigned in getContentView; reading them earlier throws.
     */
    lateinit var viewModel: AccessPointParametersHistoryViewModel
    lateinit var adapter: AccessPointParametersHistoryAdapter

    /**
     * Set to null in onDestroyView; the safe calls below then skip updates that arrive after the
     * view is gone.
     */
    private var binding: AccessPointParametersHistoryFragmentBinding? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointParametersHistoryFragmentBinding.inflate(inflater, container, false)

        binding?.swipeRefreshLayout?.setColorSchemeColors(SCColor.scPrimary.get())
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Runs only on a user swipe, after viewModel has been assigned further down.
            viewModel.reload()
        }

        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.addItemDecoration(SpacesItemDecoration())

        val layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.layoutManager = layoutManager

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requests more items once the end of the list is reached
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    // Example: 30 rows loaded; once position 29 is visible during a downward
                    // scroll, 29 >= 29 and the next page is requested.
                    viewModel.loadMore()
                }
            }
        })

        binding!!.emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())

        addButton(getLocalized(R.string.generic_close)) { dismiss() }

        // The !! throws if the "AccessPoint" string is missing or Gson returns null for it.
        viewModel = AccessPointParametersHistoryViewModel(SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java )!!)
        viewModel.listener = this

        adapter = AccessPointParametersHistoryAdapter(viewModel)

        binding?.viewModel = viewModel
        binding?.recyclerView?.adapter = adapter

        // The spinner stays on until the view model calls onNotificationsUpdated.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.reload()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Rebinds every row, because the view model reports no finer-grained changes.
     */
    override fun onNotificationsUpdated() {
        adapter.notifyDataSetChanged()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Auxiliary class to apply spacing to list items.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Pixel offset taken from the fragment's resources, which is why the class is inner.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        /**
         * Only the first item gets top spacing, so neighbouring rows are one space apart rather
         * than two.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            with(outRect) {
                left = space
                right = space
                bottom = space
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = space
                }
            }
        }
    }

    companion object {

        /**
         * The bundle is used as given; it must already hold the access point JSON under
         * "AccessPoint".
         */
        fun getInstance(args: Bundle): AccessPointParametersHistoryFragment {
            return AccessPointParametersHistoryFragment().also { fragment ->
                fragment.arguments = args
            }
        }
    }
}
