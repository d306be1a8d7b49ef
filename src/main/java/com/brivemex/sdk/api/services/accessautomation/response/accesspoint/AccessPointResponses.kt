package com.brivemex.sdk.api.services.accessautomation.response.accesspoint

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.EvalBlockedFlagForFirmwareDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import java.io.Serializable

class AccessPointsResponse : ResponsePaginatedItems<AccessPointDTO>()

class AccessPointsNewResponse : ResponsePaginatedItems<AccessPointDTO>()

class AccessPointDetailsResposne : ResponseItem<AccessPointDetailsDTO>()

/**
 * An access point's commands, as a list and as a page.
 */
class AccessPointCommandsResponse : ResponsePaginatedItems<AccessPointCommandDTO>() {
    var items: Array<AccessPointCommandDTO>? = null
}

class AccessPointComponentStandardTypeResponse : ResponseItem<AccessPointComponentWithRecognizedTypeDTO>()

class AccessPointComponentsReplacementResponse : ResponseItem<AccessPointComponentsReplacementResponse.ReplacementDTO>() {
    /**
     * The intervention that records the replacement, and the access point after it.
     */
    class ReplacementDTO(val interventionId: String?, val accessPoint: AccessPointDetailsDTO?) : Serializable
}

class AccessPointInstallationStatusResponse : ResponseItem<AccessPointInstallationStatusDTO>()

/**
 * The parameters of an access point, as a list and as a page; total counts them all.
 */
class AccessPointParametersPaginatedResponse : ResponsePaginatedItems<AccessPointParameterDTO>() {
    var items: Array<AccessPointParameterDTO>? = null
}

class AccessPointTypeResponse : ResponseItems<AccessPointTypeDTO>()

/**
 * Installation steps, by name (e.g. "MOTOR_PICTURE").
 */
class AccessPointTypesResponse : ResponseItems<String>()

class AccessPointWhitelistItemResponse : ResponseItem<WhitelistedUserDTO>()

class EvalBlockedFlagForFirmwareResponse : ResponseItem<EvalBlockedFlagForFirmwareDTO>()

class NewIdResponse : ResponseItem<NewIdResponse.NewIdDTO>() {
    class NewIdDTO(val newId: String?)
}

class RemoveUserForAccessPointResponse : ResponseItem<RemovedUserForAccessPointDTO>()

/**
 * What the cloud answers when a user is taken off an access point: the phones (uuidms) to
 * remove from the device's whitelist too.
 */
class RemovedUserForAccessPointDTO(val uuidms: List<String>?) : Serializable

class SynchUserForAccessPointResponse : ResponseItem<SynchUserForAccessPoinDTO>()

/**
 * The phones (uuidm and public key) an access point must hold after a user or organization sync.
 */
class SynchUserForAccessPoinDTO(val uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>?) : Serializable

/**
 * Whether an access point is reachable through the cloud now.
 */
class AccessPointOnlineStatusDTO(val online: Boolean = false, val lastConnectionOn: String?) : Serializable
