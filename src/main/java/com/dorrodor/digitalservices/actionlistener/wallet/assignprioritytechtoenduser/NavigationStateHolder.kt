package com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser

import com.dorrodor.digitalservices.business.DetailSelectionState

/**
 * The screen that holds the step of an access right selection; its child steps read it.
 */
interface NavigationStateHolder {
    val state: DetailSelectionState
}
