package com.dorrodor.common.view.components

/**
 * A search field shows it is searching by fading until the results come.
 */
object HeaderAndSearchResult {
    @JvmStatic
    fun isLoading(header: HeaderAndEditTextView, loading: Boolean) {
        header.alpha = if (loading) 0.5f else 1f
    }
}
