package com.dorrodor.addaccesspoint.viewmodel

/**
 * Where an access point stands in the install flow.
 */
enum class ConfigureAccessPointState {
    NOT_STARTED,
    IN_PROGRESS,
    JUST_INSTALLED,
    COMPLETED,
    ALREADY_INSTALLED,
    NOT_AVAILABLE
}
