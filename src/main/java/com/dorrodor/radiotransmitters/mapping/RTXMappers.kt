/*
 * Converts the cloud SDK's radio transmitter DTOs into the app's models and, for status and radio
 * type, back again. Enum pairs are matched by constant name, so each pair must keep the same
 * names. Nullable DTO fields get defaults here: empty strings, zero, false or EMPTY status. The
 * models therefore carry fewer nulls. Configuration DTOs pass through private helpers that turn
 * each field setting into visible and editable flags, with a value or a command list where the
 * field has one.
 */
package com.dorrodor.radiotransmitters.mapping

import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXAutomationButtonDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXAutomationDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXAutomationDataDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXAutomationSearchResultDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXFieldConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RadioTypeDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.AccessPointRadio
import com.dorrodor.radiotransmitters.model.RTXAutomation
import com.dorrodor.radiotransmitters.model.RTXAutomationButton
import com.dorrodor.radiotransmitters.model.RTXAutomationData
import com.dorrodor.radiotransmitters.model.RTXAutomationSearchResult
import com.dorrodor.radiotransmitters.model.RTXCommand
import com.dorrodor.radiotransmitters.model.RTXExtraCommand
import com.dorrodor.radiotransmitters.model.RTXFieldConfiguration
import com.dorrodor.radiotransmitters.model.RTXFieldConfigurationCommand
import com.dorrodor.radiotransmitters.model.RTXFieldConfigurationExtraCommand
import com.dorrodor.radiotransmitters.model.RTXFieldConfigurationMulticomCommand
import com.dorrodor.radiotransmitters.model.RTXFieldConfigurationValue
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.model.RadioType

/**
 * valueOf throws IllegalArgumentException when the DTO constant has no RTXStatus of the same name.
 */
fun RTXStatusDTO.toBusiness(): RTXStatus = RTXStatus.valueOf(name)

/**
 * The reverse lookup throws in the same way for a status the DTO enum lacks.
 */
fun RTXStatus.toRequest(): RTXStatusDTO = RTXStatusDTO.valueOf(name)

/**
 * An unknown name throws here, while toRequest below returns null instead.
 */
fun RadioTypeDTO.toBusiness(): RadioType = RadioType.valueOf(name)

/**
 * NONE has no counterpart in the cloud.
 */
fun RadioType.toRequest(): RadioTypeDTO? = RadioTypeDTO.values().firstOrNull { it.name == name }

/**
 * A missing buttonNumber or tbIdx becomes 0, a missing status EMPTY and a missing enabled true.
 * rtxIdx, position, cmdIdx, idTx, subtype, simplyId and toBeDeleted pass through as they are.
 */
fun AccessPointRTXDTO.toBusiness(): AccessPointRTX = AccessPointRTX(
    rtxIdx = rtxIdx,
    description = description.orEmpty(),
    position = position,
    buttonNumber = buttonNumber ?: 0,
    status = status?.toBusiness() ?: RTXStatus.EMPTY,
    enabled = enabled ?: true,
    cmdIdx = cmdIdx,
    tbIdx = tbIdx ?: 0,
    note = note.orEmpty(),
    idTx = idTx,
    subtype = subtype,
    simplyId = simplyId,
    toBeDeleted = toBeDeleted
)

/**
 * buttonNumber falls back to the size of the button list: no buttonNumber with three buttons gives
 * 3, and no buttons at all gives 0.
 */
fun AccessPointRadioDTO.toBusiness(): AccessPointRadio = AccessPointRadio(
    automationId = automationId,
    type = radioType?.toBusiness(),
    simplyId = simplyId,
    idTx = idTx.orEmpty(),
    isMemoryFull = isMemoryFull ?: false,
    buttonNumber = buttonNumber ?: buttons.orEmpty().size,
    buttons = buttons.orEmpty().map { it.toBusiness() }
)

/**
 * The counts and isMemoryFull stay nullable; apData is mapped only when present.
 */
fun RTXAutomationDTO.toBusiness(): RTXAutomation = RTXAutomation(
    apData = apData?.toBusiness(),
    isMemoryFull = isMemoryFull,
    totalRtx = totalRtx,
    totalRtxPending = totalRtxPending,
    totalRtxWaiting = totalRtxWaiting,
    totalRtxRegistered = totalRtxRegistered
)

/**
 * buttons is mapped without a null check, so the DTO must supply a list.
 */
fun RTXAutomationSearchResultDTO.toBusiness(): RTXAutomationSearchResult = RTXAutomationSearchResult(
    apData = apData?.toBusiness(),
    buttons = buttons.map { it.toBusiness() },
    maxButtons = maxButtons
)

/**
 * A button without a status counts as EMPTY, so it reads as a free position.
 */
fun RTXAutomationButtonDTO.toBusiness(): RTXAutomationButton =
    RTXAutomationButton(position, status?.toBusiness() ?: RTXStatus.EMPTY)

/**
 * Typology is matched ignoring case, category by exact name; an unmatched name gives null rather
 * than throwing. A missing radio type becomes NONE.
 */
fun RTXAutomationDataDTO.toBusiness(): RTXAutomationData = RTXAutomationData(
    accessPointId = accessPointId,
    typology = typology?.let { dto -> AccessPoint.Typology.values().firstOrNull { it.name.equals(dto.name, true) } },
    category = category?.let { dto -> AccessPoint.Category.values().firstOrNull { it.name == dto.name } },
    configuration = configuration,
    clientName = clientName,
    siteName = siteName,
    clientEmail = clientEmail,
    clientPhoneNumber = clientPhoneNumber,
    address = address,
    online = online,
    isSmart = isSmart,
    apName = apName,
    radioType = radioType?.toBusiness() ?: RadioType.NONE
)

/**
 * A radio type the app doesn't know has no configuration.
 */
fun AccessPointRTXConfigurationDTO.toBusiness(): AccessPointRTXConfiguration? = when (radioType) {
    // A missing idSimply becomes visible, not editable, value 0. Missing booleans become false and
    // missing strings empty.
    RadioTypeDTO.FAAC_FDS -> AccessPointRTXConfiguration.FDSFaacRTXConfiguration(
        name = name,
        supported = supported ?: false,
        boardType = boardType.orEmpty(),
        firmwareVersion = firmwareVersion.orEmpty(),
        canModifyRTX = canModifyRTX ?: false,
        button = button?.toValue(),
        command = command?.toCommand(),
        extraCommand = extraCommand?.toExtraCommand(),
        nameConf = nameConf?.toField(),
        notes = notes?.toField(),
        timeband = timeband?.toField(),
        enableDisable = enableDisable?.toField(),
        radioType = RadioType.FAAC_FDS,
        canEnduserAddOrRemoveRtx = canEnduserAddOrRemoveRtx ?: false,
        canInstallerRemoveRtx = canInstallerRemoveRtx ?: false,
        idSimply = idSimply?.toValue() ?: RTXFieldConfigurationValue(true, false, 0),
        multicomCommand = multicomCommand?.let {
            // Multicom commands keep both idx and id, unlike plain commands, whose id is null.
            RTXFieldConfigurationMulticomCommand(it.visible ?: false, it.editable ?: false,
                it.multicomCommands.orEmpty().map { command -> RTXCommand(command.idx, command.id) })
        }
    )
    // This branch builds idTx and subType where the FDS branch builds idSimply and
    // multicomCommand; a missing idTx gets the same visible, not editable, 0 default.
    RadioTypeDTO.OLD_STYLE -> AccessPointRTXConfiguration.OldStyleRTXConfiguration(
        name = name,
        supported = supported ?: false,
        boardType = boardType.orEmpty(),
        firmwareVersion = firmwareVersion.orEmpty(),
        canModifyRTX = canModifyRTX ?: false,
        button = button?.toValue(),
        command = command?.toCommand(),
        extraCommand = extraCommand?.toExtraCommand(),
        nameConf = nameConf?.toField(),
        notes = notes?.toField(),
        timeband = timeband?.toField(),
        enableDisable = enableDisable?.toField(),
        radioType = RadioType.OLD_STYLE,
        canEnduserAddOrRemoveRtx = canEnduserAddOrRemoveRtx ?: false,
        canInstallerRemoveRtx = canInstallerRemoveRtx ?: false,
        idTx = idTx?.toValue() ?: RTXFieldConfigurationValue(true, false, 0),
        subType = subType?.toField()
    )
    // A DTO without a radio type has no configuration.
    null -> null
}

/**
 * Missing flags default to false, so the field is hidden and read-only.
 */
private fun RTXFieldConfigurationDTO.toField() = RTXFieldConfiguration(visible ?: false, editable ?: false)

/**
 * A missing value becomes 0.
 */
private fun RTXFieldConfigurationDTO.toValue() = RTXFieldConfigurationValue(visible ?: false, editable ?: false, value ?: 0)

/**
 * Only each command's idx is kept; its id is left null.
 */
private fun RTXFieldConfigurationDTO.toCommand() = RTXFieldConfigurationCommand(visible ?: false, editable ?: false,
    commands.orEmpty().map { RTXCommand(it.idx, null) })

/**
 * RTXExtraCommand takes id first, then idx, the reverse of RTXCommand's order.
 */
private fun RTXFieldConfigurationDTO.toExtraCommand() = RTXFieldConfigurationExtraCommand(visible ?: false, editable ?: false,
    extraCommands.orEmpty().map { RTXExtraCommand(it.id, it.idx) })
