package com.brivemex.sdk.api.services.accessautomation.response.publickey.model

/**
 * Where a smart-home assistant's link to a phone stands.
 */
enum class ThirdPartyStatusDTO {
    PENDING,
    ACCEPTED
}
