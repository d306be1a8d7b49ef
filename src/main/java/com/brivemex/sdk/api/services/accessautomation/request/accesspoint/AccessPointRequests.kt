package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

/**
 * The radio receiver an access point reports: its type, capacity, transmitters in use and site
 * codes.
 */
class RadioInfoRequest(
    val unistallRTxStatus: String?,
    val radioType: Int,
    val radioMax: Int,
    val rtxNum: Int,
    val siteCodeList: List<String>?
)

/**
 * Asks the server whether a firmware blocks the device or access point.
 */
class EvalBlockedFlagForFirmwareRequest(val device: DeviceData?, val accessPoint: AccessPointData?) {
    class DeviceData(val id: String?, val firmware: String?, val type: String?)
    class AccessPointData(val id: String?, val firmware: String?, val boardType: String?, val configuration: String?)
}

class AccessPointHandleJPBoxRequest(val accept: Boolean)

class AccessPointHandlePairInstallerRequest(val mobileId: String?, val accept: Boolean)

/**
 * Pairs an installer, or an organization, to an access point; an installer unknown to the server
 * is invited by e-mail.
 */
class AccessPointPairInstallerRequest(val installerId: String?, val organizationId: String?, val email: String?)
