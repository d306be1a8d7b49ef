/*
 * Binds the response envelope's data field to AccessPointFirmwareDownloadUpdateData.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointFirmwareDownloadUpdateResponse : ResponseData<AccessPointFirmwareDownloadUpdateData>()
