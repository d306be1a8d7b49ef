package com.brivemex.sdk.api.services.authentication.response

import java.io.Serializable

/**
 * The versions of the legal documents a role has accepted.
 */
class AgreementDTO : Serializable {
    var termsAndConditions: String? = null
    var privacyPolicyPP: String? = null
    var necessaryDataPP: String? = null
    var usefulDataPP: String? = null
    var commercialDataPP: String? = null
    var isValid: Boolean? = null
}
