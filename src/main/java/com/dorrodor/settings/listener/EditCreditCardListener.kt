package com.dorrodor.settings.listener

/**
 * Told when the card editor closes after a change.
 */
fun interface EditCreditCardListener {
    fun closeAlertDialog()
}
