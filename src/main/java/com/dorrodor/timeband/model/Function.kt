/*
 * Pairs a numeric function code with an optional description.
 */
package com.dorrodor.timeband.model

import com.dorrodor.business.model.SCGenericModel

data class Function(
    val code: Int,
    val description: String?,
) : SCGenericModel() {
    companion object {
        const val NO_FUNCTION_CODE = 0
        /**
         * Uses code 0, the same as NO_FUNCTION_CODE, to mean no function.
         */
        val unselectedFunction = Function(0, "")
    }
}
