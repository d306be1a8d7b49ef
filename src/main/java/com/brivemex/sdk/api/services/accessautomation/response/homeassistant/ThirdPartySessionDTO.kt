package com.brivemex.sdk.api.services.accessautomation.response.homeassistant

/**
 * A smart-home assistant (e.g. a voice assistant) the user linked from a phone.
 */
data class ThirdPartySessionDTO(val mobileId: String?, val mobileName: String?, val provider: String?, val creationDate: String?)
