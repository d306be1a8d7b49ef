/*
 * A switch card for a parameter stored as a Long, where exactly 1 means on and any other value
 * means off. The setter writes only 0 or 1 and reports an edit through didEdit only when the
 * stored value changes.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter

class AccessPointBooleanParameterCardViewModel(
    val context: Context,
    device: AccessPoint,
    parameter: AccessPointParameter,
    parentViewModel: AccessPointGenericSetupParametersViewModel
) : AccessPointSetupParameterCardViewModel(context, device, parameter, parentViewModel) {

    @get:Bindable
    override val currentValueWithLabel: String
        get() = if (parameter.value == 1L) {
            JWLocalizer.get(R.string.accessPoint_details_parameter_enabled, context)
        } else {
            JWLocalizer.get(R.string.accessPoint_details_parameter_disabled, context)
        }

    ///////////////////// Value ////////////////////
    @Bindable
    fun getValue(): Boolean {
        return value == 1L
    }

    fun setValue(newValue: Boolean) {
        val newJustInt = if (newValue) 1L else 0L
        // For example, a value of 1 with newValue true does nothing, while a value of null with
        // newValue false stores 0 and records the edit.
        if (value == null || newJustInt != value) {
            value = newJustInt
            didEdit()
        }
    }
}
