/*
 * Wraps a parameter group into a tree node that holds its parameters and child nodes, with a
 * visible flag that data binding observes. checkVisibility walks the tree bottom-up, so a node
 * becomes visible when a child, one of its own parameters, a command or an extra parameter would
 * show. Nodes are identified by key, which falls back to the group's scId, and can be found or
 * flattened with findWithKey and getAllChilds.
 */
package com.dorrodor.business.model.accesspoint

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

/**
 * Internal class to form hierarchy of [AccessPointParameterGroup]s with their [AccessPointParameter]s
 */
data class AccessPointParameterGroupWithParameters(val group: AccessPointParameterGroup? = null,
                                              val level: Int = 0
) : BaseObservable() {

    /**
     * Unique identifier; falls back to the group's scId when not set
     */
    var key: String? = null
        get() {
            if (field == null) {
                return group?.scId
            }
            return field
        }

    @get:Bindable
    var visible: Boolean = false
        set(value) {
            // Notifies bindings only on an actual change, so repeated visibility passes send no
            // extra notifications.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.visible)
            }
        }

    val parameters: MutableList<AccessPointParameter> = mutableListOf()

    val subGroups: MutableList<AccessPointParameterGroupWithParameters> =
        mutableListOf()


    fun checkVisibility(parametersViewModel: AccessPointGenericSetupParametersViewModel) {
        // Children are evaluated first so that their visible flags are current before the check on
        // the next line reads them.
        subGroups.forEach { it.checkVisibility(parametersViewModel) }
        val anySubGroupIsVisible = subGroups.any { g -> g.visible }
        // Parameters with no view model under their idx are dropped, so they never count as
        // visible.
        val anyParameterIsVisible = parameters.mapNotNull { p ->
            // Map every parameter to the corresponding view model in the given map
            parametersViewModel.parameterViewModels[p.idx]
        }.any { p ->
            // Is at least one parameter visible?
            p.isVisible
        }
        val anyCommandIsVisible = if (group != null && group.relatedCommands.isNotEmpty()) {

            // Compute if commands are visible
            group.relatedCommands.any { command ->
                if(!(AvailableFeaturesChecker.isEndUserMode() && !command.userVisible)) {
                    if (parametersViewModel.commandViewModels.containsKey(command.code)) {
                        command.checkVisibility(
                            parametersViewModel.parameterViewModels,
                            parametersViewModel.accessPoint.logicalStatus
                        )
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        } else {
            false
        }
        var anyExtraParamIsVisible = false

        if(AvailableFeaturesChecker.isInstallerMode()) {
            val extraParams = group?.extraParameters
            if (extraParams != null && extraParams.isNotEmpty()) {
                // Every extra parameter is checked, not only up to the first visible one, because
                // each keeps its own visibility state that the any call below reads.
                extraParams.forEach { p ->
                    p.checkVisibility(parametersViewModel.parameterViewModels)
                }
                anyExtraParamIsVisible = extraParams.any { p -> p.isVisible() }
            }
        }


        visible = anySubGroupIsVisible || anyParameterIsVisible || anyCommandIsVisible || anyExtraParamIsVisible
    }

    fun findWithKey(key: String?): AccessPointParameterGroupWithParameters? {
        if (this.key == key) {
            return this
        } else {
            // Direct children are checked before descending, so a match one level down wins over a
            // deeper match in an earlier child's subtree. A null key matches a node that has no
            // key and no group.
            var foundInSubGroups = subGroups.firstOrNull { g -> g.key == key }
            if (foundInSubGroups != null) {
                return foundInSubGroups
            } else {
                subGroups.forEach { g ->
                    foundInSubGroups = g.findWithKey(key)
                    if (foundInSubGroups != null) {
                        return foundInSubGroups
                    }
                }
                return null
            }
        }
    }

    fun getAllChilds(): List<AccessPointParameterGroupWithParameters> {
        return getAllChilds(mutableListOf<AccessPointParameterGroupWithParameters>())
    }

    private fun getAllChilds( all: MutableList<AccessPointParameterGroupWithParameters>): List<AccessPointParameterGroupWithParameters> {
        // Adds all direct children before recursing into each, so a node with children B and C,
        // where B has child D, yields [B, C, D].
        all.addAll(subGroups)
        subGroups.forEach { s -> s.getAllChilds(all)}
        return all
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash rest on key alone and ignore group, level and contents.
        return other is AccessPointParameterGroupWithParameters && other.key == this.key
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }
}
