/*
 * Shows the parameters of one maintenance report in a dialog. getContentView parses an AccessPoint
 * from the "AccessPoint" JSON argument and passes it, with the "maintenanceReportID" argument, to
 * a MaintenanceReportDetailsViewModel. The view model reports back through the Listener methods.
 * showLoader reveals only the loader view, and onItemFound hides it and copies the item's
 * parameters into the adapter. The binding exists only between getContentView and onDestroyView,
 * so the callbacks reach it through safe calls.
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
import com.dorrodor.databinding.MaintenanceReportDetailsFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.MaintenanceReportDetailsParameterAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class MaintenanceReportDetailsFragment : SCDialogFragment(), MaintenanceReportDetailsViewModel.Listener {
    /**
     * On smartphone installer builds the dialog takes 95% of each screen dimension; otherwise it
     * is 80% wide and 90% high.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.8f
    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.9f
    private var binding: MaintenanceReportDetailsFragmentBinding? = null
    private lateinit var viewModel: MaintenanceReportDetailsViewModel
    private lateinit var adapter: MaintenanceReportDetailsParameterAdapter

    override val title: String get() = getLocalized(R.string.maintenanceReport_details_title)
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = MaintenanceReportDetailsFragmentBinding.inflate(inflater, container, false)
        // This non-null local shadows the field, so the setup below needs no safe calls while the
        // field stays nullable for onDestroyView.
        val binding = this.binding!!
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            addItemDecoration(SpacesItemDecoration())
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
        }

        // Closing dismisses both this dialog and the reports history dialog below it
        addButton(getLocalized(R.string.generic_close)) {
            (parentFragmentManager.findFragmentByTag(MaintenaceReportsHistoryFragment.TAG) as SCDialogFragment).dismiss()
            this@MaintenanceReportDetailsFragment.dismiss()
        }
        // Back dismisses only this dialog, so the reports history dialog beneath stays open.
        addNegativeButton(getLocalized(R.string.common_label_back)) {
            this@MaintenanceReportDetailsFragment.dismiss()
        }

        // The AccessPoint argument is required: if parsing yields null, the !! throws.
        val accessPoint =
            SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!
        viewModel = MaintenanceReportDetailsViewModel(accessPoint, arguments?.getString("maintenanceReportID"))
        viewModel.listener = this
        adapter = MaintenanceReportDetailsParameterAdapter(viewModel)
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        // Loading starts only after the listener and adapter are assigned, because onItemFound
        // uses the lateinit adapter.
        viewModel.loadItem()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showLoader() {
        binding?.customLoaderView?.apply {
            textViewMessage.visibility = View.GONE
            viewError.visibility = View.GONE
            viewLoader.visibility = View.VISIBLE
        }
    }

    override fun onItemFound() {
        binding?.customLoaderView?.apply {
            textViewMessage.visibility = View.GONE
            viewError.visibility = View.GONE
            viewLoader.visibility = View.GONE
        }

        // The adapter's list is refilled in place from a copy of the item's parameters. If the
        // item or its parameters are null, the list ends up empty.
        adapter.parameters?.clear()
        viewModel.item?.parameters?.toList()?.let {
            adapter.parameters?.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Read once, from the fragment's resources, when the decoration is created.
         */
        private val space: Int = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            rect.left = space
            rect.right = space
            rect.bottom = space
            // Only the first item gets top spacing. Each item's bottom offset separates it from
            // the next, so with a 32px space the gaps are 32px, not 64px.
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = space
            }
        }
    }

    companion object {
        val TAG = "maintenanceReportDetails"
        /**
         * Takes a Bundle holding the "AccessPoint" JSON and, optionally, "maintenanceReportID".
         */
        fun getInstance(args: Bundle): MaintenanceReportDetailsFragment {
            val fragment = MaintenanceReportDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
