/*
 * Shows a paginated, filterable list of access points, with spinners for brand, category,
 * typology, configuration and status, plus counter tiles that act as status shortcuts. The list
 * itself lives in a child fragment, while a list view model built by a local factory holds the
 * filter state. A separate counters view model supplies the typology and configuration options.
 * onViewCreated applies any status passed in the arguments, hides the status spinner and wires the
 * counters. onResume hands the context and the child list's listeners to the list view model, and
 * onDestroy clears them again; each spinner selection updates the filters and then refreshes the
 * child list.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrodor.R
import com.dorrodor.accesspoint.view.SyncAccessPointOrganizationDialogFragment
import com.dorrodor.addaccesspoint.view.AddAccessPointDialog
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.adapter.SCArrayAdapter
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListFragmentParentOwned
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.ItemsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.SCColor

class AccessPointsFragment : ItemsFragment<AccessPoint>()  {
    private val filterEnabled : Boolean = true
    override val listFragment: AccessPointListFragmentParentOwned by lazy {
        // Reuses the child already registered under this tag, for example after the fragment is
        // recreated; otherwise a new child is built that receives this fragment's own arguments.
        childFragmentManager.findFragmentByTag("listFragment") as? AccessPointListFragmentParentOwned ?: run {
            val listFragment = AccessPointListFragmentParentOwned()
            listFragment.arguments = this.arguments
            listFragment}}

    /**
     * The factory ignores the requested class and always builds an AccessPointListViewModel, which
     * is what this typed delegate asks for.
     */
    private val apListViewModel : AccessPointListViewModel by viewModels(
        factoryProducer = { factory }
    )

    /**
     * Built with a plain constructor rather than through a ViewModelProvider, so each fragment
     * instance gets its own counters view model.
     */
    override val viewModel: AccessPointCountersViewModel by lazy {
        AccessPointCountersViewModel()
    }
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccessPointListViewModel() as T
        }
    }

    override val listViewModel: PaginatedListViewModel<AccessPoint>
        get() = apListViewModel

    /**
     * Index 0 means all brands; onItemSelected maps position p to
     * AccessPoint.Manufacturer.entries[p - 1], so these labels must follow the enum order.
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
     * One label per typology after the leading all-typologies entry, so position p stands for
     * getTypologies()[p - 1]; a null description shows as an empty string. The list is rebuilt on
     * every access.
     */
    override val secondSpinnerList: Array<String>
        get() = arrayOf(getLocalized(R.string.common_label_ALL_TYPOLOGIES)) + viewModel.getTypologies().mapIndexed { index, _ ->
        viewModel.getTypologyDescription(context, index) ?: ""
    }.toTypedArray()

    /**
     * Built the same way as the typology list: position p stands for getConfigurations()[p - 1],
     * with 0 meaning all.
     */
    override val thirdSpinnerList: Array<String>
        get() =  arrayOf(getLocalized(R.string.general_label_ALL_CONFIGURATIONS)) + viewModel.getConfigurations().mapIndexed { index, _ ->
        viewModel.getConfigurationDescription(index) ?: ""
    }.toTypedArray()

    /**
     * Positions 1 to 5 line up with the ONLINE, OFFLINE, IN_ERROR, SMART and NON_SMART cases
     * handled in onViewCreated and with the positions the counters select.
     */
    override val fourthSpinnerList: Array<String>
        get() = arrayOf(
        getLocalized(R.string.general_label_ALL_STATUSES),
        getLocalized(R.string.common_label_ONLINE),
        getLocalized(R.string.common_label_OFFLINE),
        getLocalized(R.string.common_label_IN_ERROR),
        getLocalized(R.string.common_label_SMART),
        getLocalized(R.string.common_label_NON_SMART),
        getLocalized(R.string.common_label_DISABLE),
        getLocalized(R.string.common_label_REMOVED)
    )


    /**
     * Captured once in onViewCreated and passed to the list view model.
     */
    var statusLabels: Array<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theBinding = binding ?: return
        // The listener is detached while the preselection from the arguments is applied, and
        // reattached afterwards.
        theBinding.layoutFilters.fourthSpinner.onItemSelectedListener = null

        // A missing argument gives ALL, which, like any unlisted value, leaves the spinner
        // unchanged. A string that is not an enum name makes valueOf throw.
        val afiltro = this.arguments?.getString("activeStatusFilter")?.let {
            AutomationSystemsActivity.Companion.ActiveStatusFilter.valueOf(it)
        } ?: AutomationSystemsActivity.Companion.ActiveStatusFilter.ALL

        when(afiltro){
            AutomationSystemsActivity.Companion.ActiveStatusFilter.ONLINE -> theBinding.layoutFilters.fourthSpinner.setSelection(1, false)
            AutomationSystemsActivity.Companion.ActiveStatusFilter.OFFLINE -> theBinding.layoutFilters.fourthSpinner.setSelection(2, false)
            AutomationSystemsActivity.Companion.ActiveStatusFilter.IN_ERROR -> theBinding.layoutFilters.fourthSpinner.setSelection(3, false)
            AutomationSystemsActivity.Companion.ActiveStatusFilter.SMART -> theBinding.layoutFilters.fourthSpinner.setSelection(4, false)
            AutomationSystemsActivity.Companion.ActiveStatusFilter.NON_SMART -> theBinding.layoutFilters.fourthSpinner.setSelection(5, false)
            else -> {}
        }
        theBinding.layoutFilters.fourthSpinner.onItemSelectedListener  = this@AccessPointsFragment
        listViewModel.forceHideFabButton = true
        listViewModel.notifyChange()
        this.statusLabels = fourthSpinnerList
        apListViewModel.statusLabels = this.statusLabels
        // The status spinner stays hidden, so a status can only come from the arguments or from
        // the counter tiles.
        theBinding.layoutFilters.fourthSpinner.visibility = View.GONE
        theBinding.layoutFilters.allBrandsFilter.background = null
        // Each counter resets the other filters and applies its status to the hidden status spinner
        theBinding.layoutFilters.countersView.firstCounter.root.setOnClickListener{
            theBinding.layoutFilters.firstSpinner.setSelection(0, false)
            theBinding.layoutFilters.secondSpinner.setSelection(0, false)
            theBinding.layoutFilters.thirdSpinner.setSelection(0, false)
            // The first counter selects position 1, the online status.
            theBinding.layoutFilters.fourthSpinner.setSelection(1,true)
            apListViewModel.setStatusFromPosition(1)
            // The assignment only runs when selectedStatusPosition is already non-null, so a null
            // value stays null.
            apListViewModel.selectedStatusPosition?.let{
                apListViewModel.selectedStatusPosition = 1
            }
            apListViewModel.notifyChange()
        }
        theBinding.layoutFilters.countersView.secondCounter.root.setOnClickListener{
            theBinding.layoutFilters.firstSpinner.setSelection(0, false)
            theBinding.layoutFilters.secondSpinner.setSelection(0, false)
            theBinding.layoutFilters.thirdSpinner.setSelection(0, false)
            // The second counter selects position 2, the offline status.
            theBinding.layoutFilters.fourthSpinner.setSelection(2,true)
            apListViewModel.setStatusFromPosition(2)
            apListViewModel.selectedStatusPosition?.let{
                apListViewModel.selectedStatusPosition = 2
            }
            apListViewModel.notifyChange()
        }
        theBinding.layoutFilters.countersView.thirdCounter.root.setOnClickListener{
            theBinding.layoutFilters.firstSpinner.setSelection(0, false)
            theBinding.layoutFilters.secondSpinner.setSelection(0, false)
            theBinding.layoutFilters.thirdSpinner.setSelection(0, false)
            // The third counter maps to position 5 and the fourth to position 3, so counter order
            // does not follow label order.
            theBinding.layoutFilters.fourthSpinner.setSelection(5,true)
            apListViewModel.setStatusFromPosition(5)
            apListViewModel.selectedStatusPosition?.let{
                apListViewModel.selectedStatusPosition = 5
            }
            apListViewModel.notifyChange()
        }
        theBinding.layoutFilters.countersView.fourthCounter.root.setOnClickListener{
            theBinding.layoutFilters.firstSpinner.setSelection(0, false)
            theBinding.layoutFilters.secondSpinner.setSelection(0, false)
            theBinding.layoutFilters.thirdSpinner.setSelection(0, false)
            theBinding.layoutFilters.fourthSpinner.setSelection(3,true)
            apListViewModel.setStatusFromPosition(3)
            apListViewModel.selectedStatusPosition?.let{
                apListViewModel.selectedStatusPosition = 3
            }
            apListViewModel.notifyChange()
        }
        // isAdded is checked because this may run from an asynchronous callback after the fragment
        // has been detached, when requireActivity would throw.
        val setupSpinners = {
            if (isAdded) {
                theBinding.layoutFilters.secondSpinner.adapter = SCArrayAdapter(
                    requireActivity(), false, secondSpinnerList
                ).also { it.setTextColor(SCColor.scWhite.get()) }

                theBinding.layoutFilters.thirdSpinner.adapter = SCArrayAdapter(
                    requireActivity(), false, thirdSpinnerList
                ).also { it.setTextColor(SCColor.scWhite.get()) }
            }
        }
        // Typology and configuration spinners are filled at once if the types are already loaded;
        // otherwise they are filled from the load callback.
        if (viewModel.areAccessPointTypesLoaded()) {
            setupSpinners()
        } else {
            viewModel.getAccessPointTypes { setupSpinners() }
        }
    }
    /**
     * Both callbacks simply dismiss the dialog. It is shown on the child fragment manager, tagged
     * with its class name.
     */
    fun showSyncAutomationsDialog() {
        SyncAccessPointOrganizationDialogFragment.newInstance(false).apply {
            setup(
                {
                    it.dismiss()
                },
                {
                    it.dismiss()
                },
                false,
                true
            )
            show(
                this@AccessPointsFragment.childFragmentManager,
                SyncAccessPointOrganizationDialogFragment::class.java.name
            )
        }
    }


    override fun openNewItemDialog() {
        AddAccessPointDialog().show(activity as Activity)
    }


    override fun onResume() {
        super.onResume()
        // Context and listeners are attached on each resume; reading listFragment here also
        // resolves or creates the child if that has not happened yet.
        apListViewModel.context = context
        apListViewModel.listener = listFragment
        apListViewModel.blueToothListener = listFragment
        apListViewModel.connectionListener = listFragment.connectionListener
        if(activity is AutomationSystemsActivity){
            (activity as AutomationSystemsActivity).showHideFabButton()
            (activity as AutomationSystemsActivity).showHideSupportDial()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every reference set in onResume, so the view model holds neither the context nor
        // the child list after this fragment is destroyed.
        apListViewModel.context = null
        apListViewModel.listener = null
        apListViewModel.blueToothListener = null
        apListViewModel.connectionListener = null
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The branch is chosen by the id of the spinner that fired. An empty label list returns
        // early and skips the list refresh at the end.
        when (parent?.id) {
            R.id.first_spinner -> {
                if (firstSpinnerList.isEmpty()) return
                apListViewModel.setFirstFilter(position, firstSpinnerList[position])

                // A new category can change the category and typology state, so both are copied to
                // the counters view model. The two dependent spinners are then rebuilt from its
                // current options.
                viewModel.category = apListViewModel.category
                viewModel.typology = apListViewModel.typology
                binding?.layoutFilters?.secondSpinner?.let { initSpinner(it, secondSpinnerList) }
                binding?.layoutFilters?.thirdSpinner?.let { initSpinner(it, thirdSpinnerList) }
            }

            R.id.second_spinner -> {
                if (secondSpinnerList.isEmpty()) return
                (listViewModel as? AccessPointListViewModel)?.setSecondFilter(
                    if (position != 0) viewModel.getTypologies().getOrNull(position - 1) else null
                )
                viewModel.typology = apListViewModel.typology
                binding?.layoutFilters?.thirdSpinner?.let { initSpinner(it, thirdSpinnerList) }
            }

            R.id.third_spinner -> {
                if (thirdSpinnerList.isEmpty()) return
                apListViewModel.setThirdFilter(
                    if (position != 0) viewModel.getConfigurations().getOrNull(position -1) else null
                )
            }

            R.id.fourth_spinner -> {
                if (fourthSpinnerList.isEmpty()) return
                // The filter gets both the position and its label, for example 2 and the offline
                // label.
                apListViewModel.setFourthFilter(position, fourthSpinnerList[position])
            }

            R.id.all_brands_filter -> {
                if (allBrandsList.isEmpty()) return
                // For example, position 2 selects Manufacturer.entries[1], and position 0 clears
                // the brand filter.
                apListViewModel.setAllBrandsFilter(
                    if (position != 0) AccessPoint.Manufacturer.entries[position - 1]
                    else null
                )
            }
        }

        // Runs after any branch that did not return early, including an unmatched id, and reloads
        // the child list with the current filters.
        listFragment.updateListView(true)
    }

    /**
     * Always true, as filterEnabled is a constant.
     */
    override val isFilterEnabled: Boolean get() {
      return filterEnabled
    }

}
