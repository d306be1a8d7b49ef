/*
 * Wraps one image of a wizard step as an item for the level/floor parameter adapter. Its
 * visibility is recomputed on every read from the step's conditions, checked against the wizard's
 * current parameter view models. isFull reports whether the image leads to no further step, and
 * onSelected passes the card to the wizard view model's onImageClicked.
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
import com.dorrodor.utils.ConcatOperator

class AccessPointImageWizardCardViewModel(
    context: Context?,
    val image: AccessPointWizardDTO.Step.Image,
    val parentViewModel: AccessPointWizardViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    val localizedLabel = JWLocalizer.get(image.label, context)

    override val position: Int?
        get() = image.position

    override val forceColumn: Int?
        get() = image.forceColumn

    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
        // Ignored in wizard
    }

    // Visible without conditions; hidden when the conditions can't be mapped
    override val isVisible: Boolean
        get() = image.conditions?.let {
            // Every mapped condition must hold (AND). They are checked against
            // parentViewModel.parameterViewModels each time the getter runs, so visibility follows
            // parameter changes.
            it.toDetailConditions()
                ?.checkCondition(
                    parameters = parentViewModel.parameterViewModels,
                    operator = ConcatOperator.AND
                ) ?: false
        } ?: true

    override val isHidden: Boolean
        get() = false

    override val isExpanded: Boolean
        get() = image.extended ?: false

    /**
     * True only when there is neither a next step nor any conditionalNext entry; an empty
     * conditionalNext list counts as none.
     */
    val isFull: Boolean
        get() = image.next == null && image.conditionalNext.isNullOrEmpty()

    fun onSelected() {
        parentViewModel.onImageClicked(this)
    }

}
