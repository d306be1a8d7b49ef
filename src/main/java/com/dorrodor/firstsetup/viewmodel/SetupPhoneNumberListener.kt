package com.dorrodor.firstsetup.viewmodel

/**
 * What the phone number step shows while its requests run.
 */
interface SetupPhoneNumberListener {
    fun showProgressDialog()
    fun hideProgressDialog()
    fun onError(messageRes: Int)
}
