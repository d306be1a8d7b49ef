/*
 * Shows organizations as a list that opens OrganizationDetailsActivity both from a right-swipe
 * edit and from opening an item, with the add and search menu buttons turned off. Its view model
 * comes from the parent fragment, so it shares the list state that the parent owns.
 */
package com.dorrodor.organization

import androidx.fragment.app.viewModels
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.organization.details.OrganizationDetailsActivity

class OrganizationListFragment : ModelListFragment<Organization>() {
    override var rightSwipeModel: RightSwipeAction = RightSwipeAction.EDIT
    override val viewModel: OrganizationListViewModel by
    viewModels(ownerProducer = { requireParentFragment() })
    override var addMenuButton: Boolean = false

    override var searchMenuButton: Boolean = false

    override fun openEditFragment(position: Int) {
        // getOrNull turns an out-of-range position into null, so no activity is started.
        val item = viewModel.items.getOrNull(position)
        item?.let {
            OrganizationDetailsActivity.startActivity(context, it)
        }
    }

    override fun openDetails(item: Organization) {
        OrganizationDetailsActivity.startActivity(context, item)
    }

    override var adapter: ListAdapter<Organization>? = null

}
