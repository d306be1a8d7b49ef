/*
 * Wraps a text label of a wizard step as an item for the level/floor parameter adapter, localized
 * once from its key. Unlike the button and image cards, its parent is the generic setup parameters
 * view model and it has no selection handler. It never forces a column and is always expanded,
 * while its visibility comes from the label's conditions.
 */
package com.dorrodor.installer.wizard.viewModel

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.dorrodor.business.mappers.toDetailConditions
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.checkCondition
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.utils.ConcatOperator

class AccessPointLabelWizardCardViewModel(
    context: Context?,
    val label: AccessPointWizardDTO.Step.Label,
    val parentViewModel: AccessPointGenericSetupParametersViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    val localizedLabel = JWLocalizer.get(label.key, context)

    override val position: Int?
        get() = label.position

    override val forceColumn: Int?
        get() = null

    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
        // Ignored in wizard
    }

    // Visible without conditions; hidden when the conditions can't be mapped
    override val isVisible: Boolean
        get() = label.conditions?.let {
            // The conditions combine with AND and are evaluated against the parent's parameter
            // view models on every read.
            it.toDetailConditions()
                ?.checkCondition(
                    parameters = parentViewModel.parameterViewModels,
                    operator = ConcatOperator.AND
                ) ?: false
        } ?: true

    /**
     * Always expanded, whatever the label data says.
     */
    override val isExpanded: Boolean
        get() = true

    override val isHidden: Boolean
        get() = false

}
