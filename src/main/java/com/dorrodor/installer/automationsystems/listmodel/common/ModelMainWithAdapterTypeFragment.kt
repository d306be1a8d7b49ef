/*
 * Base fragment for list-model screens that connects a subclass's adapter, filter view model and
 * list fragment. In onCreate it gives the list fragment its adapter and seeds the filter country
 * from the signed-in user. Once the view exists, it hides the counters, widens the filter bar and
 * hides the list's FAB. Spinner selections and new-item requests are both handed to the list
 * fragment, and the toolbar title is applied again on each resume.
 */
package com.dorrodor.installer.automationsystems.listmodel.common

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListWithAdapterTypeFragment
import com.dorrodor.installer.automationsystems.listview.common.ItemsWithAdapterTypeFragment

abstract class ModelMainWithAdapterTypeFragment<ItemType, AdapterType> : ItemsWithAdapterTypeFragment<ItemType, AdapterType>() {

    override val isFilterEnabled: Boolean = false
    open var hasMenu: Boolean = true

    abstract override val viewModel: ModelFiltersViewModel<ItemType>

    abstract override val listViewModel: ModelListViewModel<ItemType>

    abstract override val listFragment: ModelListWithAdapterTypeFragment<ItemType, AdapterType>

    abstract val adapter: ModelListAdapter<AdapterType>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The abstract adapter, listFragment and viewModel are read here, so subclasses must have
        // them ready by onCreate.
        listFragment.adapter = adapter
        // A missing user or country becomes an empty string rather than null.
        viewModel.country = settings.user?.country.orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the counters and stretch the filters across the full width
        binding?.apply {
            layoutFilters.countersView.root.visibility = View.GONE

            layoutFilters.scrollViewFilters?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutFilters.scrollViewFilters?.setBackgroundColor(Color.TRANSPARENT)
            layoutFilters.spinners.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutFilters.spinners.setBackgroundColor(Color.TRANSPARENT)
            layoutFilters.spinners.gravity = Gravity.END
        }

        listViewModel.forceHideFabButton = true
        // notifyChange follows the flag so that bindings re-read it and the FAB stays hidden.
        listViewModel.notifyChange()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Every spinner pick refreshes the list in the same way; the position and id are ignored.
        listFragment.updateListView(true)
    }

    override fun openNewItemDialog() {
        // New items are created by the list fragment, not by this fragment.
        listFragment.createNew()
    }

    override fun onResume() {
        super.onResume()
        // setTitle(String), SCActivity's: through setMainTitleToolbar to the toolbar itself (the property, Activity's
        // setTitle(CharSequence), gives only the window title, which a toolbar bound again as the action bar ignores).
        (activity as? SCActivity)?.setTitle(title)
    }
}
