/*
 * A numeric parameter shown on a slider, where progress equals value minus min. When the parameter
 * allows a disabled state, a value of 0 means disabled. In that case min is pushed one step below
 * normalMin to give the disabled state its own slider slot, unless normalMin is already 0.
 * setValue turns slider progress back into a value aligned to the step grid. setNewValue takes a
 * value from the edit dialog opened through editNumParameter and records the edit. isValid checks
 * range and step alignment.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter

class AccessPointNumParameterCardViewModel(
    val context: Context,
    device: AccessPoint,
    parameter: AccessPointParameter,
    parentViewModel: AccessPointGenericSetupParametersViewModel
) : AccessPointSetupParameterCardViewModel(context, device, parameter, parentViewModel) {

    /**
     * Refreshes the base card and the three labels that depend on value, min and max.
     */
    override fun needToNotifyUI() {
        super.needToNotifyUI()

        notifyPropertyChanged(BR.valueWithLabel)
        notifyPropertyChanged(BR.minValue)
        notifyPropertyChanged(BR.maxValue)
    }

    @get:Bindable
    override val currentValueWithLabel: String?
        get() {
            return applyExp(value)
        }

    @get:Bindable
    val minValue: String
        get() = when {
            isNumWithDisabled -> JWLocalizer.get(R.string.common_label_DISABLED, context)
            else -> applyExp(normalMin.toLong())
        }

    @get:Bindable
    val maxValue: String
        get() = applyExp(max.toLong())

    @get:Bindable
    val valueWithLabel: String
        get() = when {
            // Only an exact 0 shows the disabled label; other values are formatted with exponent
            // and unit.
            isNumWithDisabled && value == 0L -> JWLocalizer.get(R.string.common_label_DISABLED, context)
            else -> applyExp(value)
        }

    val min: Int
        get() = when {
            // For example, normalMin 5 and step 5 give min 0, so progress 0 is the disabled slot.
            // When normalMin is 0, min stays 0 and that value is both disabled and the lowest.
            isNumWithDisabled && !isMinValueDisabled -> normalMin - step
            else -> normalMin
        }

    val max: Int
        get() {
            // With no max in detail, max equals min and the range collapses to one point.
            return detail?.max?.toInt() ?: min
        }

    val step: Int
        get() {
            // A missing or zero step becomes 1, so the modulo in isValid never divides by zero.
            return detail?.step?.takeIf { it != 0L }?.toInt() ?: 1
        }

    @Bindable
    fun getValue(): Int {
        return when {
            // Disabled always maps to slider position 0, whatever min is.
            isDisabledSelected -> 0
            else -> value?.minus(min)?.toInt() ?: 0
        }
    }

    fun setValue(progress: Int) {
        value = when {
            // Progress 0 means disabled only for parameters that allow it; otherwise it maps to
            // min.
            isNumWithDisabled && progress == 0 -> 0L
            else -> {
                val newLongValue = progress.toLong() + min
                val step = detail?.step
                val finalLongValue = when {
                    // Snaps down to a multiple of step counted from normalMin. For
                    // example, min 3, step 5 and progress 4 give 7, which is stored as 3.
                    step != null && step != 0L -> newLongValue - ((newLongValue - normalMin) % step)
                    else -> newLongValue
                }
                finalLongValue
            }
        }
        // Unlike setNewValue, this does not call didEdit, so moving the slider only refreshes the
        // label.
        notifyPropertyChanged(BR.valueWithLabel)
    }

    fun setNewValue(newValue: Long?) {
        // A null input is stored as 0, which reads as disabled when the parameter allows it.
        value = newValue ?: 0L
        notifyPropertyChanged(BR.valueWithLabel)
        didEdit()
    }

    val normalMin: Int
        get() = detail?.min?.toInt() ?: 0

    private val isDisabledSelected: Boolean
        get() = isNumWithDisabled && value == 0L
    private val isMinValueDisabled: Boolean
        get() = isNumWithDisabled && normalMin == 0
    private val isNumWithDisabled: Boolean
        get() = parameter.isNumWithDisable == true

    fun applyExp(value: Long?, allowedDisabled: Boolean = true, allowedUOM: Boolean = true): String {
        return parameter.getLocalizedDescriptionForValue(context, value?.toDouble(), detail, allowedDisabled, allowedUOM)
    }

    fun isValid(newValue: Long): Boolean {
        return when {
            isNumWithDisabled && newValue == 0L -> true
            // For example, with normalMin 0, max 100 and step 5: 15 is valid, 17 fails the step
            // check, and 105 fails the range check.
            newValue < normalMin || newValue > max -> false
            else -> {
                (newValue - normalMin) % step == 0L
            }
        }
    }

    fun editNumParameter() {
        // If no handler is set on the parent, nothing happens.
        parentViewModel.onEditNumParameter?.invoke(this)
    }
}
