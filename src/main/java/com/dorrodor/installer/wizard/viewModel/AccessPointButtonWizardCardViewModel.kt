/*
 * Adapts one button of a wizard step to the item interface of the level/floor parameter adapter.
 * Position, column and expanded flag are forwarded from the button, and the card always reports
 * itself visible and never hidden. Tapping calls onSelected, which passes this card to the wizard
 * view model's onButtonClicked.
 */
package com.dorrodor.installer.wizard.viewModel

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter

class AccessPointButtonWizardCardViewModel(
    context: Context?,
    val button: AccessPointWizardDTO.Step.Button,
    val parentViewModel: AccessPointWizardViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    /**
     * Resolved once at construction from the button key; being a val, it keeps that text
     * afterwards.
     */
    val localizedLabel = JWLocalizer.get(button.key, context)

    override val position: Int?
        get() = button.position

    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
        // Ignored in wizard
    }

    override val forceColumn: Int?
        get() = button.forceColumn

    override val isVisible: Boolean
        get() = true

    override val isHidden: Boolean
        get() = false

    /**
     * A missing extended flag counts as not expanded.
     */
    override val isExpanded: Boolean
        get() = button.extended ?: false

    fun onSelected() {
        parentViewModel.onButtonClicked(this)
    }

}
