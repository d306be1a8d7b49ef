/*
 * Serializable holder of one string per consent item plus a validity flag.
 */
package com.dorrodor.business.model.user

import java.io.Serializable

class Agreement : Serializable {
    var necessaryDataPP: String? = null
    var privacyPolicyPP: String? = null
    var commercialDataPP: String? = null
    var usefulDataPP: String? = null
    var termsAndConditions: String? = null
    /**
     * This flag defaults to false, unlike the other fields, which default to null, and no code in
     * this class sets it.
     */
    var isValid = false
}
