/*
 * Binds the response envelope's data field to AccessPointStatusChangedData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointStatusChangedResponse : ResponseData<AccessPointStatusChangedData>()
