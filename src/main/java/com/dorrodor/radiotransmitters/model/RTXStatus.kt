package com.dorrodor.radiotransmitters.model

/**
 * The state of a radio transmitter on its automation's receiver: EMPTY (a free position), PENDING
 * (saved in the cloud, not yet sent to the receiver), WAITING (sent, awaiting the receiver's
 * answer), ACTIVE (on the receiver) and ERROR.
 */
enum class RTXStatus {
    EMPTY,
    PENDING,
    ACTIVE,
    WAITING,
    ERROR
}
