package com.dorrodor.business.model.digitalservice

/**
 * A product whose services are in use, counted by status, with the service items behind it.
 */
open class SCActiveServiceProduct : SCProductCommon()
