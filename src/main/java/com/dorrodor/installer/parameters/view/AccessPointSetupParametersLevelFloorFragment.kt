/*
 * Shows one group of an access point's setup parameters in one of two forms: in installer mode as
 * a two-column RecyclerView whose adapter comes from the shared view model, otherwise as a single
 * end-user view added to a linear layout. The view model and group are set from outside.
 * onCreateView builds the grid and loads any group set earlier, and loadGroup can be called again
 * later to swap the content. loadGroup needs both the view model and the binding, so a call before
 * onCreateView only records the group. On each resume the group is handed back to the view model.
 */
package com.dorrodor.installer.parameters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointSetupParametersLevelFloorFragmentBinding
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import timber.log.Timber

class AccessPointSetupParametersLevelFloorFragment : SCGenericFragment() {

    /**
     * Set only by getInstance, not through arguments; while it is null, loadGroup neither stores
     * the group nor builds anything.
     */
    private var viewModel: AccessPointSetupParametersViewModel? = null
    private var binding: AccessPointSetupParametersLevelFloorFragmentBinding? = null
    /**
     * If assigned before the view exists, onCreateView loads it; afterwards callers go through
     * loadGroup.
     */
    var group: AccessPointParameterGroupWithParameters? = null
    /**
     * Read only in onCreateView, so it must be set before the view is created to keep the shadow
     * hidden.
     */
    internal var hideShadow: Boolean = false
    private var endUserView: AccessPointSetupParametersForEndUserView? = null

    override val title: String
        get() = getLocalized(R.string.accessPoint_details_setupParameters)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = AccessPointSetupParametersLevelFloorFragmentBinding.inflate(inflater, container, false)
        this.binding = view

        // set shadow
        if (!hideShadow) view.viewShadowLevelFloor.visibility = View.VISIBLE

        // Recycler View
        view.recyclerViewLevelFloor.apply {
            // Two columns, so a span of 2 fills a row. Outside installer mode every item takes the
            // full row. In installer mode, motor encoder and intercom cards and any expanded item
            // take both columns and the rest take one. For example, collapsed items at positions 0
            // and 1 share a row, but once item 0 is expanded it sits alone and item 1 moves to the
            // next row.
            layoutManager = object : GridLayoutManager(this@AccessPointSetupParametersLevelFloorFragment.context, 2) {}.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (!AvailableFeaturesChecker.isInstallerMode()) return 2
                        // Until an adapter of this type is attached, or after the binding is
                        // cleared, every item falls back to one column.
                        val adapter = binding?.recyclerViewLevelFloor?.adapter as? AccessPointSetupParametersLevelFloorAdapter
                            ?: return 1
                        val type by lazy { adapter.getItemViewType(position) }
                        return when {
                            type == AccessPointSetupParametersLevelFloorAdapter.ViewType.BUS2EASY_MOTOR_ENCODERS.ordinal -> 2
                            type == AccessPointSetupParametersLevelFloorAdapter.ViewType.INTERCOMS.ordinal -> 2
                            // A position outside itemsViewModel gives null here and so a single
                            // column.
                            adapter.itemsViewModel.getOrNull(position)?.isExpanded == true -> 2
                            else -> 1
                        }
                    }
                }
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // load
        group?.let { loadGroup(it) }

        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, loadGroup stops once it has stored the group, and the span lookup falls back
        // to one column.
        binding = null
    }

    fun loadGroup(group: AccessPointParameterGroupWithParameters?) {
        Timber.d("SETUP PARAMETERS => FloorFragment.loadGroup ${group?.group?.description}")
        val viewModel = viewModel ?: return
        this.group = group

        // Without a view only the group is kept, and onCreateView loads it later.
        val binding = binding ?: return
        if (AvailableFeaturesChecker.isInstallerMode()) {
            // The adapter is chosen by the view model for this group and is given this
            // RecyclerView as a reference.
            binding.recyclerViewLevelFloor.adapter = viewModel.getAdapterLevelFloor(group)?.apply {
                recyclerView = binding.recyclerViewLevelFloor
            }
        } else {
            // Each call replaces the previous end-user view in linearLayoutLevelFloor.
            // reloadGroupForEnduser then points only at the newest one.
            endUserView?.let { binding.linearLayoutLevelFloor.removeView(it) }
            endUserView = null
            group?.let {
                val setupParametersForEndUserView =
                    AccessPointSetupParametersForEndUserView(requireContext()).apply {
                        initWithGroup(it, viewModel)
                    }
                binding.linearLayoutLevelFloor.addView(setupParametersForEndUserView)
                endUserView = setupParametersForEndUserView
                // Must follow addView, which supplies the layout params changed here; stretches
                // the view to the layout's full width.
                setupParametersForEndUserView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The view model's reload hook now targets only this newest view; a reload with a
                // null group does nothing.
                viewModel.reloadGroupForEnduser = { group ->
                    group?.let { setupParametersForEndUserView.reloadGroup(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("SETUP PARAMETERS => FloorFragment.onResume ${group?.group?.description}")
        // Hands this fragment's group, possibly null, to the view model every time the fragment
        // resumes.
        viewModel?.setupCurrentAdapterLevelFloor(group)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("SETUP PARAMETERS => FloorFragment.onPause ${group?.group?.description}")
    }

    companion object {
        /**
         * The view model is put straight on the instance rather than in arguments, so it is lost
         * if the system recreates the fragment.
         */
        fun getInstance(viewModel: AccessPointSetupParametersViewModel): AccessPointSetupParametersLevelFloorFragment =
            AccessPointSetupParametersLevelFloorFragment().apply {
                this.viewModel = viewModel
            }
    }
}
