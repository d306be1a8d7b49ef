package com.dorrodor.timeband.model

/**
 * The state of a timer profile on its automation: EMPTY has nothing programmed, PENDING was sent
 * and awaits the device's confirmation, ACTIVE runs on the device.
 */
enum class TimerStatus {
    EMPTY,
    ACTIVE,
    PENDING
}
