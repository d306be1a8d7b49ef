/*
 * Describes a public key entry with its mobile, browser, default and whitelist details plus its
 * third-party statuses, all nullable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.publickey.model

data class PublicKeyDTO(
    val mobileId: String?,
    val mobileName: String?,
    val publicKey: ByteArray?,
    val thirdParty: ThirdPartyDTO?,
    val browserName: String?,
    val browserId: String?,
    val isMobileDefault: Boolean?,
    val isInWhiteList: Boolean?,
)
