/*
 * Maps public key DTOs from the SDK into app models. An array becomes a list with one key per
 * element, in the same order. Each key copies its own fields, turns missing default and whitelist
 * flags into false, and nests a ThirdParty whose smart-home statuses are mapped one by one.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.PublicKeyDTO
import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.ThirdPartyDTO
import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.ThirdPartyStatusDTO
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.business.model.publickey.ThirdParty
import com.dorrodor.business.model.publickey.ThirdPartyStatus

fun Array<PublicKeyDTO>.toPublicKeyList(): List<PublicKey> =
    this.map {
        it.toPublicKey()
    }

fun PublicKeyDTO.toPublicKey(): PublicKey =
    PublicKey().also {
        it.publicKey = this.publicKey
        it.mobileId = this.mobileId
        it.thirdParty = this.thirdParty?.toThirdParty()
        it.mobileName = this.mobileName
        it.browserName = this.browserName
        it.browserId = this.browserId
        // A missing flag from the DTO counts as false, so the model flag never depends on a null.
        it.isMobileDefault = this.isMobileDefault ?: false
        it.isInWhiteList = this.isInWhiteList ?: false
    }

fun ThirdPartyDTO.toThirdParty(): ThirdParty =
    ThirdParty().also {
        it.alexaSmartHome = this.alexaSmartHome?.toThirdPartyStatus()
        it.googleSmartHome = this.googleSmartHome?.toThirdPartyStatus()
    }

/**
 * The when has no else branch, so any new DTO status must get a case here before this compiles.
 */
fun ThirdPartyStatusDTO.toThirdPartyStatus(): ThirdPartyStatus = when (this) {
    ThirdPartyStatusDTO.PENDING -> ThirdPartyStatus.PENDING
    ThirdPartyStatusDTO.ACCEPTED -> ThirdPartyStatus.ACCEPTED
}
