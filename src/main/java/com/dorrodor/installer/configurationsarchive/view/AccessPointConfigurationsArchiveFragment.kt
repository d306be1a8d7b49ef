/*
 * Shows a filterable list of access point configurations, with filter spinners above a child list
 * fragment. The filters view model holds the chosen category and typology. It gets a callback that
 * rebuilds the spinners and refreshes the adapter. The spinner labels are rebuilt from that view
 * model each time they are read. Each spinner selection becomes a filter call on the list
 * fragment's view model and ends with a list refresh.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.configurationsarchive.adapter.AccessPointConfigurationsArchiveListAdapter
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveFiltersViewModel
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel

class AccessPointConfigurationsArchiveFragment : ModelMainFragment<AccessPointConfiguration>() {
    /**
     * Delegated through viewModels(), so it is scoped to this fragment and kept across
     * configuration changes. The adapter and the listener wiring below share this one instance.
     */
    override val listViewModel: AccessPointConfigurationsArchiveViewModel by viewModels()

    /**
     * Built on first read rather than through viewModels(), so each fragment instance makes its
     * own. The callback reaches views through binding with safe calls, so it skips any view that
     * is missing when it runs.
     */
    override val viewModel: AccessPointConfigurationsArchiveFiltersViewModel by lazy {
        // Rebuilds every filter spinner once the access point types are loaded
        val apiTypesCallback: (List<AccessPointTypeDTO>) -> Unit = {
            binding?.layoutFilters?.allBrandsFilter?.let { initSpinner(it, allBrandsList) }
            binding?.layoutFilters?.firstSpinner?.let { initSpinner(it, firstSpinnerList) }
            binding?.layoutFilters?.secondSpinner?.let { initSpinner(it, secondSpinnerList) }
            binding?.layoutFilters?.thirdSpinner?.let { initSpinner(it, thirdSpinnerList) }
            adapter.notifyDataSetChanged()
        }

        AccessPointConfigurationsArchiveFiltersViewModel(apiTypesCallback)
    }

    /**
     * Reading the adapter also resolves listFragment, because the constructor takes it.
     */
    override val adapter: AccessPointConfigurationsArchiveListAdapter by lazy {
        AccessPointConfigurationsArchiveListAdapter(listViewModel, listFragment)
    }

    /**
     * Reuses a child fragment already registered under the tag "listFragment", such as one the
     * fragment manager restored, and creates a new one only when none is found.
     */
    override val listFragment: AccessPointConfigurationsArchiveListFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? AccessPointConfigurationsArchiveListFragment)
            ?: AccessPointConfigurationsArchiveListFragment()
    }

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_PROGRAMMING_CONFIGURATIONS, context)

    /**
     * The list view model reports to the list fragment and uses a context only while this fragment
     * is resumed.
     */
    override fun onResume() {
        super.onResume()
        listViewModel.listener = listFragment
        listViewModel.context = context
    }

    /**
     * Clearing both here means the view model keeps no reference to the list fragment or the
     * context after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
        listViewModel.context = null
    }


    /**
     * Index 0 means no brand filter. onItemSelected maps indices 1 to 4 to
     * AccessPoint.Manufacturer.values() shifted by one, so this order has to match that enum's
     * order.
     */
    override val allBrandsList: Array<String>
        get() = arrayOf(
            getLocalized(R.string.common_label_ALL_BRANDS),
            getLocalized(R.string.manufacturer_faac),
            getLocalized(R.string.manufacturer_daab),
            getLocalized(R.string.manufacturer_magnetic),
            getLocalized(R.string.manufacturer_rossi)

        )

    override val firstSpinnerList: Array<String>
        get() = arrayOf(
            getLocalized(R.string.general_label_ALL_CATEGORIES),
            getLocalized(R.string.common_label_GATE),
            getLocalized(R.string.common_label_DOOR),
            getLocalized(R.string.common_label_BARRIER),
            getLocalized(R.string.common_label_GARAGE),
            getLocalized(R.string.common_label_BOLLARD),
            getLocalized(R.string.common_label_MULTICOM),
            getLocalized(R.string.common_label_MULTIUSE)
        )

    /**
     * Entry 0 means no typology filter, and entry k+1 describes typology k, which matches the
     * position - 1 lookup in onItemSelected.
     */
    override val secondSpinnerList: Array<String>
        get() = mutableListOf(getLocalized(R.string.common_label_ALL_TYPOLOGIES))
            .apply {
                // Before each add, the list holds the leading entry plus the entries added so far,
                // so size - 1 is the current typology's index. For example, for the third typology
                // size is 3 and index 2 is passed. A null description becomes an empty label.
                viewModel.getTypologies().forEachIndexed { _, _: AccessPoint.Typology ->
                    add(viewModel.getTypologyDescription(requireContext(), size - 1) ?: "")
                }
            }.toTypedArray()

    /**
     * Built the same way: entry 0 means all configurations, then one description per configuration
     * index, or an empty label when the description is null.
     */
    override val thirdSpinnerList: Array<String>
        get() = mutableListOf(getLocalized(R.string.general_label_ALL_CONFIGURATIONS))
            .apply {
                viewModel.getConfigurations().forEachIndexed { i, _ ->
                    add(viewModel.getConfigurationDescription(i) ?: "")
                }
            }.toTypedArray()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fourth filter spinner is not shown on this screen.
        with(binding?.layoutFilters?.fourthSpinner) {
            this?.visibility = View.GONE
        }
    }


    /**
     * Reads the changed spinner by view id and applies its filter to the list fragment's view
     * model. An unknown id still refreshes the list, and only the empty-list guards skip the
     * refresh.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(listFragment.viewModel) {
            when (parent?.id) {
                R.id.first_spinner -> {
                    if (firstSpinnerList.isEmpty()) return
                    setFirstFilter(position, firstSpinnerList[position])
                    // Pushes the category and the typology the list view model now reports,
                    // because the typology and configuration labels are computed from them. Then
                    // both dependent spinners are rebuilt.
                    viewModel.category = selectedAccessPointCategory
                    viewModel.typology = selectedAccessPointTypology
                    binding?.layoutFilters?.secondSpinner?.let { initSpinner(it, secondSpinnerList) }
                    binding?.layoutFilters?.thirdSpinner?.let { initSpinner(it, thirdSpinnerList) }
                }
                R.id.second_spinner -> {
                    if (secondSpinnerList.isEmpty()) return
                    // Position 0 is the leading "all" entry and clears the filter. Other positions
                    // shift by one, so position 3 selects typology 2. A position past the end
                    // gives null through getOrNull.
                    setSecondFilter(if (position == 0) {
                        null
                    } else {
                        viewModel.getTypologies().getOrNull(position - 1)
                    })
                    viewModel.typology = selectedAccessPointTypology
                    // Only the configuration labels depend on the typology, so only that spinner
                    // is rebuilt.
                    binding?.layoutFilters?.thirdSpinner?.let { initSpinner(it, thirdSpinnerList) }
                }
                R.id.third_spinner -> {
                    if (thirdSpinnerList.isEmpty()) return
                    // Uses the same offset: position 0 clears the configuration filter, and
                    // position n selects configuration n - 1.
                    setThirdFilter(if (position == 0) {
                        null
                    } else {
                        viewModel.getConfigurations().getOrNull(position - 1)
                    })
                }
                R.id.fourth_spinner -> {
                    if (fourthSpinnerList.isEmpty()) return
                    setFourthFilter(position, fourthSpinnerList[position])
                }
                R.id.all_brands_filter -> {
                    if (allBrandsList.isEmpty()) return
                    // Position 0 clears the brand filter, and position 2 selects
                    // AccessPoint.Manufacturer.values()[1].
                    setAllBrandsFilter(if (position == 0) null else AccessPoint.Manufacturer.values()[position - 1])
                }
            }
        }
        // Runs after every handled selection, so each filter change shows in the list right away.
        listFragment.updateListView(true)
    }

    override val isFilterEnabled: Boolean = true


}
