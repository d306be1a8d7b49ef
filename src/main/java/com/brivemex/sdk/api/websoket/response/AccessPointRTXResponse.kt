/*
 * Binds the response envelope's data field to AccessPointRTXData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointRTXResponse : ResponseData<AccessPointRTXData>()
