package com.dorrodor.digitalservices.viewmodel.common

import androidx.databinding.BaseObservable
import com.dorrodor.digitalservices.business.DetailSelectionState

/**
 * The header of a step of an access right selection: it takes the user back to the step before.
 */
class AccessRightNavigationHeaderViewModel(val state: DetailSelectionState) : BaseObservable() {

    interface Listener {
        fun backPressed(model: AccessRightNavigationHeaderViewModel)
    }

    var listener: Listener? = null

    fun onBackPressed() {
        listener?.backPressed(this)
    }
}
