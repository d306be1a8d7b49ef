/*
 * Hosts the supplier list with an enabled/disabled spinner and a supplier type spinner. onCreate
 * sets up swipe and add actions from the current user's role. The list view model is wired to the
 * list fragment only between onResume and onStop. The filters view model loads the types, then
 * rebuilds both spinners and refreshes the adapter. Spinner selections change filters on
 * SuppliersViewModel and then reload the list.
 */
package com.dorrodor.installer.automationsystems.listmodel.supplier

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.utils.Settings

class SuppliersFragment : ModelMainFragment<Supplier>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val user = Settings.get(context).user
        val userRole = user?.getCurrentRole()
        // A user with an organization who is not installerAdmin gets no add button, no empty-list
        // description and no right swipe. Everyone else, including a user with no role, can swipe
        // to toggle enabled state.
        if(userRole != null && userRole.organizationId != null && userRole.role != UserRole.Role.installerAdmin) {
            listFragment.addMenuButton = false
            listViewModel.descriptionNoItemsVisiblity = View.GONE
            listFragment.rightSwipeModel = RightSwipeAction.NONE
        } else {
            // The swipe action depends on the item at that position: a disabled item offers ENABLE
            // and any other item offers DISABLE.
            listFragment.swipeToDeleteCallback.getModelForPosition = model@{ position ->
                return@model if(listViewModel.items[position].isDisabled) RightSwipeAction.ENABLE else RightSwipeAction.DISABLE
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The listener is cleared again in onStop, so the view model does not notify the list
        // fragment while this fragment is stopped.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override val listFragment by lazy {
        // Reuses a list fragment already registered under this tag, for example after recreation,
        // and creates a new one only if none is found.
        childFragmentManager.findFragmentByTag("listFragment").run {
            if(this is SuppliersListFragment) this else SuppliersListFragment()
        }
    }

    override val viewModel by lazy {
        // Runs each time types is assigned. It rebuilds both spinners so the type spinner picks up
        // the new labels, then redraws the cards so their type text resolves.
        SuppliersFiltersViewModel {
            binding?.layoutFilters?.thirdSpinner?.let { initSpinner(it, thirdSpinnerList) }
            binding?.layoutFilters?.fourthSpinner?.let { initSpinner(it, fourthSpinnerList) }
            adapter.notifyDataSetChanged()
        }
    }

    override val listViewModel: SuppliersViewModel by viewModels()

    override val adapter: SuppliersAdapter by lazy { SuppliersAdapter(viewModel, listViewModel, listFragment) }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.third_spinner -> {
                if(thirdSpinnerList.isEmpty()) return
                listViewModel.setThirdFilter(position, thirdSpinnerList[position])
                // Position 0 is ENABLED and position 1 is DISABLED, so selecting position 1 sets
                // the flag to true.
                listViewModel.filterIsDisable = position != 0
                listFragment.updateListView(true)
            }
            R.id.fourth_spinner -> {
                // Entry 0 of the type spinner is "all types", so position 0 clears the filter and
                // position n maps to types[n - 1]. For example, position 2 selects types[1]. The
                // list reloads only when setType returns true.
                if(listViewModel.setType(if (position != 0) viewModel.types[position - 1].value else null)) {
                    listFragment.updateListView(true)
                }
            }
        }
    }

    override val thirdSpinnerList: Array<String> get() = (listOf(
        getLocalized(R.string.common_label_ENABLED),
        getLocalized(R.string.common_label_DISABLED)
    ) ).toTypedArray()

    /**
     * This property is a getter, so it is rebuilt from the current types on every access.
     */
    override val fourthSpinnerList: Array<String> get() = (listOf(
        JWLocalizer.get(R.string.suppliers_allTypes, context)
    ) + viewModel.types.map { JWLocalizer.get(it.label, context) }).toTypedArray()

    override val isFilterEnabled = true
    override val title get() = JWLocalizer.get(R.string.menu_item_suppliers, context)
}
