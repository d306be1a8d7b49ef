package com.dorrodor.place.edit

import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.common.view.components.HeaderAndAutoCompleted

/**
 * A place's address is valid once one has been chosen.
 */
internal class AddPlaceValidationListener : HeaderAndAutoCompleted.ValidationListener {
    override fun isValid(item: SCGenericModel?): Boolean = item != null

    override fun onShowValidationRules() {}
}
