/*
 * Fixes ResponseData's type parameter to AccessPointCommandResultData, so its data field holds
 * that type.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointCommandResultResponse : ResponseData<AccessPointCommandResultData>()
