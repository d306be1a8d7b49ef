/*
 * A date-time parameter whose Long value counts seconds from a base time, given in milliseconds by
 * firstJanuary2000. The value converts to a timestamp as value * 1000 + base, and back as (millis
 * - base) / 1000. A value of 0 means unset: the label shows a "not available" text and the picker
 * starts at the current UTC time. Dates are always shown in UTC.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.firstJanuary2000
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AccessPointDateTimeParameterCardViewModel(
    val context: Context,
    device: AccessPoint,
    parameter: AccessPointParameter,
    parentViewModel: AccessPointGenericSetupParametersViewModel
) : AccessPointSetupParameterCardViewModel(context, device, parameter, parentViewModel) {

    /**
     * Computed once per view model and used as the millisecond offset in both conversions.
     */
    private val firstOfJanuary2000 = firstJanuary2000(DateTime())

    @get:Bindable
    override val currentValueWithLabel: String?
        get() {
            val value = if (parameter.value != 0L)
                parameter.value
            else
                null

            if (value == null)
                // A saved value of 0 is treated as unset, not as the base instant itself.
                return JWLocalizer.get(R.string.accessPoint_details_parameter_notAvailable, context)

            // For example, a value of 86400 becomes 86,400,000 ms after the base, which is one day
            // later.
            val date = DateTime(value.valueToTimestamp()).withZone(DateTimeZone.UTC)

            return date.getLocalizedDate(context)
        }

    @Bindable
    fun getValue(): DateTime {
        val value = if (this.value != 0L)
            this.value
        else
            null

        if (value == null)
            return DateTime.now(DateTimeZone.UTC)

        return DateTime(value.valueToTimestamp()).withZone(DateTimeZone.UTC)
    }

    fun setValue(value: String) {
        // A string that does not parse falls back to now. The integer division drops any
        // sub-second part.
        val newLongValue: Long = (value.toDateTime() ?: DateTime.now(DateTimeZone.UTC)).millis.timestampToValue()

        // didEdit is only called when the stored seconds actually change.
        if (newLongValue != this.value) {
            this.value = newLongValue
            didEdit()
        }
    }

    private fun Long.timestampToValue(): Long {
        return (this - firstOfJanuary2000) / 1000
    }

    private fun Long.valueToTimestamp(): Long {
        return (this * 1000) + firstOfJanuary2000
    }
}
