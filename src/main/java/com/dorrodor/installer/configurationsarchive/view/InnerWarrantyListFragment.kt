package com.dorrodor.installer.configurationsarchive.view

import androidx.fragment.app.viewModels
import com.dorrodor.warranty.view.warranty_list.WarrantyListFragment
import com.dorrodor.warranty.view.warranty_list.WarrantyListViewModel

/**
 * The warranties list inside WarrantiesFragment, which shares its view model with it.
 */
class InnerWarrantyListFragment : WarrantyListFragment() {
    override val viewModel: WarrantyListViewModel by viewModels({ requireParentFragment() })
}
