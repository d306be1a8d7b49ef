package com.dorrodor.termsAgreement.listener

/**
 * What the terms agreement's view model asks of its screen.
 */
interface Listener {
    fun continueSignup()
    fun updateTermsSuccess()
    fun errorUpdateTerms()
    fun openTermsCondition()
    fun openPrivacyPolicy()
}
