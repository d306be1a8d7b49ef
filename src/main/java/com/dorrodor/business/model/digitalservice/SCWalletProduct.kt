package com.dorrodor.business.model.digitalservice

/**
 * A product in the user's wallet: bought and not yet assigned or activated, counted by status.
 */
open class SCWalletProduct : SCProductCommon()
