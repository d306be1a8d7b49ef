package com.dorrodor.business.model.digitalservice

/**
 * The wallet as one product: what the add-to-cart dialog treats like a wallet product.
 */
open class SCWallet : SCProductCommon()
