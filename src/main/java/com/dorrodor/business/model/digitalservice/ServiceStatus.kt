/*
 * Enumerates service lifecycle states with their string values; pending-activation uses a hyphen
 * where the other values use underscores.
 */
package com.dorrodor.business.model.digitalservice

import java.io.Serializable

enum class ServiceStatus(val value: String) : Serializable {
    NEW("new"),
    ACTIVE("active"),
    ON_GOING("on_going"),
    NOT_ACTIVE("not_active"),
    PENDING("pending"),
    TRIAL("trial"),
    PENDING_ACTIVATION("pending-activation"),
    DEAD("dead");

    /**
     * NEW and both pending states return false.
     */
    fun isOperative() = this == ON_GOING || this == ACTIVE || this == TRIAL
}
