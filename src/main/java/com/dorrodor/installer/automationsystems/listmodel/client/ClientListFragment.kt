/*
 * Shows the client list inside its parent fragment and shares that parent's ClientsViewModel. Each
 * new item list replaces the swipe-to-delete rule. Tapping a row opens the details screen only
 * when the current user passes ClientsActivity.isClientsVisible.
 */
package com.dorrodor.installer.automationsystems.listmodel.client

import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.installer.automationsystems.listmodel.client.details.ClientDetailsActivity
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.utils.Settings

class ClientListFragment : ModelListFragment<Client>() {

    // Shared with the hosting ClientsFragment
    override val viewModel: ClientsViewModel by viewModels({ requireParentFragment() })
    override var adapter: ListAdapter<Client>? = null

    override fun invoke(items: List<Client>) {
        super.invoke(items)

        // The predicate captures this exact items list, so it must be replaced on every invoke. A
        // position past the end yields null, which counts as not editable and keeps swipe off for
        // that row.
        swipeToDeleteCallback.isDisabledForPosition = { position ->
            items.getOrNull(position)?.isEditable != true
        }
    }

    override fun openDetails(item: Client) {
        if (ClientsActivity.isClientsVisible(Settings.get(context).user)) {
            ClientDetailsActivity.startActivity(context, item)
        } else {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        }
    }
}
