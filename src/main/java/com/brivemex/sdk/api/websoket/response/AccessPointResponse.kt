/*
 * Envelope whose data is the base AccessPointData, with no event-specific fields.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointResponse : ResponseData<AccessPointData>()
