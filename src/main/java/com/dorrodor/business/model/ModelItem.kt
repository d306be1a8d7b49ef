/*
 * Describes one form field: its localized label key, input type, required flag, optional API
 * source, visibility rules and the VAT validation state filled in after validation.
 */
package com.dorrodor.business.model

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.Operator

data class ModelItem(
    val description: String?,
    var name: String,
    var type: Type,
    val isRequired: Boolean = false,
    val valuesByAPI: ValuesByAPI? = null,
    val condition: String? = null,
    var spinnerOptions: List<SpinnerOption>? = null,
    val visibility: List<Visibility> = listOf(),
    val visibilityConcat: ConcatOperator = ConcatOperator.OR,
    val validateOneOf: List<String>? = null,
    val fixedPrefix: String? = null,
    var readonly: Boolean = false,
    var hasVatValidation: Boolean = false
) {

    /**
     * Declared in the body, so these flags stay out of equals, hashCode, toString and copy; the
     * nullable ones are null until assigned.
     */
    var hasBeenValidated: Boolean? = null
    var isValidVies: Boolean? = null
    var isVatServiceUnavailable: Boolean = false

    // Callers write it both ways.
    var vatServiceUnavailable: Boolean
        @JvmName("vatServiceUnavailableValue") get() = isVatServiceUnavailable
        /**
         * The setter needs its own JVM name, since setVatServiceUnavailable is already generated
         * for isVatServiceUnavailable.
         */
        @JvmName("assignVatServiceUnavailable") set(value) {
            isVatServiceUnavailable = value
        }

    fun getLabel(context: Context): String {
        return JWLocalizer.get(this.description, context)
    }

    enum class Action {
        VAT_VALIDATION
    }

    class Visibility(val name: String, val operator: Operator, val value: String)

    data class ValuesByAPI(val method: Method, val path: String) {
        enum class Method { GET, POST }
    }

    /**
     * toString returns the label (empty by default), so views that render options by toString show
     * the label, not the value.
     */
    class SpinnerOption(val value: String, var label: String = "") {
        override fun toString(): String {
            return label
        }

    }

    enum class Type {
        TEXT,
        SELECT,
        API_CALL_SELECT,
        BOOLEAN,
        COUNTRY,
        TELEPHONE,
        ADDRESS,
        APP_CHECKBOX,
        VAT_NUMBER,
    }

    companion object {
        const val ENABLE_CHECK_CONDITION = true
    }

}
