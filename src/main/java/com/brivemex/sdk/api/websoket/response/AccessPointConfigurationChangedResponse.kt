/*
 * Binds the response envelope's data field to AccessPointConfigurationChangedData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointConfigurationChangedResponse : ResponseData<AccessPointConfigurationChangedData>()
