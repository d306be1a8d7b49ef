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
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUuidmAndPublicKeyDTO
import java.io.Serializable

class AccessPointsResponse : ResponsePaginatedItems<AccessPointDTO>()

class AccessPointsNewResponse : ResponsePaginatedItems<AccessPointDTO>()

class AccessPointDetailsResposne : ResponseItem<AccessPointDetailsDTO>()

class AccessPointCommandsResponse : ResponseItems<AccessPointCommandDTO>()

class AccessPointComponentStandardTypeResponse : ResponseItem<AccessPointComponentWithRecognizedTypeDTO>()

class AccessPointComponentsReplacementResponse : ResponseItem<AccessPointDetailsDTO>()

class AccessPointInstallationStatusResponse : ResponseItem<AccessPointInstallationStatusDTO>()

/**
 * The parameters of an access point; total counts them all when they come a page at a time.
 */
class AccessPointParametersPaginatedResponse : ResponseItems<AccessPointParameterDTO>() {
    var total: Int? = null
}

class AccessPointTypeResponse : ResponseItems<AccessPointTypeDTO>()

class AccessPointTypesResponse : ResponseItem<AccessPointTypeDTO>()

class AccessPointWhitelistItemResponse : ResponseItem<WhitelistedUserDTO>()

class EvalBlockedFlagForFirmwareResponse : ResponseItem<EvalBlockedFlagForFirmwareDTO>()

class NewIdResponse : ResponseItem<NewIdResponse.NewIdDTO>() {
    class NewIdDTO(val newId: String?)
}

class RemoveUserForAccessPointResponse : ResponseItem<SynchUserForAccessPoinDTO>()

class SynchUserForAccessPointResponse : ResponseItem<SynchUserForAccessPoinDTO>()

/**
 * The phones (uuidm and public key) an access point must hold after a user or organization sync.
 */
class SynchUserForAccessPoinDTO(val uuidmAndPublicKeys: List<WhitelistedUuidmAndPublicKeyDTO>?) : Serializable

/**
 * Whether an access point is reachable through the cloud now.
 */
class AccessPointOnlineStatusDTO(val online: Boolean = false, val lastConnectionOn: String?) : Serializable
