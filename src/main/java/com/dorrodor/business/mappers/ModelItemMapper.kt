/*
 * Builds a ModelItem from the server's description of a form field, turning missing flags into
 * false and missing texts into empty strings. Type and method names are upper-cased before the
 * enum lookup, so "text" matches TEXT.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.dorrodor.business.model.ModelItem
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.Operator

/**
 * A form field as the server describes it. An unknown type reads as text; visibility rules with
 * an unknown operator are dropped.
 */
fun ModelItemDTO.toModelItem(): ModelItem = ModelItem(
    description = description,
    name = name.orEmpty(),
    type = enumOrNull<ModelItem.Type>(type?.uppercase()) ?: ModelItem.Type.TEXT,
    isRequired = isRequired ?: false,
    valuesByAPI = valuesByAPI?.let { api ->
        val method = enumOrNull<ModelItem.ValuesByAPI.Method>(api.method?.uppercase())
        // The API source is kept only when its method is known and its path is present; otherwise
        // the field gets none.
        if (method != null && api.path != null) ModelItem.ValuesByAPI(method, api.path) else null
    },
    condition = condition,
    spinnerOptions = spinnerOptions?.map { ModelItem.SpinnerOption(it.value.orEmpty(), it.label.orEmpty()) },
    visibility = visibility.orEmpty().mapNotNull { rule ->
        val operator = Operator.parse(rule.operator) ?: return@mapNotNull null
        // Only rules whose operator Operator.parse rejects are dropped; missing names and values
        // become empty strings.
        ModelItem.Visibility(rule.name.orEmpty(), operator, rule.value.orEmpty())
    },
    visibilityConcat = ConcatOperator.parse(visibilityConcat),
    validateOneOf = validateOneOf,
    fixedPrefix = fixedPrefix,
    readonly = readonly ?: false,
    hasVatValidation = hasVatValidation ?: false,
)
