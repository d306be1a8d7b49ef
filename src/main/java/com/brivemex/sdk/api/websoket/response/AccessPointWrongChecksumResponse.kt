/*
 * Binds the response envelope's data field to AccessPointWrongChecksumData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointWrongChecksumResponse : ResponseData<AccessPointWrongChecksumData>()
