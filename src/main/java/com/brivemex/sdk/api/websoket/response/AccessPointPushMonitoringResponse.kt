/*
 * Binds the response envelope's data field to AccessPointPushMonitoringData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointPushMonitoringResponse : ResponseData<AccessPointPushMonitoringData>()
