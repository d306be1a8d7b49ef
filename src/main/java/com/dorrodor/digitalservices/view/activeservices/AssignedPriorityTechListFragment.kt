/*
 * Child list of the assigned priority technician screen, which adds a counters header and a legend
 * to the shared model list. It turns off swipe-to-delete and the add, search and menu buttons. It
 * binds the header to the view model's counters when the view is created and releases that binding
 * when the view is destroyed.
 */
package com.dorrodor.digitalservices.view.activeservices

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.databinding.AssignedPriorityTechHeaderBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

class AssignedPriorityTechListFragment
    : ModelListFragment<SCProductItem>() {

    override var addMenuButton: Boolean = false
    override var adapter: ListAdapter<SCProductItem>? = null
    override var hasMenu: Boolean = false
    override var searchMenuButton: Boolean = false
    override val viewModel : AssignedPriorityTechViewModel by viewModels(ownerProducer = { this })

    private var headerBinding: AssignedPriorityTechHeaderBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda returns true for every position, so swipe-to-delete is disabled on all rows.
        swipeToDeleteCallback.isDisabledForPosition = { true }
        // If the header view lacks this layout, headerBinding stays null and the counters and
        // legend are not shown.
        binding?.viewHeader?.findViewById<LinearLayoutCompat>(R.id.layout_header_content)?.let { headerLayout ->
            headerBinding = AssignedPriorityTechHeaderBinding.bind(headerLayout).apply {
                viewModel = this@AssignedPriorityTechListFragment.viewModel.countersViewModel
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not hold on to the destroyed view.
        headerBinding = null
    }

    override fun invoke(items: List<SCProductItem>) {
        super.invoke(items)
        // After each list delivery the legend is hidden when the view model reports no items; for
        // example, an empty list sets it to GONE.
        headerBinding?.viewLegend?.visibility = if(viewModel.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun openDetails(item: SCProductItem) {

    }
}
