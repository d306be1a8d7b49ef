/*
 * Immutable contact entry whose data-class equality compares all four non-null strings.
 */
package com.dorrodor.business.model.user

data class Contact(
    val title: String,
    val address: String,
    val email: String,
    val number: String
)
