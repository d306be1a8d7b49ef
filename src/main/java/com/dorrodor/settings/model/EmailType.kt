package com.dorrodor.settings.model

/**
 * Whether an address is the account's primary e-mail or one of the others.
 */
enum class EmailType {
    PRIMARY,
    SECONDARY
}
