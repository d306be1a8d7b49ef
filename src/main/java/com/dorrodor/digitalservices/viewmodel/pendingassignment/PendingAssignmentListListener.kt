package com.dorrodor.digitalservices.viewmodel.pendingassignment

import com.dorrodor.business.model.digitalservice.SCAssignment

/**
 * Receives each page of pending assignments that the list view model loads.
 */
interface PendingAssignmentListListener : (List<SCAssignment>) -> Unit
