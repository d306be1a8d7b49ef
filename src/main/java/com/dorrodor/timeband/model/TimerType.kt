package com.dorrodor.timeband.model

/**
 * FUNCTIONALITY profiles set a function on each slot of a day; USERS_RTX profiles say in which
 * slots users and radio transmitters may open.
 */
enum class TimerType {
    FUNCTIONALITY,
    USERS_RTX;

    val isFunctionType: Boolean
        get() = this == FUNCTIONALITY
}
