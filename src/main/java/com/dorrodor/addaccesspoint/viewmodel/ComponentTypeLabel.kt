package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.dorrodor.R

/**
 * The label of a component type. In a motorized structure (one with a motor among its components)
 * the control board is the motor's control board.
 */
fun getLabel(type: AccessPointComponentDTO.Type?, context: Context?, motorized: Boolean): String {
    val labelResId = when (type) {
        AccessPointComponentDTO.Type.CONTROL_BOARD ->
            if (motorized) R.string.accessPoint_componentType_controlBoard_motorized else R.string.accessPoint_componentType_controlBoard
        AccessPointComponentDTO.Type.MOTOR -> R.string.accessPoint_componentType_motor
        AccessPointComponentDTO.Type.DEVICE -> R.string.accessPoint_componentType_device
        AccessPointComponentDTO.Type.XMULTICOM -> R.string.accessPoint_componentType_xmulticom
        AccessPointComponentDTO.Type.ACCESSORY -> R.string.accessPoint_componentType_accessory
        else -> return type?.name ?: ""
    }
    return JWLocalizer.get(labelResId, context) ?: ""
}

@JvmName("getLabelOfType")
fun AccessPointComponentDTO.Type?.getLabel(context: Context?, motorized: Boolean): String =
    getLabel(this, context, motorized)
