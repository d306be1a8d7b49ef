package com.brivemex.sdk.api.services.i18n

import com.brivemex.sdk.api.JWService

/**
 * The i18n service on the configured server.
 */
class I18nService : I18nServiceDao by JWService.create(JWService.Type.SERVICES, I18nServiceDao::class.java)
