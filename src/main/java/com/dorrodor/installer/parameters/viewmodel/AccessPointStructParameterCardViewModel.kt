/*
 * Card view model for a parameter whose allowed values come from a key-to-label map
 * (detail.struct), shown as a picker. Keys sorted in ascending order give the picker positions.
 * When null is allowed, position 0 stands for null and every key moves up by one position. Needed
 * UI refreshes re-notify the bindable position and labels and reload the expanded adapter.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.BR
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.installer.parameters.adapter.AccessPointStructParameterAdapter

class AccessPointStructParameterCardViewModel(val context: Context,
                                              device: AccessPoint,
                                              parameter: AccessPointParameter,
                                              parentViewModel: AccessPointGenericSetupParametersViewModel)
    : AccessPointSetupParameterCardViewModel(context, device, parameter, parentViewModel) {

    val adapterExpanded = AccessPointStructParameterAdapter().apply {
        viewModel = this@AccessPointStructParameterCardViewModel
    }

    @get:Bindable
    override val currentValueWithLabel: String?
        get() {
            // Returns null when the parameter has no value; otherwise it returns the map's label
            // for that value, passed through JWLocalizer.
            if (parameter.value == null)
                return null

            return JWLocalizer.get(detail?.struct?.get(parameter.value ?: 0L), context)
        }

    fun setValue(position: Int) {
        val isNullAllowed = isNullAllowed
        val sortedValues = displayedSortedKeys()
        // Example: keys {5,1,3} sort to [1,3,5]. With null allowed, position 0 gives null and
        // position 2 gives 3. A position out of range gives 0L.
        val value = if (isNullAllowed) {
            if (position == 0)
                null
            else
                sortedValues?.getOrNull(position - 1) ?: 0L
        } else {
            sortedValues?.getOrNull(position) ?: 0L
        }

        // didEdit fires only on an actual change.
        if (value != this.value) {
            this.value = value

            didEdit()
        }
    }

    private fun displayedSortedKeys() = detail?.struct.let { struct ->
        when {
            /**
             * For SC-only parameters whose current value is not labelled "editable", entries
             * labelled "editable" are hidden. For example, {1:"A", 2:"editable"} with value 1
             * gives [1].
             */
            parameter.isOnlySCParameter() && struct != null && struct[value] != "editable" -> struct.keys.filter { struct[it] != "editable" }
            else -> struct?.keys
        }?.sorted()
    }

    @get:Bindable
    val valueLabels: List<String>
        get() {
            return displayedSortedKeys()?.map {
                detail?.struct?.get(it) ?: ""
            } ?: listOf()
        }

    @get:Bindable
    val selectedValuePosition: Int
        get() {
            // A value that is not among the keys gives -1, which becomes 0 when null is allowed.
            var indexOf = displayedSortedKeys()?.indexOfFirst { it == value } ?: 0

            if (isNullAllowed) {
                if (value == null)
                    return 0
                else
                    indexOf++
            }

            return indexOf
        }

    override fun needToNotifyUI() {
        super.needToNotifyUI()

        notifyPropertyChanged(BR.selectedValuePosition)
        notifyPropertyChanged(BR.valueLabels)

        adapterExpanded.reload()
    }

    override fun setCustomValue(customValue: String?) {
        val struct = detail?.struct

        // A null custom value selects the smallest key. Any other value selects the key labelled
        // "editable", or null if no key has that label.
        value = if (customValue == null) {
            struct?.keys?.minOrNull()
        } else {
            struct?.keys?.firstOrNull { struct[it] == "editable" }
        }

        super.setCustomValue(customValue)

        adapterExpanded.reload()
    }
}
