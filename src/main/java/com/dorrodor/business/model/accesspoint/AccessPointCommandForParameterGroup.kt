/*
 * Describes how a command is placed inside a parameter group: its position, forced column,
 * extended flag, board and firmware, and user visibility. Its visibility condition is checked
 * against the group's card view models and the current logical status.
 */
package com.dorrodor.business.model.accesspoint

import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel
import com.dorrodor.utils.ConcatOperator

data class AccessPointCommandForParameterGroup(val code: Int, val position: Int?, val visibility: AccessPointParameter.DetailsConditions?, val visibilityConcat: ConcatOperator,
                                               val forceColumn: Int?, val extended: Boolean?, val boardType: String?, val firmwareVersion: String?,
                                               val userVisible: Boolean) {

    /**
     * Without a condition the result is true, whatever logicalStatus is. Otherwise logicalStatus,
     * which may be null, is passed to the condition together with the other cards.
     */
    fun checkVisibility(othersParameters: Map<Int, AccessPointSetupParameterCardViewModel>, logicalStatus: Int?): Boolean {
        return if (visibility != null) {
            visibility.checkCondition(logicalStatus = logicalStatus, parameters = othersParameters, operator = visibilityConcat)
        } else {
            true
        }
    }
}
