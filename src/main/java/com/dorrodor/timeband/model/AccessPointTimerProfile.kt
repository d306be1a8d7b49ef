/*
 * Holds a timer profile: its identity, type, status and schedule (time bands, special days,
 * functions), plus linked users. Derived checks combine type, status, statusId and
 * allFunctionsValid to flag function errors and emptiness. The companion's new builds a blank
 * profile with nullable fields null.
 */
package com.dorrodor.timeband.model

import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.user.UserRole
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Contiene la informacion de un Timer.
 */
data class AccessPointTimerProfile(
    val id: String?,
    val idx: Int?,
    val statusId: Long?,
    val name: String?,
    val type: TimerType?,
    val status: TimerStatus?,
    val enabled: Boolean?,
    val timeBands: List<TimeBand> = listOf(),
    val specialDays: List<SpecialDay> = listOf(),
    val functions: List<TimeFunction> = listOf(),
    /**
     * Indica si todas las funciones del timer son validas; se utiliza en hasFunctionErrors.
     */
    val allFunctionsValid: Boolean,
    val lastUpdateDate: DateTime?,
    val userIds: List<UserId> = listOf()
) : SCGenericModel() {

    data class UserId(val userId: String, val userRole: UserRole.Role?) : Serializable

    /**
     * A null type yields false, not null.
     */
    val isFunctionType: Boolean
        get() = type?.isFunctionType == true

    /**
     * An error needs all three: function type, status not EMPTY, and not every function valid. For
     * example, a PENDING function timer with allFunctionsValid false gives true; an EMPTY one
     * gives false.
     */
    fun hasFunctionErrors(): Boolean =
        isFunctionType && status != TimerStatus.EMPTY && !allFunctionsValid

    /**
     * Un timer pendiente con statusId igual a 0 se considera vacio.
     */
    val isEmptyOrPendingEmpty: Boolean
        get() = when (status) {
            null -> false
            TimerStatus.EMPTY -> true
            // A PENDING timer counts as empty only when statusId is exactly 0; a null statusId
            // gives false.
            TimerStatus.PENDING -> statusId == 0L
            TimerStatus.ACTIVE -> false
        }

    companion object {
        /**
         * Builds a fresh instance on every access. Its null type keeps hasFunctionErrors false.
         */
        val new: AccessPointTimerProfile
            get() = AccessPointTimerProfile(
                id = null,
                idx = null,
                statusId = null,
                name = null,
                type = null,
                status = null,
                enabled = null,
                allFunctionsValid = true,
                lastUpdateDate = null
            )
    }

    override fun toString(): String {
        // Shows "T" plus idx, adding " - name" only for a non-blank name. For example, idx 3 and
        // name Lobby give "T3 - Lobby", while a null idx gives "Tnull".
        return "T$idx" + if (name.isNullOrBlank().not()) " - $name" else ""
    }
}
