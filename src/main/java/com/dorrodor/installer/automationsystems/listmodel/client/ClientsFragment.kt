/*
 * Hosts the client list screen. It owns the list's ClientsViewModel and builds a filters view
 * model whose type callback refills the fourth spinner and redraws the adapter. It also turns
 * spinner choices into type filters. The list view model reports to the list fragment only between
 * onResume and onStop.
 */
package com.dorrodor.installer.automationsystems.listmodel.client

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

class ClientsFragment : ModelMainFragment<Client>() {

    override val listViewModel: ClientsViewModel by viewModels()
    override val viewModel by lazy {
        // The callback reads binding and adapter. If there is no view yet, the safe call skips the
        // spinner setup.
        ClientsFiltersViewModel {
            binding?.layoutFilters?.fourthSpinner?.let { initSpinner(it, fourthSpinnerList) }
            adapter.notifyDataSetChanged()
        }
    }

    override val adapter: ClientsAdapter by lazy {
        ClientsAdapter(viewModel, listViewModel, listFragment)
    }

    override val listFragment: ClientListFragment by lazy {
        // An existing child fragment with this tag is reused, so a recreated host does not add a
        // second list.
        childFragmentManager.findFragmentByTag("listFragment") as? ClientListFragment ?: ClientListFragment()
    }

    override val title get() = JWLocalizer.get(R.string.menu_item_clients, context)

    /**
     * Position 0 is the all-types entry, and the entries after it are shifted by one from
     * viewModel.types. For example, position 2 maps to types[1].
     */
    override val fourthSpinnerList: Array<String> get() =
        arrayOf(JWLocalizer.get(R.string.clients_allTypes, context),
            *viewModel.types.map { JWLocalizer.get(it.label, context) }.toTypedArray())

    override val isFilterEnabled = true

    override fun onResume() {
        super.onResume()
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.fourth_spinner -> {
                // Position 0 clears the filter with null. The list reloads only when setType
                // returns true.
                if (listViewModel.setType(if (position == 0) null else viewModel.types[position - 1].value)) listFragment.updateListView(true)
            }
        }
    }
}
