/*
 * Immutable value pairing an email address string with its EmailType.
 */
package com.dorrodor.settings.model

data class Email(val email: String, val type: EmailType)
