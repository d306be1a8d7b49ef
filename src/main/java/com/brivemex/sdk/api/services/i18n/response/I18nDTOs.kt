package com.brivemex.sdk.api.services.i18n.response

import java.io.Serializable

/**
 * Localized strings by key.
 */
class StringsDTO : HashMap<String, String>()

/**
 * A language the app is offered in, e.g. "en-GB".
 */
class LocalDTO(val code: String?, val label: String?) : Serializable

/**
 * A country by its ISO code and display label.
 */
data class CountryDTO(val label: String?, val isoCode: String?) : Serializable

/**
 * The outcome of a VAT number check.
 */
class VatDTO(val vatServiceAvailable: Boolean?, val valid: Boolean?, val validVies: Boolean?, val name: String?)

/**
 * One field of a form the server describes (sign-up, client, supplier, purchase...).
 */
class ModelItemDTO(
    val description: String?,
    val name: String?,
    val type: String?,
    val isRequired: Boolean?,
    val valuesByAPI: ValuesByAPIDTO?,
    val condition: String?,
    val spinnerOptions: List<SpinnerOptionDTO>?,
    val visibility: List<VisibilityDTO>?,
    val visibilityConcat: String?,
    val validateOneOf: List<String>?,
    val fixedPrefix: String?,
    val readonly: Boolean?,
    val hasVatValidation: Boolean?
) : Serializable {
    class ValuesByAPIDTO(val method: String?, val path: String?) : Serializable
    class SpinnerOptionDTO(val value: String?, val label: String?) : Serializable
    class VisibilityDTO(val name: String?, val operator: String?, val value: String?) : Serializable
}
