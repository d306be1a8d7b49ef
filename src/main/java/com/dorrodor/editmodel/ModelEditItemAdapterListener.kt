package com.dorrodor.editmodel

/**
 * The edit list that hosts a model's rows: it reloads the model for another country and explains a
 * field's validation rule.
 */
interface ModelEditItemAdapterListener {
    fun reloadModel(country: String?)
    fun showValidationRule(key: String, fixedPrefix: String?)
}
