/*
 * Maps intervention enums from the SDK to Android colour and string resource ids. Each when lists
 * every constant with no else branch, so a constant added to an SDK enum stops compilation until
 * it gets a resource.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.R

// Labels and colours of an intervention's type, of the installation's state and of what was done
// to a component. Callers write them as extensions and as plain functions.

fun InterventionDTO.InterventionType.getColorResId(): Int = when (this) {
    InterventionDTO.InterventionType.INSTALLATION -> R.color.interventionType_installation
    InterventionDTO.InterventionType.MAINTENANCE -> R.color.interventionType_maintenance
    InterventionDTO.InterventionType.REPAIR -> R.color.interventionType_repair
    InterventionDTO.InterventionType.INSPECTION -> R.color.interventionType_inspection
}

fun InterventionDTO.InterventionType.getLabelResId(): Int = when (this) {
    InterventionDTO.InterventionType.INSTALLATION -> R.string.common_interventionType_INSTALLATION
    InterventionDTO.InterventionType.MAINTENANCE -> R.string.common_interventionType_MAINTENANCE
    InterventionDTO.InterventionType.REPAIR -> R.string.common_interventionType_REPAIR
    InterventionDTO.InterventionType.INSPECTION -> R.string.common_interventionType_INSPECTION
}

fun InterventionDTO.InstallationStatus.getLabelResId(): Int = when (this) {
    InterventionDTO.InstallationStatus.WORKING -> R.string.common_installationStatus_WORKING
    InterventionDTO.InstallationStatus.STOPPED_BLOCKED -> R.string.common_installationStatus_STOPPED_BLOCKED
}

fun InterventionDTO.ComponentInterventionType.getLabelResId(): Int = when (this) {
    InterventionDTO.ComponentInterventionType.INSERTED -> R.string.common_label_INSERTED
    InterventionDTO.ComponentInterventionType.REMOVED -> R.string.common_label_REMOVED
}

@JvmName("colorResIdOfType")
fun getColorResId(type: InterventionDTO.InterventionType): Int = type.getColorResId()

/**
 * Same clash, with InterventionType.getLabelResId.
 */
@JvmName("labelResIdOfType")
fun getLabelResId(type: InterventionDTO.InterventionType): Int = type.getLabelResId()

/**
 * Same clash, with InstallationStatus.getLabelResId.
 */
@JvmName("labelResIdOfStatus")
fun getLabelResId(status: InterventionDTO.InstallationStatus): Int = status.getLabelResId()
