/*
 * Binds the response envelope's data field to AccessPointPendingCommandData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointPendingCommandResponse : ResponseData<AccessPointPendingCommandData>()
