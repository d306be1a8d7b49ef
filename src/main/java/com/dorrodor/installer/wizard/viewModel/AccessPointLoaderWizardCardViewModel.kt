package com.dorrodor.installer.wizard.viewModel

import androidx.databinding.BaseObservable
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter

/**
 * The card shown while a wizard step waits (for the access point or the cloud): a whole row with a
 * progress mark, always visible.
 */
class AccessPointLoaderWizardCardViewModel : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
        // Ignored in wizard
    }

    override val position: Int? get() = null
    override val forceColumn: Int? get() = null
    override val isHidden: Boolean get() = false
    override val isExpanded: Boolean get() = true
    override val isVisible: Boolean get() = true
}
