/*
 * Holds an optional list of payment strings, compared by value.
 */
package com.dorrodor.business.model.installer

data class ProviderConfiguration(
    val payment: List<String>?,
)
