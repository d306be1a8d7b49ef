/*
 * Dialog that lists the maintenance reports of one access point, which is read as JSON from the
 * "AccessPoint" argument. Pull-to-refresh calls reload, and reaching the last item calls loadMore.
 * The view model then calls onNotificationsUpdated, which rebinds the list and stops the refresh
 * spinner. Tapping a card opens a details dialog with the same arguments plus the report id.
 */
package com.dorrodor.accesspoint.view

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
import com.dorrodor.databinding.MaintenaceReportHistoryFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.MaintenanceReportHistoryAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryCardViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor

class MaintenaceReportsHistoryFragment : SCDialogFragment(),
    MaintenanceReportHistoryViewModel.Listener,
    MaintenanceReportHistoryCardViewModel.Listener {

    private var binding: MaintenaceReportHistoryFragmentBinding? = null
    /**
     * Assigned in getContentView. The lazy adapter reads it, so the adapter must not be touched
     * before that assignment.
     */
    internal lateinit var viewModel: MaintenanceReportHistoryViewModel
    internal val adapter by lazy { MaintenanceReportHistoryAdapter(viewModel, this) }
    /**
     * The smartphone installer gets 0.95 of width and height, and other devices get 0.8 width and
     * 0.9 height.
     */
    override val screenSizeRationW = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.8f
    override val screenSizeRationH = if (!AvailableFeaturesChecker.isInstallerForSmartphone()) 0.9f else 0.95f
    override val title: String get() = getLocalized(R.string.maintenanceReport_title)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = MaintenaceReportHistoryFragmentBinding.inflate(inflater, container, false).apply {
            swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
            swipeRefreshLayout.setOnRefreshListener {
                this@MaintenaceReportsHistoryFragment.viewModel.reload()
            }

            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(SpacesItemDecoration())

            val linearLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the last item becomes visible
                    if (linearLayoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                        this@MaintenaceReportsHistoryFragment.viewModel.loadMore()
                    }
                }
            })

            EmptyCollectionView.setCompactMode(emptyCollection, useEmptyCollectionViewCompactMode())
        }
        // The only button added, so Close is the one way out besides dismissing the dialog.
        addButton(getLocalized(R.string.generic_close)) { dismiss() }

        // Gson returns null for a missing "AccessPoint" string, and the !! then throws.
        viewModel = MaintenanceReportHistoryViewModel(
            SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!
        )
        viewModel.listener = this

        binding!!.apply {
            this.viewModel = this@MaintenaceReportsHistoryFragment.viewModel
            recyclerView.adapter = adapter
            // Shown before the first reload and cleared in onNotificationsUpdated.
            swipeRefreshLayout.isRefreshing = true
            this@MaintenaceReportsHistoryFragment.viewModel.reload()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onNotificationsUpdated() {
        // Rebinds every row, since the callback does not say which items changed.
        adapter.notifyDataSetChanged()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }


    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Every item gets this gap on its left, right and bottom sides. Only the first item also
         * gets it on top, so two items are separated by one gap, not two.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }

    override fun openDetailsMaintenanceReport(maintenanceReportId: String) {
        // Writes the id into this fragment's own arguments and passes that same bundle on. Each
        // tap overwrites the key, and the details dialog also receives "AccessPoint".
        arguments?.putString("maintenanceReportID", maintenanceReportId)
        MaintenanceReportDetailsFragment.getInstance(requireArguments()).show(parentFragmentManager, MaintenanceReportDetailsFragment.TAG)
    }

    companion object {
        val TAG = "maintenanceReportsHistoryFragment"

        /**
         * The bundle must hold an "AccessPoint" JSON string, because getContentView requires it.
         */
        fun getInstance(args: Bundle): MaintenaceReportsHistoryFragment =
            MaintenaceReportsHistoryFragment().apply { arguments = args }
    }
}
