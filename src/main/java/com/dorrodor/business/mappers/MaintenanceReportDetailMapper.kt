/*
 * Converts maintenance report DTOs from the SDK into the app's report model, and a report
 * parameter into an AccessPointParameter. The report mapping copies plain fields, converts the
 * installer with toUser, and maps each DTO parameter through toParameterModel. The parameter
 * mapping converts the type and copies the struct entries into a new mutable map. The last
 * function builds an AccessPointParameter that carries only the parameter's own values: board,
 * firmware and configuration are null, both concat conditions are parsed from null, and properties
 * are empty.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDetailDTO
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.MaintenanceReportDetail
import com.dorrodor.utils.ConcatOperator

fun MaintenanceReportDetailDTO.toMantenanceReportDetailModel(): MaintenanceReportDetail =
    MaintenanceReportDetail().also {
        it.id = this.id
        it.accessPointId = this.accessPointId
        it.organizationId = this.organizationId
        it.organizationName = this.organizationName

        it.installer = this.installer?.toUser()
        it.finished = this.finished
        it.startTime = this.startTime
        it.endTime = this.endTime
        // The result has the same size and order as the DTO list.
        it.parameters = this.parameters?.map { parameter ->
            parameter.toParameterModel()
        }?.toMutableList()
    }

fun MaintenanceReportDetailDTO.Parameter.toParameterModel(): MaintenanceReportDetail.Parameter =
    MaintenanceReportDetail.Parameter().also {
        it.idx = this.idx
        it.description = this.description
        it.oldValue = this.oldValue
        it.newValue = this.newValue

        // A null DTO type stays null here, but toAcessPointParameter later needs it set.
        it.type = this.type?.toAccessPointParameterType()
        it.isNumWithDisable = this.isNumWithDisable
        // toMutableMap builds a new map, so later edits to the model's struct do not touch the
        // DTO's map.
        it.struct = this.struct?.toMutableMap()
        it.exp = this.exp
        it.unitOfMeasurement = this.unitOfMeasurement
    }

/**
 * Precondition: type must be non-null, because the !! below throws NullPointerException otherwise.
 */
fun MaintenanceReportDetail.Parameter.toAcessPointParameter(): AccessPointParameter =
    AccessPointParameter(
        scId = null,
        boardType = null,
        firmware = null,
        configuration = null,
        idx = idx,
        description = description,
        detailConditionConcat = ConcatOperator.parse(null),
        type = type!!,
        exp = exp,
        unitOfMeasurement = unitOfMeasurement,
        isNumWithDisable = isNumWithDisable,
        struct = struct.toStruct(),
        visibilityConcat = ConcatOperator.parse(null),
        properties = emptyList(),
    )
