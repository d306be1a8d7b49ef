/*
 * Backs the editing row for one intervention component: it derives a single selectable action from
 * isNew and isExisting, maps the component's action and type to spinner positions, and writes a
 * chosen position back into the component. Edit rights come from isDraft, isExisting and
 * isPending. Only the view-based setAction calls notifyChange, so bound views refresh after it and
 * not after the plain setter.
 */
package com.dorrodor.intervention.viewmodel

import android.view.View

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.getLabelResId
import com.dorrodor.common.view.SCActivity

import kotlin.collections.getOrNull

class InterventionComponentViewModel(
      val component: InterventionDTO.ComponentDTO,
                val isExisting: Boolean,
                val        isNew: Boolean,
                val      isDraft: Boolean,
                val    isPending: Boolean
) : BaseObservable() {

    /**
     * One entry: the current action when not new, else REMOVED for an existing component or
     * INSERTED for a new one.
     */
    val actions: List<InterventionDTO.ComponentInterventionType?>
                        = if (!isNew) listOf(element = component.action)
                            else
                        if (isExisting)   listOf(InterventionDTO.ComponentInterventionType.REMOVED)
                            else
                                          listOf(InterventionDTO.ComponentInterventionType.INSERTED)
    val actionsLabels: List<Int?>
        get() {
            return actions.map { it?.getLabelResId() }
        }

    val types: List<AccessPointComponentDTO.Type> = AccessPointComponentDTO.Type.values().toList()
    val typesLabels : List<String>
        get() {
            return types.map { "accessPoint.component.type.${it.name}" }
        }

    /**
     * Both need a draft that is not pending and differ only in isExisting, so at most one of them
     * is true.
     */
    val isEditable: Boolean = isDraft && isExisting && !isPending
    val   isRemove: Boolean = isDraft && !isExisting && !isPending

    val typeValueIndex: Int?
        get() {
            val index = types.indexOf(element = component.type)
            return if (index == -1) null else index
        }

    // Editable components show an extra leading entry before the actions.
    val actionValueIndex: Int?
        get() {
            // Editable with a matching action gives 0+1 = 1; a missing action gives -1, which
            // becomes 0 either through the +1 or the check below.
            var index = if (this.isEditable) actions.indexOf(element = component.action) + 1
                                        else actions.indexOf(element = component.action)
            if (index == -1) index = 0
            return index
        }

    fun setAction(position: Int, view: View) {
        if (this.component.type == AccessPointComponentDTO.Type.CONTROL_BOARD && this.isExisting)  {
            (view.context as SCActivity).showOkAlertDialog(R.string.maintenanceService_notAllowedForControlBoard, R.string.generic_warning)
            component.action = component.action
        }
        else {
                   // Editable position 0 is the leading entry, which getOrNull turns into a null
                   // action; otherwise the one-element list only has position 0.
                   component.action = if (this.isEditable)     actions.getOrNull(position - 1)
                                                else                         actions[position    ]
        }
        notifyChange()
    }

    fun setAction(action: InterventionDTO.ComponentInterventionType?) {
        this.component.action = action
    }

    val isValid : Boolean
        get() {
            // && binds tighter than ||, so existing components are always valid; new ones need an
            // action, a type and a non-blank serial number, model and brand.
            return this.isExisting ||
                        this.component.action != null &&
                                   this.component.type != null &&
                               (this.component.serialNumber?.isNotBlank() ?: false) &&
                               (this.component.     model?.isNotBlank() ?: false) &&
                               (this.component.     brand?.isNotBlank() ?: false) &&
                               (this.component.    action != null)
        }
}
