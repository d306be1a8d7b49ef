/*
 * Holds the metadata of one access-point command and answers three display questions: whether it
 * is visible given other parameters, where it sits in a list, and which label to show. The
 * position and the label both depend on AvailableFeaturesChecker.isInstallerMode(). Installer mode
 * uses the installer position and description. Otherwise the user fields are used, and a missing
 * user position falls back to the installer one.
 */
package com.dorrodor.business.model.accesspoint

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.ConcatOperator

/**
 * Because this is a data class, the var fields boardType, firmware, configuration and
 * scEditableValue take part in equals and hashCode, so changing them alters both.
 */
data class AccessPointCommand(val code: Int, val scId: String?, var boardType: String?, var firmware: String?, var configuration: String?,
                              val description: String?, val userDescription: String?, val clazz: String?,
                              val remoteChangeable: Boolean, val isPersistent: Boolean, val special: Boolean, val passwordRequired: Boolean,
                              val installerPosition: Int?, val userPosition: Int?, val programming: Boolean, val confirmationDescription: String?,
                              val confirmationRequired: Boolean, val visibility: AccessPointParameter.DetailsConditions? = null, val visibilityConcat: ConcatOperator = ConcatOperator.OR,
                              var scEditableValue: String?, val permissions: List<WhitelistedUser.Permission>?, val icon: String? = null) {

    companion object {
        /**
         * The start of the real-time monitoring, reported like a command's result when the cloud
         * refuses it. It is no board command: its code is 0 and it is not persistent.
         */
        val CMD_MONITOR_START = AccessPointCommand(
            0, null, null, null, null, "common.label.monitor.start", "common.label.monitor.start", null,
            false, false, false, false, null, null, false, null, false, null, ConcatOperator.OR, null, null
        )
    }

    fun checkVisibility(othersParameters: Map<Int, AccessPointParameter>): Boolean {
        // With no condition the command is visible. Otherwise the condition checks the other
        // parameters and joins its parts with visibilityConcat, which defaults to OR.
        return if (visibility != null) {
            visibility.checkCondition(parameters = othersParameters, operator = visibilityConcat)
        } else {
            true
        }
    }

    fun getPosition(): Int? {
        return if (AvailableFeaturesChecker.isInstallerMode()) {
            installerPosition
        } else {
            // In user mode, a command with userPosition null and installerPosition 5 gets position
            // 5. If both are null, the result is null.
            userPosition ?: installerPosition
        }
    }

    fun getCommandDescription(context: Context): String {
        // A set scEditableValue replaces the localized label in both modes.
        if (scEditableValue != null) {
            return scEditableValue!!
        }

        // The key passed to the localizer is description in installer mode and userDescription
        // otherwise.
        return JWLocalizer.get(if (AvailableFeaturesChecker.isInstallerMode()) this.description else userDescription, context)
    }
}
