/*
 * Shows one wizard variable step as a read-only card whose label is localized once, at
 * construction. Its value is set from outside. Each assignment refreshes the bound
 * valueLocalizedLabel. That label is a logical status label when the variable is named
 * "logicalStatus" and the value's plain string otherwise.
 */
package com.dorrodor.installer.wizard.viewModel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.dorrodor.BR
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.LogicalStatus
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter

class AccessPointVariableWizardCardViewModel(
    context: Context?,
    val variable: AccessPointWizardDTO.Step.Variable,
    val parentViewModel: AccessPointWizardViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    override val position: Int? get() {
        return variable.position
    }

    override val isVisible: Boolean get() {
        // A null noShow counts as visible.
        return variable.noShow != true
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

    //region with value
    val localizedLabel = JWLocalizer.get(variable.label, context)

    var value: Any? = null
        set(value) {
            field = value
            // notifies bindings of the changed value
            notifyPropertyChanged(BR.valueLocalizedLabel)
        }

    @Bindable
    fun getValueLocalizedLabel(): String? {
        // A value that is not an Int reaches the logical status lookup as null.
        return if(variable.name == "logicalStatus")
            // interpret value as logicalStatus and convert to string
            LogicalStatus.getLogicalStatusLabel(parentViewModel.accessPoint, parentViewModel.context, value as? Int)
        else
            // otherwise use the value's string form
            value?.toString()
    }
    //endregion
}
