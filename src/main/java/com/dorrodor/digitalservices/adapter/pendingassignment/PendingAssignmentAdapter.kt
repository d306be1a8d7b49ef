package com.dorrodor.digitalservices.adapter.pendingassignment

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCAssignment
import com.dorrodor.digitalservices.viewmodel.pendingassignment.PendingAssignmentListViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter

/**
 * The pending assignments (access rights or eSIMs given and not yet taken); a row is deleted or
 * retried by swiping it.
 */
class PendingAssignmentAdapter(viewModel: PendingAssignmentListViewModel) :
    ModelListAdapter<SCAssignment>(viewModel, null) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        PendingAssignmentViewHolder(parent)

    inner class PendingAssignmentViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.pending_assignment_item)
}
