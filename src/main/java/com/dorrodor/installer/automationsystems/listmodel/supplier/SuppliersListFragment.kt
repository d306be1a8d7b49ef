package com.dorrodor.installer.automationsystems.listmodel.supplier

import androidx.fragment.app.viewModels
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

/**
 * The suppliers list of SuppliersFragment, which shares its view model with it; a tap edits the
 * supplier.
 */
class SuppliersListFragment : ModelListFragment<Supplier>() {

    override val viewModel: SuppliersViewModel by viewModels({ requireParentFragment() })
    override var adapter: ListAdapter<Supplier>? = null
}
