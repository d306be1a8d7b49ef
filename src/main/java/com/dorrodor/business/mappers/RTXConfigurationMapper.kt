package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXConfigurationDTO
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration

/** The radio configuration of an access point, as the radio transmitters' mappers read it. */
fun AccessPointRTXConfigurationDTO.toAccessPointRTXConfiguration(): AccessPointRTXConfiguration? = toBusiness()
