package com.dorrodor.legals.view

/**
 * Told by the document, web and error fragments when they are shown and when they are closed.
 */
interface LegalFragmentI {
    fun created()
    fun onDismissed()
}
