package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter

/**
 * What can be done with the components of a warranty, grouped by their purchase and sale
 * documents: edit a group, add components to an open group, take one out of its group.
 */
interface WarrantyGroupComponentsListener : ListAdapterListener<Pair<String?, List<AccessPointComponent>>> {
    fun editGroup(items: MutableList<AccessPointComponent>, typeOfGroup: WarrantyGroupComponentsAdapter.TypeOfGroup)

    fun addDirectlyToGroup(
        items: MutableList<AccessPointComponent>,
        typeOfGroup: WarrantyGroupComponentsAdapter.TypeOfGroup,
        alreadyGroupedItems: MutableList<AccessPointComponent>
    )

    fun removeFromGroup(item: AccessPointComponent)
}
