/*
 * Lists pending assignments from the view model owned by the parent fragment, with the add, search
 * and menu buttons turned off. After the view is created, it chooses the right-swipe action for
 * each row. Rows that carry a deviceId offer retry, and every other row offers delete. Retry opens
 * the item editor for that device with a renewSim flag in its bundle.
 */
package com.dorrodor.digitalservices.view.pendingassignment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.digitalservice.SCAssignment
import com.dorrodor.digitalservices.viewmodel.pendingassignment.PendingAssignmentListViewModel
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

class PendingAssignmentListFragment : ModelListFragment<SCAssignment>() {
    // Shares the view model created by the parent fragment
    override val viewModel: PendingAssignmentListViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override var addMenuButton = false

    override var searchMenuButton = false

    override var hasMenu = false

    override var adapter: ListAdapter<SCAssignment>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a swipe on a position past the end of items gets null from getOrNull and falls
        // back to DELETE, while an item with a non-null deviceId gets RETRY.
        swipeToDeleteCallback.getModelForPosition =  {
            viewModel.items.getOrNull(it)?.let {
                if (it.deviceId != null) {
                    RightSwipeAction.RETRY
                } else RightSwipeAction.DELETE
            } ?: RightSwipeAction.DELETE
        }
    }

    override fun retry(position: Int) {
        // Does nothing when the position is out of range or the item lacks either a deviceId or a
        // serial number, since a Device needs both.
        viewModel.items.getOrNull(position)?.let {
            if (it.deviceId != null && it.deviceSerialNumber != null) {
                // run EditItemActivity
                val selectedDevice = Device(scId = it.deviceId!!, serialNumber = it.deviceSerialNumber!!)
                val bundle = bundleOf("renewSim" to true)
                EditItemActivity.startActivity(activity, selectedDevice, bundle = bundle)
            }
        }
    }
}
