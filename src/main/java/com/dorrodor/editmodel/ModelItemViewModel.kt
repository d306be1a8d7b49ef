/*
 * Wraps one ModelItem as an observable for data binding in an edit form. It holds the current
 * value, normalizes it on every set, and exposes the label, spinner options and selected index to
 * the layout. A real change clears the item's validation state and calls onChanged. Validation
 * goes through parentViewModel, which must be assigned for any value to pass.
 */
package com.dorrodor.editmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.components.HeaderAndEditTextView

class ModelItemViewModel(
    context: Context,
    defaultValue: Any?,
    var item: ModelItem,
    private val editListener: ModelEditItemAdapterListener? = null,
    var onChanged: ((newValue: Any?) -> Unit)? = null
) : BaseObservable() {
    var parentViewModel: ModelEditItemListViewModel<*>? = null

    @get:Bindable
    val label = item.getLabel(context)
    val isRequired = item.isRequired

    @get:Bindable
    var value: Any? = defaultValue
        set(newValue) {
            // TEXT and VAT_NUMBER values are trimmed, and TELEPHONE values also lose every space,
            // so " 06 12 34 " becomes "061234". ADDRESS values must already be AddressInformation,
            // or the cast throws.
            val cleanValue = if (newValue == null) null else when (item.type) {
                ModelItem.Type.TEXT, ModelItem.Type.VAT_NUMBER -> newValue.toString().trim()
                ModelItem.Type.TELEPHONE -> newValue.toString().trim().replace(
                    " ",
                    ""
                )
                ModelItem.Type.ADDRESS -> newValue as AddressInformation
                else -> newValue
            }
            // The comparison uses the cleaned value, so setting "abc " over "abc" changes nothing
            // and fires no callback.
            if (field != cleanValue) {
                field = cleanValue
                // Resetting to null makes the next isValid rely on the parent check alone.
                item.hasBeenValidated = null
                onChanged?.invoke(field)
            }
        }

    @get:Bindable
    var items: ArrayList<ModelItem.SpinnerOption> =
        ArrayList<ModelItem.SpinnerOption>().apply {
            item.spinnerOptions?.forEach { add(it) }
        }

    // Index of the spinner option matching the current value, or -1
    @get:Bindable
    val selected: Int
        get() {
            // Option values are compared with the string form of value, so a value of 2 matches
            // option "2".
            for ((index, lang) in items.map { it.value }.withIndex()) {
                if (lang == value?.toString()) {
                    return index
                }
            }
            return -1
        }

    @get:Bindable
    var phoneNumber = false


    val validationListener =
        object : HeaderAndEditTextView.ValidationListener {
            override fun isValid(value: String): Boolean {
                // With no parentViewModel, every value counts as invalid.
                val valid = parentViewModel?.isValid(item, value) ?: false
                // A false hasBeenValidated keeps the field invalid whatever the parent says; null
                // or true defers to the parent result.
                return item.hasBeenValidated?.let {
                    it && valid
                } ?: valid
            }

            override fun onShowValidationRules() {
                editListener?.showValidationRule(item.name, item.fixedPrefix)
            }
        }
}
