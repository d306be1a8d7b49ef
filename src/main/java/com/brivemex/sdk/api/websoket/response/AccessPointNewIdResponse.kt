/*
 * Binds the response envelope's data field to AccessPointNewIdData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointNewIdResponse : ResponseData<AccessPointNewIdData>()
