package com.dorrodor.business.model.publickey

class PublicKey {
    enum class TypeOfPublicKey(val type: String) {
        BROWSER("browser"), MOBILE("mobile")
    }

    var isInWhiteList: Boolean? = null
    var isMobileDefault: Boolean? = null

    var browserId: String? = null
    var browserName: String? = null

    var mobileId: String? = null
    var mobileName: String? = null

    var publicKey: ByteArray? = null

    var thirdParty: ThirdParty? = null

    /**
     * An empty browserId counts as absent, so a key with neither id is typed MOBILE.
     */
    fun getTypeOfPublicKey(): TypeOfPublicKey {
        return when (isBrowserPublicKey()) {
            true -> TypeOfPublicKey.BROWSER
            false -> TypeOfPublicKey.MOBILE
        }
    }

    /**
     * When both ids are set, browserId wins and mobileId is never returned.
     */
    fun getPublicKeyIdentifier(): String? {
        return when (isBrowserPublicKey()) {
            true -> browserId
            false -> mobileId
        }
    }

    /**
     * Returns true if it is browserId public key, otherwise false.
     *
     * @return returns true if it is browserId public key, otherwise false
     */
    fun isBrowserPublicKey(): Boolean {
        return !browserId.isNullOrEmpty()
    }
}
