/*
 * Binds the response envelope's data field to AccessPointParameterChangedData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointParameterChangedResponse : ResponseData<AccessPointParameterChangedData>()
