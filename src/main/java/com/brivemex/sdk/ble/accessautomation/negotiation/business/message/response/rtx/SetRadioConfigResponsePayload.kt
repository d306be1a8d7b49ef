package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload

/**
 * Reply to SET_RADIO_CONFIG: the result and the access point index.
 */
class SetRadioConfigResponsePayload : AccessPointIdxResponsePayload()
