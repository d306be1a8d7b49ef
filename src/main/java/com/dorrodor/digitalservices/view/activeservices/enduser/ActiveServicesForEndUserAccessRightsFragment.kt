/*
 * A screen with two spinners and one child container. The first spinner chooses between the flat
 * user view and the by-automation navigation view. The second spinner chooses a substatus filter.
 * Selections are stored in ActiveServicesForEndUserAccessRightsViewModel. A first-spinner change
 * swaps the child fragment shown in frame_layout. A second-spinner change passes the substatus to
 * both child fragments, and only the visible one reloads. Both child fragments are created once
 * with this fragment and reused on every switch.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.adapter.SCArrayAdapter
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.ActiveServicesEnduserAccessRightsFragmentBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.ActiveServicesForEndUserAccessRightsViewModel
import com.dorrodor.utils.SCColor

class ActiveServicesForEndUserAccessRightsFragment : SCGenericFragment(),
    AdapterView.OnItemSelectedListener {

    companion object {
        fun getInstance(): ActiveServicesForEndUserAccessRightsFragment =
            ActiveServicesForEndUserAccessRightsFragment()
    }

    override val title: String?
        get() = JWLocalizer.get(R.string.common_label_BUSINESS_ACTIVE_SERVICES_TITLE, context)

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ActiveServicesEnduserAccessRightsFragmentBinding? = null

    /**
     *  ##  FRAGMENTS  ##
     */
    private val userViewFragment = AccessRightsUserViewFragment.getInstance()

    private val automationViewNavigationFragment = AccessRightsAutomationViewNavigationFragment.getInstance()

    /**
     * Built with a plain constructor, so the filter selections last only as long as this fragment
     * object.
     */
    val viewModel = ActiveServicesForEndUserAccessRightsViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActiveServicesEnduserAccessRightsFragmentBinding.inflate(inflater, container, false)

        binding?.let { nonNullBinding ->
            val context = requireNotNull(nonNullBinding.root.context)

            // Each spinner opens on the position the view model holds, which keeps the earlier
            // choice when the view is recreated.
            initSpinner(
                nonNullBinding.firstSpinner,
                viewModel.getFirstFilterSpinner(context)
            ) { viewModel.getFirstFilterSelectedIndex() }

            initSpinner(
                nonNullBinding.secondSpinner,
                viewModel.getSecondFilterSpinner(context)
            ) { viewModel.getSecondFilterSelectedIndex() }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the child that matches the stored first filter.
        showFirstFilterFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initSpinner(
        spinner: Spinner,
        items: Array<String>,
        getSelectedPosition: () -> Int
    ) {
        // The listener is removed while the adapter and the restored selection are set, and
        // attached again only after these setup steps.
        spinner.onItemSelectedListener = null
        val context = requireActivity()
        spinner.adapter = SCArrayAdapter(context, false, items).apply {
            setTextColor(SCColor.scWhite.get())
        }

        spinner.setSelection(getSelectedPosition(), false)
        spinner.onItemSelectedListener = this
    }

    private fun showFirstFilterFragment() {
        // Exhaustive over both State values, so every first filter maps to exactly one child
        // fragment.
        val fragment = when (viewModel.firstFilterValue) {
            ActiveServicesForEndUserAccessRightsViewModel.State.All -> userViewFragment
            ActiveServicesForEndUserAccessRightsViewModel.State.ByAutomation -> automationViewNavigationFragment
        }

        pushChild(
            R.id.frame_layout,
            fragment,
            false,
            fragment.javaClass.name
        )
    }

    private fun updateFragmentsWithSubstatus() {
        // The reload flag is true only for the child that matches the first filter; for example,
        // with State.All the user view reloads, while the automation view only stores the new
        // substatus.
        userViewFragment.onSubstatusChanged(viewModel.secondFilterValue, viewModel.firstFilterValue == ActiveServicesForEndUserAccessRightsViewModel.State.All)
        automationViewNavigationFragment.onSubstatusChanged(viewModel.secondFilterValue, viewModel.firstFilterValue == ActiveServicesForEndUserAccessRightsViewModel.State.ByAutomation)
    }

    /*
     * ##  SPINNERS LISTENER  ##
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        binding?.let { nonNullBinding ->
            when (parent?.id) {
                nonNullBinding.firstSpinner.id -> {
                    viewModel.onFirstFilterSelected(position)
                    showFirstFilterFragment()
                }
                nonNullBinding.secondSpinner.id -> {
                    viewModel.onSecondFilterSelected(position)
                    updateFragmentsWithSubstatus()
                }
                else -> {}
            }
        }
    }

    /**
     * Nothing to do; the stored selections stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
