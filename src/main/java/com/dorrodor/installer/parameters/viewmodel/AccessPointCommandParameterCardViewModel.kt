/*
 * Presents a command as an item in the level and floor parameter layout. It wraps the command in
 * an AccessPointCommandViewModel for display. Position, column and expansion come from the
 * command's group entry. Visibility starts false and changes only when reload runs a check against
 * the parent's parameter view models and logicalStatus, so logicalStatus should be set before
 * reload.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandForParameterGroupDTO
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandForParameterGroup
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter

class AccessPointCommandParameterCardViewModel(
    val context: Context,
    val command: AccessPointCommand,
    private val commandForParameterGroup: AccessPointCommandForParameterGroup,
    val accessPoint: AccessPoint,
    val parentViewModel: AccessPointGenericSetupParametersViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface {

    val commandViewModel = AccessPointCommandViewModel(
        context,
        command,
        false,
        parentViewModel as AccessPointDetailsViewModel
    )
    /**
     * Passed to the visibility check on each reload; null is passed through unchanged.
     */
    var logicalStatus : Int? = null

    var wizardCommand : AccessPointCommandForParameterGroupDTO? = null

    override val position : Int?
        get() = commandForParameterGroup.position

    /**
     * Uses the interface's default value.
     */
    override val secondaryPosition : Int?
        get() = super.secondaryPosition

    override val forceColumn : Int?
        get() = commandForParameterGroup.forceColumn

    /**
     * Commands ignore the group they are placed in.
     */
    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
    }

    override val isHidden : Boolean
        get() = false

    /**
     * A null extended flag counts as collapsed.
     */
    override val isExpanded : Boolean
        get() = commandForParameterGroup.extended == true

    /**
     * Stays false until reload is first called, and isVisible never recomputes it on its own.
     */
    private var visibility = false
    override val isVisible : Boolean
        get() = visibility

    fun reload() {
        // The result depends on the parent's parameter view models at this moment, so reload has
        // to run again after they change.
        visibility = commandForParameterGroup.checkVisibility(parentViewModel.parameterViewModels, logicalStatus)
    }
}
