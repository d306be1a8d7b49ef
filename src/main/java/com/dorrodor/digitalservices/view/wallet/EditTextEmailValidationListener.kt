package com.dorrodor.digitalservices.view.wallet

import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.utils.SCUtils

/**
 * Accepts a well-formed e-mail address; the field has no rules to show.
 */
class EditTextEmailValidationListener : HeaderAndEditTextView.ValidationListener {
    override fun isValid(value: String): Boolean = SCUtils.isEmailValid(value)

    override fun onShowValidationRules() {
    }
}
