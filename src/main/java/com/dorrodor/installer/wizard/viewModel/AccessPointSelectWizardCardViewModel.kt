/*
 * Wraps one wizard select step as a card item for the parameters adapter, holding the chosen
 * values and reporting each change to the parent wizard view model. setValue toggles or replaces
 * the current values, then asks parentViewModel.onSelectionChanged to accept them. If the parent
 * refuses, setValue restores the earlier list and notifies the parent again. getJoinedValue joins
 * the chosen values and may swap that string for a map entry whose key has the same characters.
 */
package com.dorrodor.installer.wizard.viewModel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.dorrodor.business.mappers.toDetailConditions
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.checkCondition
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.installer.wizard.adapter.AccessPointWizardSelectAdapter
import com.dorrodor.utils.ConcatOperator

class AccessPointSelectWizardCardViewModel(
    context: Context?,
    val select: AccessPointWizardDTO.Step.Select,
    val parentViewModel: AccessPointWizardViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    override val position: Int? get() {
        return select.position
    }

    /**
     * With no visibility condition the card is shown; otherwise the conditions, joined with OR
     * against the parent's parameters and floating variables, must give true, and a null result
     * hides the card.
     */
    override val isVisible: Boolean get() {
        return select.visibility?.let {
            select.visibility?.toDetailConditions()?.checkCondition(
                null,
                null,
                parentViewModel.parameterViewModels,
                parentViewModel.floatingVariables,
                ConcatOperator.OR
            ) == true
        } ?: true

    }

    override val forceColumn: Int? get() {
        return null
    }

    override val isExpanded: Boolean get() {
        return true
    }

    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {}

    override val isHidden: Boolean get() {
        return false
    }

    /**
     * Built and reloaded during construction, so the adapter is filled as soon as the card exists.
     */
    val adapterSelect = AccessPointWizardSelectAdapter(this).apply {
        reload()
    }

    //region with multiselect
    fun isMultiSelect() = select.multiselect == true
    internal var values: MutableList<Any> = mutableListOf()

    @Bindable
    fun getValueLabels() = select.values.keys.sorted()

    /**
     * Example: with multiselect and values [A], picking A gives [] and picking B gives [A, B];
     * without multiselect, picking B gives [B].
     */
    fun setValue(position: Int): Boolean {
        val backup = values.toMutableList()
        // A label whose value is null returns false without touching values or the parent.
        val value = select.values[getValueLabels()[position]] ?: return false
        if (isMultiSelect()) {
            if (values.contains(value)) {
                values.remove(value)
            } else {
                values.add(value)
            }
        } else {
            values = mutableListOf(value)
        }
        if (parentViewModel.onSelectionChanged(this)) {
            return true
        } else {
            // The copy taken before the change is put back, and the parent is called again so it
            // works from the restored selection.
            values = backup
            parentViewModel.onSelectionChanged(this)
            return false
        }
    }

    /**
     * Example: values B and A join to "BA"; a map key "AB" has the same sorted characters, so its
     * value is returned unless avoidMap is true. If several entries match, the last one wins.
     */
    fun getJoinedValue(avoidMap: Boolean? = null): String {
        var joined = if (values.isEmpty()) "" else values.joinToString("")
        val toMatch = joined
        //If values Map, check for mapped values instead
        select.map?.entries?.forEach {
            if (it.value != null) {
                if (
                    it.key.toCharArray().sortedArray().contentEquals(toMatch.toCharArray().sortedArray()) &&
                    avoidMap != true
                ) {
                    joined = it.value!!
                }
            }
        }
        return joined
    }
    //endregion
}
