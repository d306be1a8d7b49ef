/*
 * Binds the response envelope's data field to DeviceCleanWhitelistResultData.
 */
package com.brivemex.sdk.api.websoket.response

class DeviceCleanWhitelistResponse : ResponseData<DeviceCleanWhitelistResultData>()
