/*
 * Models how an access point's radio transmitter (RTX) fields are configured, in two variants that
 * share a common set of properties. Callers read the shared fields directly from the sealed base
 * type. For commands, they ask the configuration itself, passing the access point. Only the
 * FDSFaac variant consults RTXUtils.useMulticomCommands to choose between its multicom and regular
 * command configuration. The old-style variant always uses its regular command.
 */
package com.dorrodor.radiotransmitters.model

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.utils.RTXUtils
import java.io.Serializable

/**
 * Sealed, so the two when blocks below are exhaustive without an else branch; adding a subclass
 * makes both fail to compile until it is handled. Serializable means the field values must also be
 * serializable when an instance is serialized.
 */
sealed class AccessPointRTXConfiguration: Serializable {

    abstract val name: String?
    abstract val supported: Boolean
    abstract val boardType: String
    abstract val firmwareVersion: String
    abstract val canModifyRTX: Boolean
    abstract val button: RTXFieldConfigurationValue?
    abstract val command: RTXFieldConfigurationCommand?
    abstract val extraCommand: RTXFieldConfigurationExtraCommand?
    abstract val nameConf: RTXFieldConfiguration?
    abstract val notes: RTXFieldConfiguration?
    abstract val timeband: RTXFieldConfiguration?
    abstract val enableDisable: RTXFieldConfiguration?
    abstract val radioType: RadioType?
    abstract val canEnduserAddOrRemoveRtx: Boolean
    abstract val canInstallerRemoveRtx: Boolean

    /**
     * Adds idTx and subType to the shared fields; never carries multicom commands.
     */
    data class OldStyleRTXConfiguration(
        override val name: String?,
        override val supported: Boolean,
        override val boardType: String,
        override val firmwareVersion: String,
        override val canModifyRTX: Boolean,
        override val button: RTXFieldConfigurationValue?,
        override val command: RTXFieldConfigurationCommand?,
        override val extraCommand: RTXFieldConfigurationExtraCommand?,
        override val nameConf: RTXFieldConfiguration?,
        override val notes: RTXFieldConfiguration?,
        override val timeband: RTXFieldConfiguration?,
        override val enableDisable: RTXFieldConfiguration?,
        override val radioType: RadioType?,
        override val canEnduserAddOrRemoveRtx: Boolean,
        override val canInstallerRemoveRtx: Boolean,
        val idTx: RTXFieldConfigurationValue,
        val subType: RTXFieldConfiguration?
    ) : AccessPointRTXConfiguration()

    /**
     * Adds idSimply and an optional multicomCommand, which the methods below prefer over command
     * when RTXUtils.useMulticomCommands returns true.
     */
    data class FDSFaacRTXConfiguration(
        override val name: String?,
        override val supported: Boolean,
        override val boardType: String,
        override val firmwareVersion: String,
        override val canModifyRTX: Boolean,
        override val button: RTXFieldConfigurationValue?,
        override val command: RTXFieldConfigurationCommand?,
        override val extraCommand: RTXFieldConfigurationExtraCommand?,
        override val nameConf: RTXFieldConfiguration?,
        override val notes: RTXFieldConfiguration?,
        override val timeband: RTXFieldConfiguration?,
        override val enableDisable: RTXFieldConfiguration?,
        override val radioType: RadioType?,
        override val canEnduserAddOrRemoveRtx: Boolean,
        override val canInstallerRemoveRtx: Boolean,
        val idSimply: RTXFieldConfigurationValue,
        val multicomCommand: RTXFieldConfigurationMulticomCommand?,
    ) : AccessPointRTXConfiguration()


    /**
     * Returns null when the chosen configuration is null. An FDSFaac configuration that should use
     * multicom commands but has no multicomCommand yields null rather than falling back to
     * command.
     */
    fun getRTXCommands(accessPoint: AccessPoint): List<RTXCommand>? {
        return when (this) {
            is FDSFaacRTXConfiguration ->
                if (RTXUtils.useMulticomCommands(accessPoint)) {
                    multicomCommand?.multicomCommands
                } else {
                    command?.commands
                }
            is OldStyleRTXConfiguration -> command?.commands
        }
    }

    /**
     * Same choice as getRTXCommands, but returns the whole field configuration, and the access
     * point may be null; how a null is judged is left to RTXUtils.useMulticomCommands.
     */
    fun getActiveCommandConfiguration(accessPoint: AccessPoint?): RTXFieldConfiguration? {
        return when (this) {
            is FDSFaacRTXConfiguration -> if (RTXUtils.useMulticomCommands(accessPoint)) multicomCommand else command
            is OldStyleRTXConfiguration -> command
        }
    }

}
