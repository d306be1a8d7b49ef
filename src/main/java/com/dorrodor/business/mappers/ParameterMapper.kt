/*
 * Converts access point commands, parameters and their groups between the cloud SDK's DTOs, the
 * app's models and Realm entities. On the database side, condition trees (visibility and detail
 * conditions) are stored as Gson JSON strings and parsed back on read; enums are stored by name
 * and reread through enumOrNull, and concat operators as ConcatOperator.string and parsed back. A
 * parameter's definition and its value are stored apart: toDBAccessPointParameter writes only the
 * definition, and the read path joins it with a DBAccessPointParameterValue through
 * DataBase.accessPointParameterDao, looked up by board type, firmware and configuration.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandForParameterGroupDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandGroupDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointExtraParameterDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterGroupDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandForParameterGroup
import com.dorrodor.business.model.accesspoint.AccessPointCommandGroup
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroup
import com.dorrodor.business.model.accesspoint.SCAccessPointExtraParameter
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointCommand
import com.dorrodor.database.model.DBAccessPointCommandForParameterGroup
import com.dorrodor.database.model.DBAccessPointCommandGroup
import com.dorrodor.database.model.DBAccessPointExtraParameter
import com.dorrodor.database.model.DBAccessPointExtraParameterDetail
import com.dorrodor.database.model.DBAccessPointExtraParameterKey
import com.dorrodor.database.model.DBAccessPointParameter
import com.dorrodor.database.model.DBAccessPointParameterGroup
import com.dorrodor.database.model.DBAccessPointParameterProperty
import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.Operator
import com.google.gson.Gson
import io.realm.RealmList

/** Conditions and value labels are stored as JSON. */
private val gson = Gson()

/**
 * A null container gives a null column; otherwise the whole list becomes one JSON string.
 */
private fun AccessPointParameter.DetailsConditions?.toJson(): String? = this?.let { gson.toJson(it) }

/**
 * Relies on Gson's reflection to refill DetailsConditions; text that isn't valid JSON makes
 * fromJson throw JsonSyntaxException.
 */
private fun String?.toDetailsConditions(): AccessPointParameter.DetailsConditions? =
    this?.let { gson.fromJson(it, AccessPointParameter.DetailsConditions::class.java) }

// region Conditions

fun AccessPointParameterDTO.OperationDTO.toOperation(): AccessPointParameter.Operation = AccessPointParameter.Operation(
    p1?.toOperation(), p2?.toOperation(), concat?.let { ConcatOperator.parse(it) }, idx?.toIntOrNull(), Operator.parse(operator), value
)

/**
 * Copies the numeric range of a detail; its struct goes through toStruct, so a missing map stays
 * null.
 */
fun AccessPointParameterDTO.DetailDTO.toDetail(): AccessPointParameter.Detail =
    AccessPointParameter.Detail(exp, max, min, step, unitOfMeasurement, struct.toStruct())

/**
 * Struct is filled with putAll, so an empty map gives an empty Struct while a null map gives null.
 */
fun Map<Long, String>?.toStruct(): AccessPointParameter.Struct? = this?.let { AccessPointParameter.Struct().apply { putAll(it) } }

/**
 * Nested operands p1 and p2 are converted recursively through toOperation; idx arrives as text and
 * goes through toIntOrNull, so "3" gives 3 while "x" or null gives null.
 */
fun AccessPointParameterDTO.DetailConditionDTO.toDetailCondition(): AccessPointParameter.DetailCondition = AccessPointParameter.DetailCondition(
    type, p1?.toOperation(), p2?.toOperation(), concat?.let { ConcatOperator.parse(it) }, idx?.toIntOrNull(), Operator.parse(operator), value,
    detail?.toDetail(), onChange, relatedLogicalStatuses, name
)

/**
 * Adds each condition in list order to a fresh DetailsConditions; an empty list gives an empty
 * container, never null.
 */
fun List<AccessPointParameterDTO.DetailConditionDTO>.toDetailConditions(): AccessPointParameter.DetailsConditions =
    AccessPointParameter.DetailsConditions().also { conditions -> forEach { conditions.add(it.toDetailCondition()) } }

/**
 * Wraps one condition as a single-element container, for DTO fields that carry a single condition
 * instead of a list.
 */
fun AccessPointParameterDTO.DetailConditionDTO.toDetailConditions(): AccessPointParameter.DetailsConditions = listOf(this).toDetailConditions()

/**
 * Parameter types are matched by name; one the app lacks reads as UNKNOWN.
 */
fun AccessPointParameterDTO.Type.toAccessPointParameterType(): AccessPointParameter.Type =
    enumOrNull<AccessPointParameter.Type>(name) ?: AccessPointParameter.Type.UNKNOWN

// endregion

// region Commands

fun AccessPointCommandDTO.toAccessPointCommand(accessPoint: AccessPoint): AccessPointCommand = AccessPointCommand(
    code = code,
    scId = id,
    boardType = boardType,
    firmware = firmwareVersion,
    configuration = accessPoint.configuration,
    description = description,
    userDescription = userDescription,
    clazz = clazz,
    remoteChangeable = remoteChangeable ?: false,
    isPersistent = isPersistent ?: false,
    special = special ?: false,
    passwordRequired = passwordRequired ?: false,
    installerPosition = position?.toInt(),
    userPosition = userPosition?.toInt(),
    programming = programming ?: false,
    confirmationDescription = confirmationDescription,
    confirmationRequired = confirmationRequired ?: false,
    visibility = visibility?.toDetailConditions(),
    scEditableValue = scEditableValue,
    permissions = permissions?.map { it.toPermission() },
    icon = icon,
)

/**
 * Nullable flags were already turned into false by the DTO mapping, so the entity receives plain
 * values for them.
 */
fun AccessPointCommand.toDBAccessPointCommand(): DBAccessPointCommand = DBAccessPointCommand().also {
    // Commands without a cloud id get one built from board type, firmware and code, e.g. boardType
    // B1, firmware 2.0 and code 10 give "B1-2.0-10"; a null part prints as the text null in the
    // template.
    it.scId = scId ?: "$boardType-$firmware-$code"
    it.code = code
    it.boardType = boardType
    it.firmware = firmware
    it.configuration = configuration
    it.description = description
    it.userDescription = userDescription
    it.clazz = clazz
    it.remoteChangeable = remoteChangeable
    it.isPersistent = isPersistent
    it.special = special
    it.passwordRequired = passwordRequired
    it.installerPosition = installerPosition
    it.userPosition = userPosition
    it.programming = programming
    it.confirmationDescription = confirmationDescription
    it.confirmationRequired = confirmationRequired
    // Visibility goes out as JSON and comes back through toDetailsConditions in
    // DBAccessPointCommand.toAccessPointCommand.
    it.visibility = visibility.toJson()
    // Stored as the operator's string form and parsed back with ConcatOperator.parse on read.
    it.visibilityConcat = visibilityConcat.string
    it.scEditableValue = scEditableValue
    // Permissions are stored by name; on read, names the enum no longer has are dropped by
    // mapNotNull, while a null list stays null.
    it.permissions = permissions?.let { list -> RealmList(list.map { permission -> permission.name }) }
    it.icon = icon
}

/**
 * Inverse of toDBAccessPointCommand; the scId read back is the stored one, so a composite id built
 * on write stays in place of the missing cloud id.
 */
fun DBAccessPointCommand.toAccessPointCommand(): AccessPointCommand = AccessPointCommand(
    code = code,
    scId = scId,
    boardType = boardType,
    firmware = firmware,
    configuration = configuration,
    description = description,
    userDescription = userDescription,
    clazz = clazz,
    remoteChangeable = remoteChangeable,
    isPersistent = isPersistent,
    special = special,
    passwordRequired = passwordRequired,
    installerPosition = installerPosition,
    userPosition = userPosition,
    programming = programming,
    confirmationDescription = confirmationDescription,
    confirmationRequired = confirmationRequired,
    visibility = visibility.toDetailsConditions(),
    visibilityConcat = ConcatOperator.parse(visibilityConcat),
    scEditableValue = scEditableValue,
    permissions = permissions?.mapNotNull { enumOrNull<WhitelistedUser.Permission>(it) },
    icon = icon,
)

/**
 * Groups keep their list order; position is converted with toInt, null staying null.
 */
fun List<AccessPointCommandGroupDTO>.toAccessPointCommandGroups(): List<AccessPointCommandGroup> =
    map { AccessPointCommandGroup(it.id, it.description, it.clazz, it.position?.toInt()) }

@JvmName("dbToAccessPointCommandGroups")
fun List<DBAccessPointCommandGroup>.toAccessPointCommandGroups(): List<AccessPointCommandGroup> =
    map { AccessPointCommandGroup(it.scId, it.description, it.clazz, it.position) }

/**
 * The brand is not part of the model, so the caller supplies it to be stored with the group.
 */
fun AccessPointCommandGroup.toDBAccessPointCommandGroup(brand: String): DBAccessPointCommandGroup =
    DBAccessPointCommandGroup(scId, description, clazz, position, brand)

// endregion

// region Parameters

private fun AccessPointParameterDTO.Type?.toType() = this?.toAccessPointParameterType() ?: AccessPointParameter.Type.UNKNOWN

/**
 * Explicit board type and firmware win over the DTO's own, while configuration comes only from the
 * argument. lastUpdateTimestamp arrives as ISO 8601 text and is kept as epoch milliseconds, blank
 * or unreadable text giving null; missing flags become false and missing properties an empty list.
 */
fun AccessPointParameterDTO.toAccessPointParameter(boardType: String?, firmware: String?, configuration: String?): AccessPointParameter =
    AccessPointParameter(
        scId = id,
        boardType = boardType ?: this.boardType,
        firmware = firmware ?: firmwareVersion,
        configuration = configuration,
        idx = idx,
        description = description,
        detailCondition = detailCondition?.toDetailConditions(),
        detailConditionConcat = ConcatOperator.parse(detailConditionConcat),
        type = type.toType(),
        exp = exp,
        unitOfMeasurement = unitOfMeasurement,
        isNumWithDisable = isNumWithDisable,
        min = min,
        max = max,
        step = step,
        remoteChangeable = remoteChangeable ?: false,
        value = value,
        checksum = checksum,
        lastUpdateTimestamp = lastUpdateTimestamp.toDateTime()?.millis,
        lastUpdateTimestampId = lastUpdateTimestampId,
        struct = struct.toStruct(),
        visibility = visibility?.toDetailConditions(),
        passwordRequired = passwordRequired ?: false,
        header = header ?: false,
        extended = extended ?: false,
        hidden = hidden ?: false,
        forceSend = forceSend ?: false,
        editable = editable ?: false,
        userChangeable = userChangeable ?: false,
        userVisible = userVisible ?: false,
        scEditableValue = scEditableValue,
        programming = programming ?: false,
        doNotDisplay = doNotDisplay ?: false,
        helpText = helpText,
        properties = properties?.map { AccessPointParameter.Property(it.clazz?.id, it.position, it.forceColumn) } ?: emptyList(),
    )

/**
 * Passes the DTO's own board type and firmware with the access point's configuration, so when they
 * are null the fallback inside gives the same null back.
 */
fun AccessPointParameterDTO.toAccessPointParameter(accessPoint: AccessPoint): AccessPointParameter =
    toAccessPointParameter(boardType, firmwareVersion, accessPoint.configuration)

/**
 * Writes only the definition: value, checksum, the update timestamps and scEditableValue are left
 * out, and DBAccessPointParameter.toAccessPointParameter takes them from a
 * DBAccessPointParameterValue instead.
 */
fun AccessPointParameter.toDBAccessPointParameter(): DBAccessPointParameter = DBAccessPointParameter().also {
    // Same composite id as for commands, with idx in place of code, e.g. "B1-2.0-5" for idx 5.
    it.scId = scId ?: "$boardType-$firmware-$idx"
    it.boardType = boardType
    it.firmware = firmware
    it.configuration = configuration
    it.idx = idx
    it.description = description
    // Detail conditions are stored as JSON like visibility below, and their concat as its string
    // form.
    it.detailCondition = detailCondition.toJson()
    it.detailConditionConcat = detailConditionConcat.string
    // The type is stored by name; the read path maps an unknown name to UNKNOWN.
    it.type = type.name
    it.exp = exp
    it.unitOfMeasurement = unitOfMeasurement
    it.isNumWithDisable = isNumWithDisable
    it.min = min
    it.max = max
    it.step = step
    it.remoteChangeable = remoteChangeable
    // The struct map is stored as its Gson JSON and read back into a Struct with fromJson.
    it.struct = struct?.let { map -> gson.toJson(map) }
    it.visibility = visibility.toJson()
    it.visibilityConcat = visibilityConcat.string
    it.passwordRequired = passwordRequired
    it.header = header
    it.extended = extended
    it.hidden = hidden
    it.forceSend = forceSend
    it.editable = editable
    it.userChangeable = userChangeable
    it.userVisible = userVisible
    it.programming = programming
    it.doNotDisplay = doNotDisplay
    it.helpText = helpText
    // Each property becomes its own Realm entity; the read path rebuilds them in the same list
    // order.
    it.properties = RealmList(properties.map { property ->
        DBAccessPointParameterProperty().apply {
            clazz = property.clazz
            position = property.position
            forceColumn = property.forceColumn
        }
    })
}

/** The stored definition, with the stored value of the access point (when there is one). */
fun DBAccessPointParameter.toAccessPointParameter(value: DBAccessPointParameterValue?): AccessPointParameter = AccessPointParameter(
    scId = scId,
    boardType = boardType,
    firmware = firmware,
    configuration = configuration,
    idx = idx,
    description = description,
    detailCondition = detailCondition.toDetailsConditions(),
    detailConditionConcat = ConcatOperator.parse(detailConditionConcat),
    type = enumOrNull<AccessPointParameter.Type>(type) ?: AccessPointParameter.Type.UNKNOWN,
    exp = exp,
    unitOfMeasurement = unitOfMeasurement,
    isNumWithDisable = isNumWithDisable,
    min = min,
    max = max,
    step = step,
    remoteChangeable = remoteChangeable,
    value = value?.value,
    checksum = value?.checksum,
    lastUpdateTimestamp = value?.lastUpdateTimestamp,
    lastUpdateTimestampId = value?.lastUpdateTimestampId,
    struct = struct?.let { gson.fromJson(it, AccessPointParameter.Struct::class.java) },
    visibility = visibility.toDetailsConditions(),
    visibilityConcat = ConcatOperator.parse(visibilityConcat),
    passwordRequired = passwordRequired,
    header = header,
    extended = extended,
    hidden = hidden,
    forceSend = forceSend,
    editable = editable,
    userChangeable = userChangeable,
    userVisible = userVisible,
    scEditableValue = value?.scEditableValue,
    programming = programming,
    doNotDisplay = doNotDisplay,
    helpText = helpText,
    properties = properties.map { AccessPointParameter.Property(it.clazz, it.position, it.forceColumn) },
)

/**
 * A stored value with the stored definition of its parameter for the access point's board type
 * and firmware; without a definition, only the value is known.
 */
fun DBAccessPointParameterValue.toAccessPointParameter(accessPoint: AccessPoint): AccessPointParameter =
    DataBase.accessPointParameterDao.getAllByBoardTypeFirmware(accessPoint.boardType, accessPoint.firmware, accessPoint.configuration)
        ?.firstOrNull { it.idx == idx }?.toAccessPointParameter(this)
        ?: AccessPointParameter(
            scId = null, boardType = accessPoint.boardType, firmware = accessPoint.firmware, configuration = accessPoint.configuration,
            idx = idx, type = AccessPointParameter.Type.UNKNOWN, value = value, checksum = checksum,
            lastUpdateTimestamp = lastUpdateTimestamp, lastUpdateTimestampId = lastUpdateTimestampId, scEditableValue = scEditableValue
        )

// endregion

// region Groups

fun AccessPointCommandForParameterGroupDTO.toAccessPointCommandForParameterGroup(): AccessPointCommandForParameterGroup =
    AccessPointCommandForParameterGroup(code, position, visibility?.toDetailConditions(), ConcatOperator.OR, forceColumn, extended,
        boardType, firmwareVersion, userVisible ?: false)

/**
 * Extra parameters from the cloud: the detail's type is matched by name with unknown ones null, a
 * missing key list becomes empty, and each key's visibility is a single DetailCondition, not a
 * container.
 */
private fun AccessPointExtraParameterDTO.toExtraParameter() = SCAccessPointExtraParameter(
    boardType, firmwareVersion, forceColumn, group, positionInGroup,
    extraParameter?.let { detail ->
        SCAccessPointExtraParameter.Detail(
            detail.id, detail.idx, detail.clazz, detail.description,
            enumOrNull<SCAccessPointExtraParameter.ExtraParameterType>(detail.type?.name),
            detail.keys?.map { key ->
                SCAccessPointExtraParameter.Key(key.id, key.boardType, key.firmwareVersion, key.brand, key.code, key.address,
                    key.description, key.clazz, key.visibility?.toDetailCondition())
            } ?: listOf()
        )
    }
)

/**
 * Related commands built from DTOs always get ConcatOperator.OR as their visibility concat,
 * whatever the server sends.
 */
fun List<AccessPointParameterGroupDTO>.toAccessPointParameterGroups(): List<AccessPointParameterGroup> = map {
    // A missing category reads as UNKNOWN, and missing related commands or extra parameters as
    // empty lists; isSubClass defaults to false.
    AccessPointParameterGroup(
        scId = it.id,
        description = it.description,
        isSubClass = it.isSubClass ?: false,
        clazz = it.clazz,
        addBoardType = it.addBoardType,
        position = it.position,
        category = it.category?.toCategoryType() ?: AccessPoint.Category.UNKNOWN,
        relatedCommands = it.relatedCommands?.map { command -> command.toAccessPointCommandForParameterGroup() } ?: listOf(),
        extraParameters = it.extraParameters?.map { extra -> extra.toExtraParameter() } ?: listOf(),
        icon = it.icon
    )
}

/**
 * Flattens a group with its related commands and extra parameters into Realm entities, storing
 * brand alongside and category by name; each condition inside is written as JSON, a key's
 * visibility as one DetailCondition.
 */
fun AccessPointParameterGroup.toDBAccessPointParameterGroup(brand: String): DBAccessPointParameterGroup = DBAccessPointParameterGroup(
    scId = scId,
    description = description,
    brand = brand,
    isSubClass = isSubClass,
    clazz = clazz,
    addBoardType = addBoardType,
    position = position,
    categoryValue = category.name,
    relatedCommands = RealmList(relatedCommands.map {
        // A command's visibility and concat are stored as JSON and string, so the concat read back
        // is whatever was in the model, OR for groups from the cloud.
        DBAccessPointCommandForParameterGroup(it.code, it.position, it.visibility.toJson(), it.visibilityConcat.string, it.forceColumn,
            it.extended, it.boardType, it.firmwareVersion, it.userVisible)
    }),
    extraParameters = RealmList(extraParameters.map { extra ->
        DBAccessPointExtraParameter(extra.boardType, extra.firmwareVersion, extra.forceColumn, extra.group, extra.positionInGroup,
            extra.extraParameter?.let { detail ->
                DBAccessPointExtraParameterDetail(detail.id, detail.idx, detail.clazz, detail.parameterDescription, detail.type?.name,
                    RealmList(detail.keys.map { key ->
                        DBAccessPointExtraParameterKey(key.id, key.boardType, key.firmwareVersion, key.brand, key.code, key.address,
                            key.keyDescription, key.clazz, key.visibility?.let { condition -> gson.toJson(condition) })
                    }))
            })
    })
)

@JvmName("dbToAccessPointParameterGroups")
fun List<DBAccessPointParameterGroup>.toAccessPointParameterGroups(): List<AccessPointParameterGroup> = map {
    // Rebuilds the group from the entity; extra-parameter types come back through enumOrNull, and
    // each key's JSON is parsed as one DetailCondition to match how toDBAccessPointParameterGroup
    // wrote it.
    AccessPointParameterGroup(
        scId = it.scId,
        description = it.description,
        isSubClass = it.isSubClass,
        clazz = it.clazz,
        addBoardType = it.addBoardType,
        position = it.position,
        category = it.category,
        relatedCommands = it.relatedCommands.map { command ->
            AccessPointCommandForParameterGroup(command.code, command.position, command.visibility.toDetailsConditions(),
                ConcatOperator.parse(command.visibilityConcat), command.forceColumn, command.extended, command.boardType,
                command.firmwareVersion, command.userVisible)
        },
        extraParameters = it.extraParameters.map { extra ->
            SCAccessPointExtraParameter(extra.boardType, extra.firmwareVersion, extra.forceColumn, extra.group, extra.positionInGroup,
                extra.extraParameter?.let { detail ->
                    SCAccessPointExtraParameter.Detail(detail.id, detail.idx, detail.clazz, detail.parameterDescription,
                        enumOrNull<SCAccessPointExtraParameter.ExtraParameterType>(detail.type),
                        detail.keys.map { key ->
                            SCAccessPointExtraParameter.Key(key.id, key.boardType, key.firmwareVersion, key.brand, key.code, key.address,
                                key.keyDescription, key.clazz,
                                key.visibility?.let { json -> gson.fromJson(json, AccessPointParameter.DetailCondition::class.java) })
                        })
                })
        }
    )
}

// endregion
