/*
 * Base dashboard fragment that binds a CountersViewModel, sets up optional filter spinners and
 * hosts a paginated list as a child fragment. onCreateView inflates the layout, fills each spinner
 * from its array, pushes the list fragment and dims or enables the filters as the online status
 * changes. onItemSelected maps a spinner's view id to the matching filter on listViewModel and
 * then reloads the list. onResume refreshes the counters and the list and starts the connectivity
 * monitor, and onPause stops it. Subclasses supply the view models, the list fragment and the
 * spinner contents.
 */
package com.dorrodor.installer.automationsystems.listview.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import com.dorrodor.R
import com.dorrodor.common.adapter.SCArrayAdapter
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemsFilterBinding
import com.dorrodor.databinding.ItemsDashboardInstallerFragmentBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListWithAdapterTypeFragment
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

abstract class ItemsWithAdapterTypeFragment<ItemType, AdapterType> : SCGenericFragment(),
    AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside view creation reaches it
     * through safe calls.
     */
    var binding: ItemsDashboardInstallerFragmentBinding? = null
        set(value) {
            field = value
        }

    /**
     * The cast throws ClassCastException if the host activity is not an AutomationSystemsActivity.
     */
    protected val automationSystemsActivity: AutomationSystemsActivity
        get() = super.getActivity() as AutomationSystemsActivity

    abstract val isFilterEnabled: Boolean

    abstract val listViewModel: PaginatedListViewModel<ItemType>

    abstract val listFragment: SwipeListWithAdapterTypeFragment<ItemType, AdapterType>

    /**
     * The empty defaults leave a spinner with no items, and onItemSelected then returns early for
     * that spinner without reloading.
     */
    open val firstSpinnerList: Array<String>
        get() = emptyArray()

    open val secondSpinnerList: Array<String>
        get() = emptyArray()

    open val thirdSpinnerList: Array<String>
        get() = emptyArray()

    open val fourthSpinnerList: Array<String>
        get() = emptyArray()

    open val allBrandsList: Array<String>
        get() = emptyArray()


    abstract val viewModel: CountersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The local non-null copy is used inside this method and is also stored in the property
        // for the lifecycle callbacks.
        val binding = ItemsDashboardInstallerFragmentBinding.inflate(inflater, container, false).also { this.binding = it }

        binding.viewModel = viewModel

        val layoutFiltersBinding: AutomationSystemsFilterBinding = binding.layoutFilters

        // When filters are disabled, the whole filter area is hidden and the spinners get no
        // adapter or listener.
        if (this.isFilterEnabled) {
            initSpinner(layoutFiltersBinding.firstSpinner, this.firstSpinnerList)
            initSpinner(layoutFiltersBinding.secondSpinner, this.secondSpinnerList)
            initSpinner(layoutFiltersBinding.thirdSpinner, this.thirdSpinnerList)
            initSpinner(layoutFiltersBinding.fourthSpinner, this.fourthSpinnerList)
            initSpinner(layoutFiltersBinding.allBrandsFilter, this.allBrandsList)
        } else {
            visible(layoutFiltersBinding.root, false)
        }

        // An empty brand list hides the brand filter. Otherwise the scroll view, when the layout
        // has one, and the spinner row both get the darker primary background.
        if (this.allBrandsList.size == 0) layoutFiltersBinding.allBrandsFilter.visibility = View.GONE
        else {
            if (layoutFiltersBinding.scrollViewFilters != null) layoutFiltersBinding.scrollViewFilters?.setBackgroundColor(
                SCUtils.getColorFromResID(
                    this.context, R.color.scPrimaryDarker
                )
            )
            layoutFiltersBinding.spinners.setBackgroundColor(
                SCUtils.getColorFromResID(
                    this.context, R.color.scPrimaryDarker
                )
            )
        }

        // Pushes the list before the status listener is attached; the child fragment receives this
        // fragment's arguments first.
        this.openList()
        // The lambda captures the local binding. When online, it restores full opacity, enables
        // the four spinners and makes the counters clickable. When offline, it fades the filter
        // area to 45% opacity and blocks those controls. The brand filter is not changed by either
        // branch.
        binding.textViewMessageOffline.onStatusChangedListener = { status ->
            if (status) {
                binding.layoutFilters.root.alpha = 1f
                binding.layoutFilters.firstSpinner.isEnabled = true
                binding.layoutFilters.secondSpinner.isEnabled = true
                binding.layoutFilters.thirdSpinner.isEnabled = true
                binding.layoutFilters.fourthSpinner.isEnabled = true
                binding.layoutFilters.countersView.firstCounter.root.isClickable = true
                binding.layoutFilters.countersView.secondCounter.root.isClickable = true
                binding.layoutFilters.countersView.thirdCounter.root.isClickable = true
                binding.layoutFilters.countersView.fourthCounter.root.isClickable = true
            } else {
                binding.layoutFilters.root.alpha = 0.45f
                binding.layoutFilters.firstSpinner.isEnabled = false
                binding.layoutFilters.secondSpinner.isEnabled = false
                binding.layoutFilters.thirdSpinner.isEnabled = false
                binding.layoutFilters.fourthSpinner.isEnabled = false
                binding.layoutFilters.countersView.firstCounter.root.isClickable = false
                binding.layoutFilters.countersView.secondCounter.root.isClickable = false
                binding.layoutFilters.countersView.thirdCounter.root.isClickable = false
                binding.layoutFilters.countersView.fourthCounter.root.isClickable = false
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun initSpinner(spinner: Spinner, items: Array<String>) {
        // The listener is detached while the adapter and position 0 are set without animation,
        // then attached again with this fragment as the listener.
        spinner.onItemSelectedListener = null
        val adapter = SCArrayAdapter(this.requireActivity(), false, items)
        adapter.setTextColor(SCColor.scWhite.get())
        spinner.adapter = adapter

        spinner.setSelection(0, false)
        spinner.onItemSelectedListener = this
    }

    override fun onResume() {
        super.onResume()

        // The counters and the list are refreshed on every resume, so returning to the screen
        // reloads both. The true argument matches the reload done after a filter change.
        viewModel.update()

        listFragment.updateListView(true)

        // The monitor is registered here and unregistered in onPause, so it runs only while the
        // fragment is resumed.
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()

        // Hides the brand filter again on resume when there are no brands, repeating the check
        // from onCreateView.
        if (this.allBrandsList.size == 0) binding?.layoutFilters?.allBrandsFilter?.visibility =
            View.GONE
    }

    /**
     * Left empty, so this fragment sets no title.
     */
    override fun setTitle() {
    }

    override fun onPause() {
        super.onPause()

        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()

    }

    /**
     * Copies this fragment's arguments into the list fragment's existing bundle. If the list
     * fragment has no bundle, nothing is copied and it is set to null. The list is then pushed
     * into child_container under the tag "listFragment".
     */
    fun openList() {
        val listArguments: Bundle? = this.listFragment.getArguments()
        val arguments: Bundle? = super.getArguments()

        if (arguments != null && listArguments != null) {
            listArguments.putAll(arguments)
        }

        this.listFragment.setArguments(listArguments)

        pushChild(
            R.id.child_container,
            this.listFragment, tag = "listFragment"
        )
    }

    abstract fun openNewItemDialog()

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    protected fun visible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The case is chosen by the spinner's view id. For example, picking position 2 on the second
     * spinner calls setSecondFilter(2, secondSpinnerList[2]) and then reloads the list. An empty
     * list for that spinner returns before the reload. Any other id, such as the brand filter,
     * sets no filter but still reloads the list.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val listViewModel = this.listViewModel
        when (parent?.id) {
            R.id.first_spinner -> {
                if (this.firstSpinnerList.size == 0) return
                listViewModel.setFirstFilter(position, this.firstSpinnerList[position])
            }

            R.id.second_spinner -> {
                if (this.secondSpinnerList.size == 0) return
                listViewModel.setSecondFilter(position, this.secondSpinnerList[position])
            }

            R.id.third_spinner -> {
                if (this.thirdSpinnerList.size == 0) return
                listViewModel.setThirdFilter(position, this.thirdSpinnerList[position])
            }

            R.id.fourth_spinner -> {
                if (this.fourthSpinnerList.size == 0) return
                listViewModel.setFourthFilter(position, this.fourthSpinnerList[position])
            }
        }

        listFragment.updateListView(true)
    }

    /**
     * Clearing the selection leaves every filter and the list as they are.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
