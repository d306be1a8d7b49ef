package com.brivemex.sdk.api.services.user.response

/**
 * Whether the password is among the leaked ones.
 */
class PasswordStrengthResponseDTO(val isLeaked: Boolean = false)
