package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.homeassistant.ThirdPartySessionDTO
import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.business.model.homeassistant.Provider

/**
 * The smart-home assistants linked to the user's account, one per linked session. The provider
 * comes as its wire value (or its name); an unknown one is left null.
 */
fun Array<out ThirdPartySessionDTO?>.toHomeAssistantList(): List<HomeAssistant> = filterNotNull().map { dto ->
    HomeAssistant().also {
        it.mobileId = dto.mobileId
        it.mobileName = dto.mobileName
        it.lastUsage = dto.creationDate
        it.provider = Provider.values().firstOrNull { provider -> provider.value == dto.provider || provider.name == dto.provider }
    }
}
