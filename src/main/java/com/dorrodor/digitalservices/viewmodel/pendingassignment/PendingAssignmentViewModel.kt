package com.dorrodor.digitalservices.viewmodel.pendingassignment

import com.dorrodor.business.model.digitalservice.SCAssignment
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel

/**
 * The pending assignments screen, which has no filters.
 */
class PendingAssignmentViewModel : ModelFiltersViewModel<SCAssignment>()
